/*
 * Receives Alipay H5 pay results for a WebFragment's WebView. Each WebView action is posted with
 * runOnUiThread, because WebView methods must be called on the UI thread.
 */
package com.dn.helper.fragment

import android.text.TextUtils

import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.util.H5PayResultModel
import com.dn.helper.R
import com.dn.helper.widget.MWebView

internal class WebFragmentPayCallback(private val client: WebFragmentWebViewClient) : H5PayCallback {
    override fun onPayResult(result: H5PayResultModel) {
        // H5支付
        val payurl = result.returnUrl
        // A non-empty return URL is reloaded in the same WebView; an empty or null URL skips this
        // step.
        if (!TextUtils.isEmpty(payurl)) {
            client.fragment.activity?.apply {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        // 点击了支付入口的那个WebView重新加载，里面返回url再打开一次H5页面
                        client.fragment.view?.findViewById<MWebView>(R.id.mwv_content)?.apply {
                            loadUrl(payurl)
                        }
                    }
                })
            }
        }
        // This check is independent of the URL branch. Any of these three result codes makes the
        // WebView step back one page, so both branches can run for one result.
        if ("5000" == result.resultCode
            || "6001" == result.resultCode
            || "6002" == result.resultCode
        ) {
            client.fragment.activity?.apply {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        client.fragment.view?.findViewById<MWebView>(R.id.mwv_content)?.apply {
                            goBack()
                        }
                    }
                })
            }
        }
    }
}
