/*
 * Shows one web page in an MWebView. newInstance stores the URL under the "Address" argument,
 * initView attaches the client pair, and initData loads the stored URL.
 */
package com.dn.helper.fragment

import android.os.Bundle

import com.dn.helper.R
import com.dn.helper.widget.MWebView
import com.mr.baselib.base.BaseFragment

//首页 导航界面
class WebFragment : BaseFragment() {
    companion object {
        fun newInstance(url: String): WebFragment {
            val args = Bundle()
            val fragment = WebFragment()
            args.putString("Address", url)
            fragment.arguments = args
            return fragment

        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_web
    }

    /**
     * The clients are set before initData loads, so the first navigation already goes through
     * WebFragmentWebViewClient.
     */
    override fun initView() {
        requireView().findViewById<MWebView>(R.id.mwv_content).apply {
            webViewClient = WebFragmentWebViewClient(this@WebFragment)
            webChromeClient = WebFragmentChromeClient()
        }
    }

    override fun initData() {
        requireView().findViewById<MWebView>(R.id.mwv_content).apply {
            // A fragment created without arguments throws here instead of loading.
            arguments?.apply {
                loadUrl(getString("Address"))
            } ?: throw NullPointerException()
        }
    }
}
