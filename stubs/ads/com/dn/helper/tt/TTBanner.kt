// Stand-in for the ad network's banner SDK, which can't be had here: it shows no ad and reports onNoAD.
package com.dn.helper.tt

import android.app.Activity
import android.widget.FrameLayout

class TTBanner(activity: Activity?, codeId: String, container: FrameLayout?, listener: AdListener) {
    init {
        container?.removeAllViews()
        listener.onNoAD("no ad network: $codeId")
    }
}
