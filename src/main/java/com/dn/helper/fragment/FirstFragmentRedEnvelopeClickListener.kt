/*
 * On click, opens DetailActivity with an empty title and the entity's red-envelope link as the URL
 * extra, started from the owning FirstFragment.
 */
package com.dn.helper.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dn.helper.Constant
import com.dn.helper.activity.DetailActivity
import com.dn.helper.entity.HomeEntity

//推荐界面红包链接点击
internal class FirstFragmentRedEnvelopeClickListener(private val entity: HomeEntity, private val owner: FirstFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString(Constant.INTENT_EXTRA_TITLE, "")
        bundle.putString(Constant.INTENT_EXTRA_URL, entity.app_redenvelope_links)
        // While the fragment is detached, activity is null and the click does nothing.
        owner.activity?.let {
            val intent = Intent(it, DetailActivity::class.java)
            intent.putExtras(bundle)
            owner.startActivity(intent)
        }
    }
}
