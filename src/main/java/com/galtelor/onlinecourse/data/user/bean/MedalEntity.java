/*
 * Serializable record of one medal: its id and image URL, both strings with Lombok accessors.
 */
package com.galtelor.onlinecourse.data.user.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

public class MedalEntity implements Serializable {

    @Setter
    @Getter
    private String imageUrl;

    @Setter
    @Getter
    private String medalId;
}
