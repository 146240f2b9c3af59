package com.galtelor.onlinecourse.module_course.knowdedge.model;

import lombok.Data;

/**
 * A note on a knowledge point; no field of it is read yet.
 */
@Data
public class KnowNoteBean {
}
