/*
 * Reads, writes and clears boolean, string, int and long values in one private SharedPreferences
 * file named "1998". Each method switches to the application context and opens the file only while
 * the static handle is still null, so any method can be called first and later calls reuse the
 * same handle.
 */
package com.galtelor.onlinecourse.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存SP工具类
 */
public class CacheUtils {

	/**
	 * Shared by all methods; opened from the application context so it keeps no activity alive.
	 */
	private static SharedPreferences sp;
	/**
	 * 写入boolean
	 */
	public static void putBoolean(Context context, final String key,
			boolean value) {
		context = context.getApplicationContext();
		if (sp == null) {
			sp = context.getSharedPreferences("1998", Context.MODE_PRIVATE);
		}
		// commit writes synchronously on the calling thread; its boolean result is ignored.
		sp.edit().putBoolean(key, value).commit();
	}

	/**
	 * 读取boolean
	 */
	public static Boolean getBoolean(Context context, final String key) {
		context = context.getApplicationContext();
		if (sp == null) {
			sp = context.getSharedPreferences("1998", Context.MODE_PRIVATE);
		}
		// An absent key reads as false.
		return sp.getBoolean(key, false);
	}

	/**
	 * 写入String
	 */
	public static void putString(Context context, final String key,
			String value) {
		context = context.getApplicationContext();
		if (sp == null) {
			sp = context.getSharedPreferences("1998", Context.MODE_PRIVATE);
		}
		sp.edit().putString(key, value).commit();
	}

	/**
	 * 读取String
	 */
	public static String getString(Context context, final String key) {
		context = context.getApplicationContext();
		if (sp == null) {
			sp = context.getSharedPreferences("1998", Context.MODE_PRIVATE);
		}
		// An absent key reads as an empty string.
		return sp.getString(key, "");
	}

	/**
	 * 写入int
	 */
	public static void putInt(Context context, final String key, int value) {
		context = context.getApplicationContext();
		if (sp == null) {
			sp = context.getSharedPreferences("1998", Context.MODE_PRIVATE);
		}
		sp.edit().putInt(key, value).commit();
	}

	/**
	 * 读取int
	 */
	public static int getInt(Context context, final String key) {
		context = context.getApplicationContext();
		if (sp == null) {
			sp = context.getSharedPreferences("1998", Context.MODE_PRIVATE);
		}
		// An absent key reads as -1, so a stored -1 cannot be told apart from no value.
		return sp.getInt(key, -1);
	}

	/**
	 * 写入long
	 */
	public static void putLong(Context context, final String key, long value) {
		context = context.getApplicationContext();
		if (sp == null) {
			sp = context.getSharedPreferences("1998", Context.MODE_PRIVATE);
		}
		sp.edit().putLong(key, value).commit();
	}

	/**
	 * 读取long
	 */
	public static long getLong(Context context, final String key) {
		context = context.getApplicationContext();
		if (sp == null) {
			sp = context.getSharedPreferences("1998", Context.MODE_PRIVATE);
		}
		// As with getInt, an absent key and a stored -1 both read as -1.
		return sp.getLong(key, -1);
	}

	/**
	 * 清除缓存
	 */
	public static void clearCache(Context context) {
		context = context.getApplicationContext();
		if (sp == null) {
			sp = context.getSharedPreferences("1998", Context.MODE_PRIVATE);
		}
		// Removes every key in the file.
		sp.edit().clear().commit();
	}
}
