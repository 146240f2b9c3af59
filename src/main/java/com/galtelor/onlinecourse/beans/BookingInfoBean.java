/*
 * A Serializable holder, so a booking can be put in an Intent or Bundle. Lombok @Data generates
 * its getters, setters, equals, hashCode and toString.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;

import lombok.Data;

/**
 * One seat booking in the order list: store, room and seat, the booked period
 * ("yyyy-MM-dd HH:mm:ss"), the seat tickets used and the booking status ("1" booked, "2" checked
 * in at the store, "3" timed out, "4" cancelled).
 */
@Data
public class BookingInfoBean implements Serializable {
    private String id;
    private String storeName;
    private String roomName;
    private String seatName;
    private String beginTime;
    private String endTime;
    /**
     * The ticket count is text, so it must be parsed before any arithmetic.
     */
    private String usePoint;
    private String bookStatus;
}
