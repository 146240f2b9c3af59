/*
 * A @Data holder for a keyword filter. choose is a primitive, false until set.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * A keyword filter of the comment list with its count; choose marks the chosen one.
 */
@Data
public class CommentTagBean {
    private String name;
    private String count;
    private boolean choose;
}
