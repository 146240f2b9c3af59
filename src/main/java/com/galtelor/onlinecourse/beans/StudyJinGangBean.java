/*
 * Groups two lists of route entries, first and second, each entry carrying an id, type, name,
 * image and web links, a redirect value, sort key, description and two long timestamps. Both
 * nested types are static and Serializable, so they can be built without an outer instance and
 * serialized with the outer bean when the list implementation is serializable too. The two entry
 * types share their fields, except that the catalog id is catelogId in the first and catelogid in
 * the second.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

public class StudyJinGangBean implements Serializable {


    /**
     * Null until setFirstRoute is called; the getter returns the stored list itself, so changes
     * made through it show up in this bean.
     */
    private List<FirstRouteBean> firstRoute;
    /**
     * Handled the same way as firstRoute, but its elements are SecondRouteBean, whose catalog id
     * accessors are getCatelogid and setCatelogid.
     */
    private List<SecondRouteBean> secondRoute;

    public List<FirstRouteBean> getFirstRoute() {
        return firstRoute;
    }

    public void setFirstRoute(List<FirstRouteBean> firstRoute) {
        this.firstRoute = firstRoute;
    }

    public List<SecondRouteBean> getSecondRoute() {
        return secondRoute;
    }

    public void setSecondRoute(List<SecondRouteBean> secondRoute) {
        this.secondRoute = secondRoute;
    }

    /**
     * Entry type for firstRoute; all its fields are private and reachable only through the
     * accessors below.
     */
    public static class FirstRouteBean implements Serializable{

        /**
         * A primitive long, so an unset time reads 0 rather than null, unlike the string fields.
         */
        private long createTime;
        private String routetype;
        private String catelogId;
        private String weburl;
        private long updateTime;
        private String routeid;
        /**
         * Sort key kept as a string, so ordering by it compares text unless the caller parses it;
         * for example "10" sorts before "9" as text.
         */
        private String sortId;
        private String redirect;
        private String imageurl;
        private String routename;
        private String opendesc;

        public String getRoutetype() {
            return routetype;
        }

        public void setRoutetype(String routetype) {
            this.routetype = routetype;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getRouteid() {
            return routeid;
        }

        public void setRouteid(String routeid) {
            this.routeid = routeid;
        }

        public String getSortId() {
            return sortId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        public String getRedirect() {
            return redirect;
        }

        public void setRedirect(String redirect) {
            this.redirect = redirect;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getRoutename() {
            return routename;
        }

        public void setRoutename(String routename) {
            this.routename = routename;
        }

        /**
         * The property name here is catelogId, matching the field; code that maps this type by
         * property or field name uses that spelling.
         */
        public String getCatelogId() {
            return catelogId;
        }

        public void setCatelogId(String catelogId) {
            this.catelogId = catelogId;
        }

        public String getOpendesc() {
            return opendesc;
        }

        public void setOpendesc(String opendesc) {
            this.opendesc = opendesc;
        }
    }

    /**
     * Entry type for secondRoute with the same fields and accessors as FirstRouteBean, but a
     * separate class, so a list of one cannot be assigned to a list of the other.
     */
    public static class SecondRouteBean implements Serializable {

        private long createTime;
        private String routetype;
        /**
         * Spelled catelogid here, giving accessors getCatelogid and setCatelogid, so code copying
         * between the two entry types must map catelogId to catelogid explicitly.
         */
        private String catelogid;
        private String weburl;
        private long updateTime;
        private String routeid;
        private String sortId;
        private String redirect;
        private String imageurl;
        private String routename;
        private String opendesc;

        public String getRoutetype() {
            return routetype;
        }

        public void setRoutetype(String routetype) {
            this.routetype = routetype;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getRouteid() {
            return routeid;
        }

        public void setRouteid(String routeid) {
            this.routeid = routeid;
        }

        public String getSortId() {
            return sortId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }

        public String getRedirect() {
            return redirect;
        }

        public void setRedirect(String redirect) {
            this.redirect = redirect;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getRoutename() {
            return routename;
        }

        public void setRoutename(String routename) {
            this.routename = routename;
        }

        public String getCatelogid() {
            return catelogid;
        }

        public void setCatelogid(String catelogid) {
            this.catelogid = catelogid;
        }

        public String getOpendesc() {
            return opendesc;
        }

        public void setOpendesc(String opendesc) {
            this.opendesc = opendesc;
        }
    }
}
