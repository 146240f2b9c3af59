/*
 * Holds app and iOS version data, each as a name string, an int code and a text string, behind
 * plain getters and setters.
 */
package com.galtelor.onlinecourse.beans;

public class VersionCodeBean {

    /**
     * The capitalized field names differ from the lowercase setter parameters, so the setters
     * assign without this; JavaBeans introspection still reports the property as appVersion.
     */
    private String AppVersion;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int appVersionCod;
    private String AppVersionText;

    private String IosVerion;
    private int iosVersionCod;
    private String IosVerionText;

    public String getIosVerion() {
        return IosVerion;
    }

    public void setIosVerion(String iosVerion) {
        IosVerion = iosVerion;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public int getIosVersionCod() {
        return iosVersionCod;
    }

    public void setIosVersionCod(int iosVersionCod) {
        this.iosVersionCod = iosVersionCod;
    }

    public String getIosVerionText() {
        return IosVerionText;
    }

    public void setIosVerionText(String iosVerionText) {
        IosVerionText = iosVerionText;
    }

    public String getAppVersionText() {
        return AppVersionText;
    }

    public void setAppVersionText(String appVersionText) {
        AppVersionText = appVersionText;
    }

    public int getAppVersionCod() {
        return appVersionCod;
    }

    public void setAppVersionCod(int appVersionCod) {
        this.appVersionCod = appVersionCod;
    }
}
