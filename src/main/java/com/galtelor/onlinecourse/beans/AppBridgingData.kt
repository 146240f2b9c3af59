/*
 * Shared string constants used as an intent key and as a type marker for entering the app.
 */
package com.galtelor.onlinecourse.beans

const val APP_BRIDGING_RESULT = "app_bridging_result"
const val TYPE_FROM_OUT_APP = "type_from_out_app"//从外部进入app
