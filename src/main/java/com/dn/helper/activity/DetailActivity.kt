package com.dn.helper.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.util.H5PayResultModel
import com.dn.helper.Constant
import com.dn.helper.R
import com.dn.helper.dialog.LoadDialog
import com.dn.helper.widget.MWebView
import com.mr.baselib.base.BaseActivity

class DetailActivity : BaseActivity() {
    var loadingDialog: LoadDialog? = null
    override fun initView() {
        findViewById<TextView>(R.id.tv_title_detail).setOnClickListener { finish() }
        loadingDialog = LoadDialog(this)
        findViewById<MWebView>(R.id.mwv_detail_com).setWebViewClient(object :WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return when {
                    // Returning false lets the web view load the URL itself; the prefix check also
                    // admits https and ftps. url!! throws if the web view passes a null URL.
                    url!!.startsWith("http") || url.startsWith("ftp") -> {
                        false
                    }
                    // WeChat pay links are opened with ACTION_VIEW by whichever app handles them;
                    // if starting the activity fails, the web view steps back off the page that
                    // produced the link.
                    url.startsWith("weixin://wap/pay?") -> {
                        try {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            findViewById<MWebView>(R.id.mwv_detail_com).goBack()
                        }
                        true
                    }
                    // When payInterceptorWithUrl returns true the Alipay SDK has taken the URL, so
                    // the web view does not load it. The result callback posts its web view calls
                    // through runOnUiThread.
                    PayTask(this@DetailActivity).payInterceptorWithUrl(url, true, object : H5PayCallback {
                        override fun onPayResult(h5PayResultModel: H5PayResultModel) {
                            val payUrl = h5PayResultModel.returnUrl
                            if (!TextUtils.isEmpty(payUrl)) {
                                // Load the page the payment returns to
                                runOnUiThread { findViewById<MWebView>(R.id.mwv_detail_com).loadUrl(payUrl) }
                            }
                            // For result codes 5000, 6001 or 6002 the web view goes back one page,
                            // after any return URL load was posted.
                            if (h5PayResultModel.resultCode == "5000"
                                || h5PayResultModel.resultCode == "6001"
                                || h5PayResultModel.resultCode == "6002"
                            ) {
                                runOnUiThread {
                                    findViewById<MWebView>(R.id.mwv_detail_com).goBack()
                                }
                            }
                        }
                    }) -> {
                        true
                    }
                    // Component and selector are cleared, so the parsed intent resolves only by
                    // its action, data and other fields rather than by a component named in the
                    // URL.
                    url.startsWith("intent://") -> {
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        true
                    }
                    else -> true
                }
            }
        })
        findViewById<MWebView>(R.id.mwv_detail_com).setWebChromeClient(object : WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Skips dialog changes once the activity is finishing.
                if (isFinishing) return
                if (loadingDialog == null) return
                // Progress of 70 dismisses the dialog; 40 shows it if it is not already showing. A
                // new page load starting at low progress can therefore show it again.
                if (newProgress > 65) {
                    loadingDialog!!.dismiss()
                } else if (!loadingDialog!!.isShowing) {
                    loadingDialog!!.show()
                }
            }
        })
    }

    override fun initData() {
        // finish() does not stop this method; the let below is simply skipped when extras are
        // null.
        if (intent.extras == null) finish()
        intent.extras?.let {
            findViewById<MWebView>(R.id.mwv_detail_com).loadUrl(it.getString(Constant.INTENT_EXTRA_URL))
            findViewById<TextView>(R.id.tv_title_detail).text = it.getString(Constant.INTENT_EXTRA_TITLE)
        }
    }



    override fun getLayoutResId(): Int {
        return R.layout.activity_detail;
    }
}
