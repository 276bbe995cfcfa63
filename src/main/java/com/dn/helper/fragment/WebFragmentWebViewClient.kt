package com.dn.helper.fragment

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alipay.sdk.app.PayTask
import com.dn.helper.R
import com.dn.helper.widget.MWebView

class WebFragmentWebViewClient(val fragment: WebFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null url throws instead of returning a result.
        url?.apply {
            return if (!startsWith("http") && !startsWith("ftp")) {
                //微信h5支付
                if (url.startsWith("weixin://wap/pay?")) {
                    // If no app can handle the pay link, the exception is caught and the WebView
                    // goes back a page.
                    try {
                        val ieWeixin = Intent()
                        ieWeixin.setAction(Intent.ACTION_VIEW)
                        ieWeixin.setData(Uri.parse(url))
                        fragment.startActivity(ieWeixin)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        fragment.requireView().findViewById<MWebView>(R.id.mwv_content).apply {
                            goBack()
                        }
                    }
                    return true
                }

                //支付宝拦截
                val tasker = PayTask(fragment.activity)
                // A true result means the SDK took over the URL, so the WebView must not load it.
                val isPayUrl = tasker.payInterceptorWithUrl(url, true, WebFragmentPayCallback(this@WebFragmentWebViewClient))
                if (isPayUrl) {
                    return true
                }
                //intent:// 链接唤起第三方应用
                if (url.startsWith("intent://")) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        // Clearing component and selector stops the parsed URI from targeting a
                        // specific component, so only an implicit match is launched.
                        intent.component = null
                        intent.selector = null
                        fragment.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            } else {
                false
            }
        } ?: throw NullPointerException()
    }
}
