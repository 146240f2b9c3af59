package com.galtelor.onlinecourse.util.ex

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun Any?.toJsonStr(): String {
    // Null becomes an empty string rather than "null".
    this ?: return ""
    return Gson().toJson(this)
}

inline fun <reified E, reified K> hashMapFromJsonStr(str: String?): HashMap<E, K>? {
    // Null or empty input returns null without parsing; malformed JSON also returns null.
    if (str.isNullOrEmpty()) return null
    return try {
        // E and K are reified, so Gson receives the real key and value types here.
        Gson().fromJson(str, object : TypeToken<HashMap<E, K>>() {}.type)
    } catch (t:Throwable){
        t.printStackTrace()
        null
    }
}

/**
 * Reified T keeps the element type, like the map helper.
 */
inline fun <reified T> objArrayFromJsonStr(str: String?): ArrayList<T>? {
    if (str.isNullOrEmpty()) return null
    return try {
        Gson().fromJson(str, object : TypeToken<ArrayList<T>>() {}.type)
    } catch (t:Throwable){
        t.printStackTrace()
        null
    }
}

fun <T> objFromJsonStr(str: String?, clazz: Class<T>): T? {
    if (str.isNullOrEmpty()) return null
    return try {
        Gson().fromJson(str, clazz)
    } catch (t:Throwable){
        t.printStackTrace()
        null
    }
}
