/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.galtelor.onlinecourse.module_me.pointcenter;

class notDoneTaskBean {
}
