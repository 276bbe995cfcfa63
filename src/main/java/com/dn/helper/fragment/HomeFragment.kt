/*
 * Builds the home screen's tab pager: a fixed first tab backed by FirstFragment, then one
 * WebFragment tab per top menu entry in Constant.CONFIG. initView fills the title and fragment
 * lists and wires the search icon. initData must run afterwards, because it hands both lists to
 * HomePageAdapter and binds the TabLayout to the ViewPager.
 */
package com.dn.helper.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager

import com.dn.helper.Constant
import com.dn.helper.R
import com.dn.helper.adapter.HomePageAdapter
import com.google.android.material.tabs.TabLayout
import com.mr.baselib.base.BaseFragment

//首页界面
class HomeFragment : BaseFragment() {
    /**
     * Kept index-aligned with mFragmentList, so entry i is the tab label for fragment i.
     */
    private val title = ArrayList<String>()
    private val mFragmentList = ArrayList<BaseFragment>()
    private var mHomePageAdapter: HomePageAdapter? = null

    companion object {
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        title.add("推荐")
        mFragmentList.add(FirstFragment.newInstance())
        // If CONFIG or its top_menu is null, only the fixed first tab exists; with two menu
        // entries there are three tabs.
        Constant.CONFIG?.apply {
            top_menu?.forEach {
                title.add(it.menu_name)
                mFragmentList.add(WebFragment.newInstance(it.menu_url))
            }
        }
        // The search icon gets no listener when CONFIG is null.
        Constant.CONFIG?.apply {
            requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener(
                HomeFragmentClickListener(this, this@HomeFragment))
        }
    }

    override fun initData() {
        mHomePageAdapter =
            HomePageAdapter(childFragmentManager, mFragmentList, title)
        requireView().findViewById<ViewPager>(R.id.vp_cont_layout)
            .apply {
                adapter = mHomePageAdapter
            }.run {
                // A limit equal to the tab count keeps every page alive; for example, three titles
                // keep all three pages and their WebViews loaded.
                offscreenPageLimit = title.size
            }

        requireView().findViewById<TabLayout>(R.id.tl_part_layout)
            .setupWithViewPager(requireView().findViewById(R.id.vp_cont_layout))

        // Passing null removes the selected-tab indicator drawable.
        requireView().findViewById<TabLayout>(R.id.tl_part_layout)
            .setSelectedTabIndicator(null)
    }
}
