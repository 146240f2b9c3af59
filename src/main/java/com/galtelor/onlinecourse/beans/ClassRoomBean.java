/*
 * A @Data holder of a room. roomType and freeSeatCount are strings, so roomType is compared with
 * "1" by equals.
 */
package com.galtelor.onlinecourse.beans;

import lombok.Data;

/**
 * A room of a study store; roomType "1" is a private room.
 */
@Data
public class ClassRoomBean {
    private String roomId;
    private String roomName;
    private String roomType;
    private String roomTypeName;
    private String storeId;
    private String storeName;
    private String freeSeatCount;
}
