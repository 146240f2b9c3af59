/*
 * Serializable Lombok @Data holder; its package-private list field still gets a public getter and
 * setter.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.beans.GiftCourseBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GetVerification implements Serializable {

    List<GiftCourseBean> courses1;
}
