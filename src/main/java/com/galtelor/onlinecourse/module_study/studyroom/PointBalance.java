/*
 * Lombok's @Data generates the accessors, equals, hashCode and toString for balance, and
 * Serializable lets the object travel in an Intent.
 */
package com.galtelor.onlinecourse.module_study.studyroom;

import java.io.Serializable;
import lombok.Data;

/**
 * The member's seat-card point balance, sent under the "PointBalance" key of the balance answer.
 */
@Data
public class PointBalance implements Serializable {
    private int balance;
}
