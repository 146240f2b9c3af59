/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for a paper's answer
 * links, counts and name, with every count held as a String. The nested friendBean gets the same
 * generated members, and its instances fill friendList.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import java.util.List;

import lombok.Data;

/**
 * 套试卷列表
 */
@Data
public class PaperListBean {
    /***  0：查看全部答案链接 只显示正确答案**/
    private String allUrl;
    /***  1：全部答案链接 **/
    private String noAnswerUrl;
    /***  2：未完成答案链接 **/
    private String answerUrl;
    /***  3：试卷id **/
    private String examPaperId;
    /***  4：试卷总题数 **/
    private String countAll;
    /***  5：用户已经做过的试卷总数 **/
    private String countDo;
    /***  6：试卷名称 **/
    private String examPaperName;
    /***  7：好友挑战次数 **/
    private String friendDoCount;
    /***  9：好友信息列表（多人时，做题界面显示头像列表） **/
    private List<friendBean> friendList;

    /**
     * 当前试卷好友对象
     */
    @Data
    public static  class friendBean {
        private String memberId;
        private String memberName;
        private String imageUrl;

    }
}
