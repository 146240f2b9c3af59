package com.galtelor.onlinecourse.exam_match.Bean;

/**
 * An exam type or knowledge point of the question search; no field of it is read yet.
 */
public class ExamTypeEntity {
}
