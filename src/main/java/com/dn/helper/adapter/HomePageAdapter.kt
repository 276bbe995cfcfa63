/*
 * Pager adapter that serves a fixed fragment list, with titles taken from a parallel list by the
 * same index.
 */
package com.dn.helper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mr.baselib.base.BaseFragment

class HomePageAdapter(fm: FragmentManager, private val mFragments: List<BaseFragment>, private val mTitles: List<String>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The page count comes from mFragments only, so mTitles needs at least as many entries or
        // this index throws.
        return mTitles[position]
    }
}
