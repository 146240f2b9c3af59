/*
 * Holds one uploaded image's URL; Lombok's @Data generates its accessors.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

@Data
public class UpLoadImageBean implements Serializable{

    private String imageUrl;
}
