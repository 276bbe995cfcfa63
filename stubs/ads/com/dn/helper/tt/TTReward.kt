// Stand-in for the ad network's reward video SDK, which can't be had here: it "plays" at once,
// reporting onADShow and then onADClose.
package com.dn.helper.tt

import android.app.Activity

class TTReward(activity: Activity, codeId: String, userId: String, listener: RewardAdListener) {
    init {
        listener.onADShow(codeId)
        listener.onADClose()
    }
}
