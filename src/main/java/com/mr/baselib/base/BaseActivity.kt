/*
 * Abstract base Activity that fixes the startup order: onCreate styles the status bar, sets the
 * layout from getLayoutResId, then calls initView before initData. It is a CoroutineScope
 * delegated to MainScope, so coroutines launched from subclasses run on the main thread until
 * onDestroy cancels them. Subclasses override the open members to change the status bar mode, font
 * and color.
 */
package com.mr.baselib.base

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mr.baselib.R
import com.mr.baselib.status.StatusBarUtil
import com.mr.baselib.util.loge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    /**是否使用全屏模式状态栏*/
    open fun isUseFullScreenMode(): Boolean {
        return false
    }
    /**状态栏是否使用黑色字体*/
    open val isUseBlackFontWithStatusBar: Boolean
        get() = true
    /**状态栏颜色*/
    open val statusBarColor: Int
        get() = R.color.color_normal

    open fun onBack(view: View) {
        finish()
    }

    open fun onClose(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        setContentView(getLayoutResId())
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.cancel()
    }

    private fun setStatusBar() {
        // Below API 23 nothing is changed, so overriding the status bar members has no effect
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isUseFullScreenMode()) {
                StatusBarUtil.transparencyBar(this)
            } else {
                StatusBarUtil.setStatusBarColor(this, statusBarColor)
            }
            if (isUseBlackFontWithStatusBar) {
                StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode())
            }
        }
    }

    open fun onViewClick(view: View, name: String) {
        name.loge("KKD")
    }

    abstract fun getLayoutResId(): Int
    abstract fun initView()
    abstract fun initData()

}
