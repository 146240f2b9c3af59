/*
 * Empty Serializable type; Lombok's @Data adds only toString, equals and hashCode here.
 */
package com.galtelor.onlinecourse.result;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetRecord implements Serializable {

}
