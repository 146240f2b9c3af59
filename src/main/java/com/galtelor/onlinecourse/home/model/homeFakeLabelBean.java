package com.galtelor.onlinecourse.home.model;

import lombok.Data;

/**
 * A course label of the home page; no field of it is read yet.
 */
@Data
public class homeFakeLabelBean {
}
