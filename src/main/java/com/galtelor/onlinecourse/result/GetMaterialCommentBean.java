/*
 * Bundles a single CommentInfo object with two lists, MaterialCommentBean comments and TagListBean
 * tags, each behind its own getter and setter. No field is computed from another, so callers fill
 * or read them in any order, and unset fields stay null.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.material.bean.MaterialCommentBean;
import com.galtelor.onlinecourse.material.bean.TagListBean;
import com.galtelor.onlinecourse.new_comment.bean.CommentInfo;

import java.util.List;

public class GetMaterialCommentBean {
    private CommentInfo commentInfo;
    private List<MaterialCommentBean> comments;
    private List<TagListBean> tagList;

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public List<MaterialCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<MaterialCommentBean> comments) {
        this.comments = comments;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }
}
