/*
 * A WebView subclass that configures its own settings once, in the init block, so every instance
 * built with the Context and AttributeSet constructor (the one used when inflating from layout
 * XML) starts with JavaScript, file access, DOM and database storage, zoom and wide-viewport
 * layout turned on.
 */
package com.dn.helper.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

class MWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
  init {
    //启用js
    settings.javaScriptEnabled = true
    //支持javascript小窗口弹出
    settings.javaScriptCanOpenWindowsAutomatically =true
    //图片加载
    settings.loadsImagesAutomatically = true
    //允许访问文件
    settings.allowFileAccess = true
    // The setter is guarded by the API 17 check, so on older devices media playback keeps the
    // platform default.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      //设置视频播放是否需要用户手势，解决播放自动播放问题
      settings.mediaPlaybackRequiresUserGesture = false
    }
    //自适应屏幕
    settings.useWideViewPort = true
    // Together with useWideViewPort, this lays the page out at its viewport width and then zooms
    // out so the whole width fits the view on first load.
    settings.loadWithOverviewMode = true
    //设置保存表单数据
    settings.saveFormData = true
    //设置保存密码
    settings.savePassword = true
    //设置默认缩放方式尺寸是Medium
    settings.defaultZoom = WebSettings.ZoomDensity.MEDIUM
    //支持缩放
    settings.setSupportZoom(true)
    //设置默认字号大小
    settings.textSize = WebSettings.TextSize.NORMAL
    //启用内置缩放
    settings.builtInZoomControls = true
    //不显示webview缩放按钮
    settings.displayZoomControls = false
    //使用插件
    settings.pluginState = WebSettings.PluginState.ON_DEMAND
    //开启 Application Caches 功能
    settings.setAppCacheEnabled(true)
    //开启数据库存储
    settings.setDatabaseEnabled(true)
    //开启 DOM Storage 功能
    settings.domStorageEnabled = true
    //设置是否可响应点击
    isClickable = true
    //设置是否可响应长按
    isLongClickable = true
    //设置滚动轴是否有渐变效果
    isScrollbarFadingEnabled = true
    //设置字体大小比例
    settings.textZoom = 100
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及其以上版本时候进行操作
      //混合模式用兼容模式(https页面里的http图片照常加载，http脚本不加载)
      settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
  }
}
