/*
 * Hosts the main screen: a bottom bar of three text tabs, a fragment container and a one-time
 * check for a download offer. initData sets the home tab's look, shows the home fragment and wires
 * the find and down tabs. On first launch, checkDown loads a page in an off-screen web view and
 * passes its body to JsInterface. If that body is JSON with code 1, its data goes into
 * Constant.DOWN and DownActivity opens.
 */
package com.dn.helper.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.dn.helper.Constant
import com.dn.helper.R
import com.dn.helper.dialog.LoadDialog
import com.dn.helper.entity.DownRequestEntity
import com.dn.helper.fragment.DownFragment
import com.dn.helper.fragment.HomeFragment
import com.dn.helper.widget.MWebView
import com.google.gson.Gson
import com.mr.baselib.base.BaseActivity
import com.mr.baselib.base.BaseFragment
import com.mr.baselib.util.toast
import com.mr.baselib.util.prefrence.getSpValue
import com.mr.baselib.util.prefrence.putSpValue

import org.json.JSONException
import org.json.JSONObject

class MainActivity : BaseActivity(), View.OnClickListener {

    private val mHomeFragment: BaseFragment = HomeFragment.newInstance()

    private val mDownFragment: BaseFragment = DownFragment.newInstance()

    /**
     * Set in initData before any switch, because switchContent reads it as the fragment to hide.
     */
    private lateinit var mPreFragment: Fragment

    private lateinit var tv_home: TextView
    private lateinit var tv_find: TextView
    private lateinit var tv_down: TextView

    /**
     * Time of the previous back press in epoch milliseconds, starting at 0 so the first press
     * never exits.
     */
    var lastTime: Long = 0

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        tv_home = findViewById(R.id.tv_home)
        tv_find = findViewById(R.id.tv_find)
        tv_down = findViewById(R.id.tv_down)
        tv_home.setOnClickListener(this)
    }

    override fun initData() {
        mPreFragment = mHomeFragment
        setDrawable(tv_home)
        switchFragment(tv_home.id)

        val config = Constant.CONFIG
        if (config != null)
            tv_find.setOnClickListener(FindClickListener(config, this));

        tv_down.setOnClickListener {
            startActivity(Intent(this, DownActivity::class.java))
        }

        // The "First" flag defaults to true, so the check runs on first launch and not again once
        // checkDown has stored false.
        if (getSpValue("First", true)) {
            checkDown()
        }
    }

    override fun isUseFullScreenMode(): Boolean {
        return false
    }

    /**
     * Resets home and down to gray unselected icons, then paints tv black. Only home and down get
     * a selected icon; tv_find's look is never changed here.
     */
    private fun setDrawable(tv: TextView) {
        tv_home.setTextColor(resources.getColor(R.color.font_gray_light))
        val home = resources.getDrawable(R.drawable.ic_home_unselect)
        tv_home.setCompoundDrawablesWithIntrinsicBounds(null, home, null, null)

        tv_down.setTextColor(resources.getColor(R.color.font_gray_light))
        val down = resources.getDrawable(R.drawable.ic_down_unselect)
        tv_down.setCompoundDrawablesWithIntrinsicBounds(null, down, null, null)

        tv.setTextColor(resources.getColor(R.color.font_black))

        if (tv.id == tv_home.id) {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.ic_home_select), null, null)
        } else if (tv.id == tv_down.id) {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.ic_down_select), null, null)
        }

    }

    private fun switchFragment(resId: Int) {
        when (resId) {
            R.id.tv_home -> {
                switchContent(mPreFragment, mHomeFragment)
            }
        }
    }

    /**
     * mPreFragment is updated before the transaction is built. On the first call, from and to are
     * both mHomeFragment and not yet added, so nothing is hidden and the fragment is added. A
     * later call with an added target only hides and shows.
     */
    private fun switchContent(from: Fragment?, to: Fragment) {
        mPreFragment = to
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (from != null) {
            if (from.isAdded) {
                beginTransaction.hide(from)
            }
        }
        if (!to.isAdded) {
            beginTransaction.add(R.id.fl_content_part, to).commitAllowingStateLoss()
        } else {
            beginTransaction.show(to).commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {
        v as TextView
        setDrawable(v)
        switchFragment(v.id)
    }

    @SuppressLint("JavascriptInterface")
    private fun checkDown() {
        val context = this
        val dialog = LoadDialog(context)
        dialog.show()
        val webView = MWebView(context, null)
        webView.loadUrl("https://mob.app-helper.example/api/app_info/download.html")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hand the page body over to JsInterface.onHtml
                webView.loadUrl("javascript:window.js.onHtml(document.body.innerHTML);")
                dialog.dismiss()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {

        }
        webView.addJavascriptInterface(JsInterface(context), "js")

        // Stored as soon as loading starts, so a failed or non-JSON page is not tried again.
        putSpValue("First", false)
    }

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // Exits only when two presses come less than 1000 ms apart. A press at 5000 and then 5600
        // gives 600 and exits; 5000 then 6200 gives 1200, so the toast shows again.
        if (currentTimeMillis - lastTime < 1000) {
            super.onBackPressed()
        } else {
            toast("再按一次退出APP")
        }
        lastTime = currentTimeMillis
    }

    class JsInterface(private val mContext: Context) {
        @JavascriptInterface
        fun onHtml(html: String) {
            // The body text must itself be a JSON object; anything else returns without action.
            val obj = try { JSONObject(html) } catch (e: JSONException) { return }
            val code = obj.opt("code")
            // opt gives the parsed value, so only an integer 1 matches. A string "1" or a double
            // 1.0 falls through and nothing happens.
            when (code) {
                1 -> {
                    val entity = Gson().fromJson(obj.toString(), DownRequestEntity::class.java)
                    if (entity != null) {
                        Constant.DOWN = entity.data

                        mContext.startActivity(Intent(mContext, DownActivity::class.java))
                    }
                }
            }
        }
    }
}
