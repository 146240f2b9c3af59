/*
 * Models a gift record: summary values kept as text, an optional invitation code and a list of
 * DataList rows, one per granted membership. The static onDateKmAdapterToString turns an
 * epoch-millisecond string into dotted year.month.day text. DataList.getForceTime runs every read
 * through it, so the field keeps the raw number while readers only see the formatted date.
 */
package com.galtelor.onlinecourse.vip.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GiftRecordBean {

    /**
     * days : 0
     * dataList : [{"userType":"vip","vipId":"8","vipName":"电钢VIP","newMemberId":"1000000","forceTime":"1663640425000","everyOneDays":"5"}]
     * invalidNum : 0
     * headcount : 1
     * type : 系统赠送
     */
    private String type;
    /**
     * invalidNum, headcount and days are numbers stored as text exactly as set, so callers parse
     * them before any arithmetic.
     */
    private String invalidNum;
    private String headcount;
    private List<DataList> dataList;
    private String days;
    /**
     * Not in the sample above and stays null unless set.
     */
    private String invitationCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInvalidNum(String invalidNum) {
        this.invalidNum = invalidNum;
    }
    public String getInvalidNum() {
        return invalidNum;
    }

    public void setHeadcount(String headcount) {
        this.headcount = headcount;
    }
    public String getHeadcount() {
        return headcount;
    }

    public void setDataList(List<DataList> dataList) {
        this.dataList = dataList;
    }
    public List<DataList> getDataList() {
        return dataList;
    }

    public void setDays(String days) {
        this.days = days;
    }
    public String getDays() {
        return days;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
    public String getInvitationCode() {
        return invitationCode;
    }
    /**
     * Parses time as a base-10 long of milliseconds since the epoch and formats it with yyyy.MM.dd
     * in the default time zone and locale, so the same value can show a different day on devices
     * in other zones. A null or non-numeric string makes Long.valueOf throw NumberFormatException
     * to the caller, including from every getForceTime call. Each call builds its own
     * SimpleDateFormat, so no formatter is shared between threads.
     */
    public static  String onDateKmAdapterToString(String time){
        long ll = Long.valueOf(time);
        Date date = new Date(ll);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * Inner class, so constructing it directly needs an enclosing GiftRecordBean instance.
     */
    public class DataList {
        /**
         * userType : vip
         * vipId : 8
         * vipName : 电钢VIP
         * newMemberId : 1000000
         * forceTime : 1663640425000
         * everyOneDays : 5
         */
        private String everyOneDays;
        /**
         * Not in the sample row above and stays null unless set.
         */
        private String newPhoneNum;
        private String vipName;
        private String newMemberId;
        private String vipId;
        private String userType;
        private String forceTime;

        public void setEveryOneDays(String everyOneDays) {
            this.everyOneDays = everyOneDays;
        }
        public String getEveryOneDays() {
            return everyOneDays;
        }

        public void setNewPhoneNum(String newPhoneNum) {
            this.newPhoneNum = newPhoneNum;
        }
        public String getNewPhoneNum() {
            return newPhoneNum;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }
        public String getVipName() {
            return vipName;
        }

        public void setNewMemberId(String newMemberId) {
            this.newMemberId = newMemberId;
        }
        public String getNewMemberId() {
            return newMemberId;
        }

        public void setVipId(String vipId) {
            this.vipId = vipId;
        }
        public String getVipId() {
            return vipId;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
        public String getUserType() {
            return userType;
        }

        public void setForceTime(String forceTime) {
            this.forceTime = forceTime;
        }
        /**
         * Returns the formatted date, not the stored digits, so passing this result back to
         * setForceTime would store text that the next read can no longer parse.
         */
        public String getForceTime() {
            return onDateKmAdapterToString(forceTime);
        }

    }
}
