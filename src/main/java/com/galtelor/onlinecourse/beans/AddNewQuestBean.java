/*
 * Models a response body that carries a list of category entries, each describing one catalog node
 * with its timestamps, route, hierarchy id, parent id and a string child flag. Lombok @Data on
 * both classes generates setters, equals, hashCode and toString, while the hand-written getters
 * are kept and Lombok skips generating its own.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data

public class AddNewQuestBean implements Serializable {

    /**
     * Stays null until set; no empty-list default is given.
     */
    private List<CateInfoBean> cateInfo;

    @Data

    public static class CateInfoBean implements Serializable {
        private long createTime;
        private String slogan;
        private long updateTime;
        private String route;
        private String hierachyId;
        private String copyWriting;
        private String cateLogId;
        private String hasSon;
        private String fatherId;
        private String cateLogName;

        public long getCreateTime() {
            return createTime;
        }

        public String getSlogan() {
            return slogan;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getRoute() {
            return route;
        }

        public String getHierachyId() {
            return hierachyId;
        }

        public String getCopyWriting() {
            return copyWriting;
        }

        public String getCateLogId() {
            return cateLogId;
        }

        public String getHasSon() {
            return hasSon;
        }

        public String getFatherId() {
            return fatherId;
        }

        public String getCateLogName() {
            return cateLogName;
        }
    }
}
