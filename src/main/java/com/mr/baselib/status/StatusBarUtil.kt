/*
 * Helpers that set the status bar on an activity window: transparent with content drawn behind it,
 * a solid color from a resource, or light/dark icon mode.
 */
package com.mr.baselib.status

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat

object StatusBarUtil {

    fun transparencyBar(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // With these flags the layout extends under the status bar, so content needs its own top
        // inset.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarColor(activity: Activity, colorId: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorId)
    }

    fun setLightStatusBar(activity: Activity, dark: Boolean, isFullScreen: Boolean) {
        // Fullscreen mode keeps the same layout flags that transparencyBar sets.
        var flags = if (isFullScreen) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE else 0
        // LIGHT_STATUS_BAR makes the system draw dark icons, for use on light backgrounds.
        if (dark) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This replaces every earlier visibility flag, so isFullScreen false also removes any
        // fullscreen layout set before.
        activity.window.decorView.systemUiVisibility = flags
    }
}
