/*
 * Shows the progress layout as a dialog that Back can cancel but an outside touch cannot.
 */
package com.dn.helper.dialog

import android.app.Dialog
import android.content.Context

import com.dn.helper.R

class LoadDialog(context: Context?) : Dialog(context!!, R.style.dialog_base) {

    init {
        setContentView(R.layout.progress_layout)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }

}
