/*
 * Serializable record of one profile highlight, with id, description and time all held as strings.
 */
package com.galtelor.onlinecourse.data.user.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class HighlightEntity implements Serializable {

    @Setter
    @Getter
    private String highlightId;

    @Setter
    @Getter
    private String description;

    @Setter
    @Getter
    private String highlightTime;
}
