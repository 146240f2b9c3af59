/*
 * One selectable membership entry for a list, with name, day count and id as text and a checked
 * flag that is false until setChecked is called.
 */
package com.galtelor.onlinecourse.vip.model;

public class VipCouponsBean {

    private  boolean isChecked;   //是否选中

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private String vipName;  //vip名称

    public void setVipName(String vipName){
        this.vipName=vipName;
    }
    public String getVipName(){
        return vipName;
    }

    /**
     * Kept as a String, so parse it before any numeric comparison.
     */
    private  String days;   //会员天数

    public void setDays(String days){
        this.days=days;
    }
    public String getDays(){
        return days;
    }

    private String vipId;

    public void setVipId(String vipId){
        this.vipId=vipId;
    }
    public String getVipId(){
        return vipId;
    }

}
