/*
 * Serializable, so the texts can travel to the paper screen in an Intent.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

/**
 * The server's entry texts for a paper or task ("examEnterTemplate"): the heading, the
 * description (line breaks sent as the two characters backslash n) and the start button's label.
 */
@Data
public class PrePaperBean implements Serializable {
    private String firstText;
    /**
     * Before display, replace each backslash-n pair with a newline. For example, "a\nb" as five
     * characters shows as "a" and "b" on two lines.
     */
    private String sencondText;
    private String buttonText;
}
