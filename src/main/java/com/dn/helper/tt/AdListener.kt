/*
 * Callbacks for the show, click, no-fill and loaded-view events of an ad.
 */
package com.dn.helper.tt

import android.view.View

interface AdListener {
    fun onADShow(msg: String?)
    fun onADClick(msg: String?)
    fun onNoAD(error: String?)
    fun onADLoad(view: View?)
}
