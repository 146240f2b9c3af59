/*
 * Looks up resources by id, each in two forms: a top-level one that reads from the application
 * object and a View extension that reads from that view's context.
 */
package com.galtelor.onlinecourse.util.ex

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.dylanc.longan.application
import com.dylanc.longan.getDimension

fun resDimen(resId: Int): Float =
    application.getDimension(resId)

fun View.resDimen(resId: Int): Float =
    context.getDimension(resId)

fun resDrawable(resId: Int): Drawable =
    AppCompatResources.getDrawable(application, resId)!!

fun View.resDrawable(resId: Int): Drawable =
    AppCompatResources.getDrawable(context, resId)!!

fun resColor(resId: Int): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0以上版本
        // From API 23 the theme-taking overload is used with the application context's theme;
        // older versions fall back to the theme-less call.
        application.resources.getColor(resId, application.applicationContext.theme)
    } else {
        application.resources.getColor(resId)
    }

fun View.resColor(resId: Int): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0以上版本
        // The view's own resources are used, but the theme still comes from the application
        // context.
        context.resources.getColor(resId, context.applicationContext.theme)
    } else {
        context.resources.getColor(resId)
    }

fun resStr(resId: Int): String =
    application.getString(resId)

fun View.resStr(resId: Int): String =
    context.getString(resId)

fun resColorState(resId: Int): ColorStateList =
    application.getColorStateList(resId)

fun View.resColorState(resId: Int): ColorStateList =
    context.getColorStateList(resId)
