/*
 * About screen showing the app name with its version name, and a back button that closes it.
 */
package com.dn.helper.activity

import android.widget.TextView
import com.dn.helper.R
import com.mr.baselib.base.BaseActivity
import com.mr.baselib.util.HConfigUtil

class AboutActivity : BaseActivity() {
    override fun initView() {
        findViewById<TextView>(R.id.tv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        // The app name and version are joined with one space, so version "1.2" shows as "AppName
        // 1.2".
        findViewById<TextView>(R.id.tv_version).text = getString(R.string.app_name) + " " + HConfigUtil.getVersionName(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_about
    }
}
