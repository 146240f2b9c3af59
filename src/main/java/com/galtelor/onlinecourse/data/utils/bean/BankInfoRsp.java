/*
 * Wraps a list of bank info strings; Lombok adds the accessors.
 */
package com.galtelor.onlinecourse.data.utils.bean;

import java.util.List;

import lombok.Data;

@Data
public class BankInfoRsp {
    private List<String> bankInfoList;
}
