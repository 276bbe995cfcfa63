/*
 * Shortcut extensions for error logging of a string and short toasts from a Context.
 */
package com.mr.baselib.util

import android.content.Context
import android.util.Log
import android.widget.Toast

fun String.loge(tag: String) {
    Log.e(tag, this)
}

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
