package com.galtelor.onlinecourse.module_course.bean;

import lombok.Data;

/**
 * The last watched video; no field of it is read yet.
 */
@Data
public class HomeHistoryBean {
}
