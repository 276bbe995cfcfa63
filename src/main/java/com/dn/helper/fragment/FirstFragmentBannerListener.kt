/*
 * Implements each AdListener callback with an empty body, so banner show, click, no-ad and load
 * events are ignored.
 */
package com.dn.helper.fragment

import android.view.View

import com.dn.helper.tt.AdListener

class FirstFragmentBannerListener internal constructor() : AdListener {
    override fun onADShow(msg: String?) {
    }

    override fun onADClick(msg: String?) {
    }

    override fun onNoAD(error: String?) {
    }

    override fun onADLoad(view: View?) {
    }
}
