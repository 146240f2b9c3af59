/*
 * Wraps one VersionCodeDTO that groups two sets of version data, each a version string, a text
 * string and an Integer code. The outer class only holds and returns that object.
 */
package com.galtelor.onlinecourse.result;

import java.io.Serializable;

public class GetVersionCodeBean {

    private VersionCodeDTO versionCode;

    public VersionCodeDTO getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(VersionCodeDTO versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Static nested and Serializable, unlike the outer class, so it can be stored or passed on its
     * own.
     */
    public static class VersionCodeDTO implements Serializable {

        /**
         * Several field names start with a capital letter, and each accessor pair is written by
         * hand to match, so getAppVersion reads AppVersion.
         */
        private String AppVersion;
        private String AppVersionText;
        /**
         * Boxed Integer, so an unset code is null, and comparing it with an int unboxes it and
         * throws NullPointerException in that case.
         */
        private Integer iosVersionCod;
        private Integer appVersionCod;
        private String IosVerion;
        private String IosVerionText;

        public String getAppVersion() {
            return AppVersion;
        }

        public void setAppVersion(String AppVersion) {
            this.AppVersion = AppVersion;
        }

        public String getIosVerionText() {
            return IosVerionText;
        }

        public void setIosVerionText(String IosVerionText) {
            this.IosVerionText = IosVerionText;
        }

        public String getAppVersionText() {
            return AppVersionText;
        }

        public void setAppVersionText(String AppVersionText) {
            this.AppVersionText = AppVersionText;
        }

        public Integer getIosVersionCod() {
            return iosVersionCod;
        }

        public void setIosVersionCod(Integer iosVersionCod) {
            this.iosVersionCod = iosVersionCod;
        }

        public Integer getAppVersionCod() {
            return appVersionCod;
        }

        public void setAppVersionCod(Integer appVersionCod) {
            this.appVersionCod = appVersionCod;
        }

        public String getIosVerion() {
            return IosVerion;
        }

        public void setIosVerion(String IosVerion) {
            this.IosVerion = IosVerion;
        }
    }
}
