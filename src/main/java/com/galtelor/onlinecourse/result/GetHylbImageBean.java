/*
 * Holds one String in codeImage, which is null until the setter is called.
 */
package com.galtelor.onlinecourse.result;

public class GetHylbImageBean {
    private String codeImage;

    public String getCodeImage() {
        return codeImage;
    }

    public void setCodeImage(String codeImage) {
        this.codeImage = codeImage;
    }

}
