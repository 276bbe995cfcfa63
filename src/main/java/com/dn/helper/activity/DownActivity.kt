/*
 * Hosts a DownFragment in the fl_down_part container. The back button closes the screen and the
 * about button opens AboutActivity.
 */
package com.dn.helper.activity

import android.content.Intent
import android.widget.TextView
import com.dn.helper.R
import com.dn.helper.fragment.DownFragment
import com.mr.baselib.base.BaseActivity

class DownActivity : BaseActivity() {
    override fun initView() {
        findViewById<TextView>(R.id.tv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_about).setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }
    }

    override fun initData() {
        // replace puts a new fragment instance in the container each time initData runs.
        val fragment = DownFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_down_part,
            fragment
        ).commit()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_down;
    }

}
