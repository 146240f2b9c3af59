/*
 * The seats of one room, held in a list that is null until set.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * The seats of a study room.
 */
@Data
public class SeatBean {
    private List<SeatListBean> seatList;

    @Data
    public static class SeatListBean {
        private String seatId;
        private String seatNo;
        /**
         * statusCode and usePoint are strings.
         */
        private String statusCode;
        private String usePoint;
    }
}
