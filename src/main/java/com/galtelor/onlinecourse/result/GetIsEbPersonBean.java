/*
 * Holds one int flag and implements Serializable; Lombok @Data supplies the accessors, and the
 * value defaults to 0.
 */
package com.galtelor.onlinecourse.result;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetIsEbPersonBean implements Serializable {
    private int isEbPerson;

}
