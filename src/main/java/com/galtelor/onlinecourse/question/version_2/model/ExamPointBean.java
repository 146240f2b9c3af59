/*
 * Declares an empty model type with no fields, accessors or behaviour.
 */
package com.galtelor.onlinecourse.question.version_2.model;

public class ExamPointBean {
}
