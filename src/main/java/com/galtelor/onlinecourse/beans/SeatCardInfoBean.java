/*
 * Describes one card offer as nine private string fields, each behind a plain getter and setter;
 * nothing is parsed or validated, and every field reads null until set.
 */
package com.galtelor.onlinecourse.beans;

public class SeatCardInfoBean {

    private String cardId;
    private String cardName;
    /**
     * Kept as text rather than a number type, so any comparison or arithmetic must parse it first
     * and handle a null or non-numeric value.
     */
    private String price;
    private String pointCount;
    private String giveCount;
    /**
     * Set on its own; nothing here relates it to pointCount or giveCount, so callers keep the
     * three consistent.
     */
    private String allCount;
    private String validDays;
    private String cardDesc;
    /**
     * Like validDays, stored as free text with no time type enforcing a format or range.
     */
    private String limitTime;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPointCount() {
        return pointCount;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }

    public String getGiveCount() {
        return giveCount;
    }

    public void setGiveCount(String giveCount) {
        this.giveCount = giveCount;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public String getCardDesc() {
        return cardDesc;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }


}
