/*
 * Callbacks for a rewarded ad: show, close, click, verify and no-fill.
 */
package com.dn.helper.tt

interface RewardAdListener {
    fun onADShow(msg: String)
    fun onADClose()
    fun onADClick(msg: String)
    fun onADVerify(s1: Boolean, i: Int, s2: String)
    fun onNoAD(msg: String?)
}
