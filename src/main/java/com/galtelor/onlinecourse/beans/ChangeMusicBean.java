/*
 * Lombok data holder for a selectable music option, with a name and URL.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

@Data
public class ChangeMusicBean {
    private String name;
    private String musicUrl;
    private boolean isChoose;   //  是否选中
}
