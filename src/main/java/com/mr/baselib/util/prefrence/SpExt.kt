/*
 * Typed read and write extensions over the private "helper" SharedPreferences file.
 */
package com.mr.baselib.util.prefrence

import android.content.Context

private const val SP_NAME = "helper"

@Suppress("UNCHECKED_CAST")
fun <T> Context.getSpValue(key: String, default: T): T {
    val sp = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    // The getter is chosen by the runtime type of default. A null default goes to getString, and
    // any type other than these five fails the String cast.
    return when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default as String?)
    } as T
}

fun <T> Context.putSpValue(key: String, value: T) {
    val editor = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
    when (value) {
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        else -> editor.putString(key, value?.toString())
    }
    // apply commits in memory at once and writes to disk in the background.
    editor.apply()
}
