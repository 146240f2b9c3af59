/*
 * Plain data holder for one post in a member-centre feed. Lombok @Data supplies the getters,
 * setters, equals, hashCode and toString, and Serializable lets the whole object be written out
 * with its nested tag list. Nearly every value is kept as the String it arrives as, counts and
 * flags included.
 */
package com.galtelor.onlinecourse.module_me.personcenter.model;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * A post (point) in a member's centre, or a shared work; activeType 2 and 3 relate to another post.
 */
@Data
public class MemberPointBean implements Serializable {
    private String activeId;
    private int activeType;
    /**
     * Names the post that types 2 and 3 point at. The other types give no rule for it here.
     */
    private String relateActiveId;
    private String replyId;
    private String fatherReplyId;
    private String memberId;
    private String memberName;
    private String memberImageUrl;
    private String isVCheck;
    private String createTime;
    private String content;
    private String shareContent;
    private String imageUrl;
    private String courseId;
    private String courseName;
    private String courseType;
    private String courseAttr;
    private String homepageDesc;
    private String videoDesc;
    private String finishFlag;
    private String score;
    private String price;
    private String watchCount;
    private String commentCount;
    private String buyCount;
    private String updateTimeVideo;
    private String isCheckLike;
    private String isLike;
    /**
     * approveCount, shareCount and replyCount are ints, unlike the String counts above.
     * appRoveCount is a separate String property with its own accessors.
     */
    private int approveCount;
    private String appRoveCount;
    private int shareCount;
    private int replyCount;
    /**
     * Tags drawn on the post, in list order.
     */
    private List<AdditionList> additionList;

    /**
     * A tag shown on the post; level and descType choose where and how it is drawn.
     */
    @Data
    public static class AdditionList implements Serializable {
        /**
         * Kept as text, like descType. No values are checked in this class.
         */
        private String level;
        private String descType;
        private String descInfo;
        private String imageUrl;
        private String descBgtColor;
        private String descFontColor;
    }
}
