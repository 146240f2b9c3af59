/*
 * Declares an empty class with no fields or methods.
 */
package com.galtelor.onlinecourse.module_im;

public class TakeSimpleActivity {
}
