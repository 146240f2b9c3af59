/*
 * Describes one row with a left text, a right text, two display flags and an int type. A row is
 * built either fully through the five-argument constructor or from a MspecMainInfoBean through
 * transform, which fills only the two texts.
 */
package com.galtelor.onlinecourse.payment.model;

import com.galtelor.onlinecourse.module_course.bean.MspecMainInfoBean;

public class MspecEntity  {
    private String leftDesc;
    private String rightDesc;
    private boolean hasArrow;

    public void setHasArrow(boolean hasArrow) {
        this.hasArrow = hasArrow;
    }

    public boolean isHasArrow() {
        return hasArrow;
    }

    public void setTextLight(boolean textLight) {
        isTextLight = textLight;
    }

    public boolean isTextLight() {
        return isTextLight;
    }

    private boolean isTextLight ;
    private int type;

    /**
     * Sets every field at once; use this constructor when the row needs an arrow, highlighted text
     * or a non-zero type.
     */
    public MspecEntity(String leftDesc, String rightDesc, boolean hasArrow,boolean isTextLight,int type) {
        this.leftDesc = leftDesc;
        this.rightDesc = rightDesc;
        this.hasArrow = hasArrow;
        this.isTextLight = isTextLight;
        this.type = type;
    }

    /**
     * Leaves hasArrow and isTextLight false and type 0.
     */
    public MspecEntity(String leftDesc, String rightDesc) {
        this.leftDesc = leftDesc;
        this.rightDesc = rightDesc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setRightDesc(String rightDesc) {
        this.rightDesc = rightDesc;
    }

    public String getRightDesc() {
        return rightDesc;
    }

    public void setLeftDesc(String leftDesc) {
        this.leftDesc = leftDesc;
    }

    public String getLeftDesc() {
        return leftDesc;
    }

    /**
     * Puts getSpecattr on the left and getSpecName on the right using the two-argument
     * constructor, so the flags and type keep their defaults. A null bean throws
     * NullPointerException.
     */
    public static MspecEntity transform(MspecMainInfoBean bean) {
        return new MspecEntity(bean.getSpecattr(),bean.getSpecName());
    }
}
