/*
 * Shows a dialog that cannot be cancelled, whose start button launches a rewarded ad through
 * TTReward for the given Activity. setCon must be called after construction to wire that button.
 * Because Back and outside touches are disabled, the dialog closes only when the ad closes or no
 * ad is available.
 */
package com.dn.helper.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

import com.dn.helper.R
import com.dn.helper.tt.RewardAdListener
import com.dn.helper.tt.TTReward

class SpeedDialog(context: Context?):Dialog(context!!,R.style.dialog_base) {
    init {
        setContentView(R.layout.speed_layout)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun setCon(ac: Activity){
        // findViewById succeeds because init already set the content view.
        findViewById<TextView>(R.id.tv_start_ad).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                TTReward(ac, "YOUR_REWARD_CODE_ID", "",object : RewardAdListener{
                    override fun onADShow(msg: String) {

                    }

                    override fun onADClose() {
                        // This is one of two exits, as cancelling is turned off.
                        dismiss()
                    }

                    override fun onADClick(msg: String) {

                    }

                    override fun onADVerify(s1: Boolean, i: Int, s2: String) {

                    }

                    override fun onNoAD(msg: String?) {
                        dismiss()
                    }


                })
            }
        })
    }
}
