/*
 * Recommended teacher's member name and image URL, with Lombok-generated accessors.
 */
package com.galtelor.onlinecourse.search.bean;

import lombok.Data;

/**
 * A recommended teacher.
 */
@Data
public class RecTeacherBean {
    private String memberName;
    private String imageUrl;
}
