/*
 * A @Data holder. code is an int, so success is checked as code == 200.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * Result of taking the points of a task; code 200 is success.
 */
@Data
public class LingQuJiFenBean {
    private int code;
    private String msg;
}
