/*
 * Lombok data holder pairing an int picture value with a selection flag.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

@Data
public class ChangePicBean {

    private  int pic;
    /**
     * Lombok names this boolean's accessors isChoose() and setChoose(), not getIsChoose().
     */
    private boolean isChoose;
}
