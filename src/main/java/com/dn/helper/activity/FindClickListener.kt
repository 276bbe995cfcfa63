/*
 * Click handler for the bottom "find" entry that opens DetailActivity, passing the link from the
 * given HomeEntity as the URL extra.
 */
package com.dn.helper.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dn.helper.Constant
import com.dn.helper.entity.HomeEntity

//底部发现点击
internal class FindClickListener(private val entity: HomeEntity, private val owner: MainActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        // An empty title is sent, not a missing one, so DetailActivity gets a non-null string.
        bundle.putString(Constant.INTENT_EXTRA_TITLE, "")
        bundle.putString(Constant.INTENT_EXTRA_URL, entity.app_find_links)
        val intent = Intent(owner, DetailActivity::class.java)
        intent.putExtras(bundle)
        owner.startActivity(intent)
    }
}
