/*
 * Wraps one CommentTagDialogBeans value in the datas field, reached through a plain setter and
 * getter.
 */
package com.galtelor.onlinecourse.beans;

public class MaterialCommentRsp {


    private CommentTagDialogBeans datas;


    public void setDatas(CommentTagDialogBeans datas) {
        this.datas = datas;
    }


    public CommentTagDialogBeans getDatas() {
        return datas;
    }

}
