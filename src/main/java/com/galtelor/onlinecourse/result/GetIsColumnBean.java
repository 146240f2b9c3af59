/*
 * Lombok @Data generates the getter, setter, equals, hashCode and toString for the single isColumn
 * String.
 */
package com.galtelor.onlinecourse.result;

import lombok.Data;

@Data
public class GetIsColumnBean {
    private String isColumn;
}
