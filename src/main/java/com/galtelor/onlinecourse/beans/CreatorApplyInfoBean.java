/*
 * Serializable Lombok data holder for two status values kept as strings.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

@Data
public class CreatorApplyInfoBean implements Serializable {

    private String checkVStatus;
    private String checkUserStatus;
}
