/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.galtelor.onlinecourse.result;

public class AddNewExamBean {
}
