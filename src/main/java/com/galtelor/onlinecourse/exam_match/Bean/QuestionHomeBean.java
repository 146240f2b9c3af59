/*
 * Groups three nested value types whose getters and setters Lombok generates; the outer class has
 * no fields of its own. The first two carry home-page counts and flags as Strings.
 */
package com.galtelor.onlinecourse.exam_match.Bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 每日一练首页对象
 */
public class QuestionHomeBean {

    @Getter
    @Setter
    public static  class CountMemberMap {

        /**日挑战人数*/
        private String dayCount;
        /**已挑战人次*/
        private String doCount;
        /**已挑战人数*/
        private String allCount;

    }

    @Getter
    @Setter
    public static  class SecondButtonMap {
        /**是否每日一练, 0:是,1:否*/
        private String isDay;
        /**是否已答题, 0:是,1:否*/
        private String isFinish;
       /**PK助威口号*/
        private String pkSlogan;
        /**是否PK*/
        private String isPk;
        /**挑战天数*/
        private String practiceDayCount;

    }

    @Getter
    @Setter
    public static  class PointBean {
        private String catelogId;
        private String fatherId;
        private String hierarchyId;
        /**
         * Children of this point, each itself a PointBean, so points can form a tree of any depth;
         * the list stays null until set.
         */
        private List<PointBean> pointList;
        private String pointId;
        private String pointName;
        private String rightRate;
        private String subjectCount;
        private String subjectDoCount;
       /**判断知识点是否展开*/
        private boolean open;



    }


}
