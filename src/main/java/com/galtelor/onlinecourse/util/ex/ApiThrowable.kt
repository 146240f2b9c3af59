/*
 * Throwable that carries only a message, with no cause.
 */
package com.galtelor.onlinecourse.util.ex

class ApiThrowable(
    message:String?,
) : Throwable(message)
