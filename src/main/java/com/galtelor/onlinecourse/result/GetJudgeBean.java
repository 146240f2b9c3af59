/*
 * Same shape as GetIsColumnBean: one isColumn String with accessors generated by Lombok @Data.
 */
package com.galtelor.onlinecourse.result;

import lombok.Data;

@Data
public class GetJudgeBean {
    private String isColumn;
}
