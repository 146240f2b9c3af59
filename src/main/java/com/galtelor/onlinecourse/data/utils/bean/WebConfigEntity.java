/*
 * Carries a single content string; Lombok @Data adds the accessors.
 */
package com.galtelor.onlinecourse.data.utils.bean;

import lombok.Data;

@Data
public class WebConfigEntity {
    private String content;
}
