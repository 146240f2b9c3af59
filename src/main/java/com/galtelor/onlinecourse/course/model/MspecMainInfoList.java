/*
 * Describes a spec group and its nested spec entries as a plain bean with hand-written accessors
 * and no JSON factory of its own. Each entry in mainListList repeats the id, name and attribute
 * fields of its parent. Each entry also has a status string that starts at "0" until setStatus
 * replaces it.
 */
package com.galtelor.onlinecourse.course.model;

import java.util.List;

public class MspecMainInfoList {

    private String specId;
    private String specName;
    private String msPecProId;
    private String specattr;
    private String level;
    /**
     * Null until setMainListList is called; the getter returns that same list object.
     */
    private List<MainListList> mainListList;

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setMsPecProId(String msPecProId) {
        this.msPecProId = msPecProId;
    }

    public String getMsPecProId() {
        return msPecProId;
    }

    public void setSpecattr(String specattr) {
        this.specattr = specattr;
    }

    public String getSpecattr() {
        return specattr;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setMainListList(List<MainListList> mainListList) {
        this.mainListList = mainListList;
    }

    public List<MainListList> getMainListList() {
        return mainListList;
    }

    /**
     * Non-static inner class: each instance needs an enclosing MspecMainInfoList, as in info.new
     * MainListList(), and keeps a reference to it.
     */
    public class MainListList {

        private String specId;
        private String specName;
        private String specattr;
        /**
         * Starts as "0" for an instance built through its constructor, so getStatus gives "0"
         * rather than null before any setStatus call.
         */
        private String status = "0";

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        public void setSpecattr(String specattr) {
            this.specattr = specattr;
        }

        public String getSpecattr() {
            return specattr;
        }


        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public String getSpecId() {
            return specId;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getSpecName() {
            return specName;
        }

    }


}
