/*
 * Builds a home screen whose content list carries a header view with two horizontal strips of menu
 * entries and a banner ad slot. initView sets up the views and the header, and initData creates
 * the two strip adapters and fills them. Entries come from Constant.CONFIG: middle_menu feeds the
 * first strip and middle_advertisement feeds the picture strip. Tapping any entry opens
 * DetailActivity with that entry's title and URL. initData dereferences the strip RecyclerViews
 * set in initView, so initView has to run first.
 */
package com.dn.helper.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dn.helper.Constant
import com.dn.helper.R
import com.dn.helper.activity.DetailActivity
import com.dn.helper.adapter.HomeHeaderAdapter
import com.dn.helper.adapter.JQuickAdapter
import com.dn.helper.adapter.VH
import com.dn.helper.entity.MenuEntity
import com.dn.helper.tt.TTBanner
import com.mr.baselib.base.BaseFragment
import com.mr.baselib.util.image.loadWithCircle
import com.mr.baselib.util.image.loadWithRound

class FirstFragment : BaseFragment() {
    /**
     * The adapter built in initData holds this same list, so setData fills it in place and then
     * calls notifyDataSetChanged to show the new rows.
     */
    private val mMenuData = arrayListOf<MenuEntity>()

    private val mPicMenuData = arrayListOf<MenuEntity>()

    /**
     * Created in initData. setData uses them with !!, so it must only run after both are built.
     */
    private var mMenueAdapter: JQuickAdapter<MenuEntity>? = null
    private var mPicMenuAdapter: JQuickAdapter<MenuEntity>? = null
    private var fl_ad_home_part: FrameLayout? = null
    private var mHomeHeaderAdapter: HomeHeaderAdapter? = null
    private var mList : ArrayList<String>? = null
    private var rv_menu_layout: RecyclerView? = null
    private var rv_pic_layout: RecyclerView? = null

    override fun initView() {
        // With no config loaded, the red image gets no click listener and does nothing when
        // tapped.
        Constant.CONFIG?.let {
            requireView().findViewById<ImageView>(R.id.iv_red_layout)
                .setOnClickListener(FirstFragmentRedEnvelopeClickListener(it, this))
        }
        mList = arrayListOf();
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rv_content_layout).layoutManager = linearLayoutManager
        // The list starts empty and is the content adapter's own data, so rows added to mList
        // later belong to this adapter.
        mHomeHeaderAdapter = HomeHeaderAdapter(mList!!)
        requireView().findViewById<RecyclerView>(R.id.rv_content_layout).adapter = mHomeHeaderAdapter
        // The menu rows and the ad slot live in a header view of the content list
        val header = LayoutInflater.from(context).inflate(R.layout.fragment_first_header, requireView().findViewById<RecyclerView>(R.id.rv_content_layout), false)
        // These lookups go through the header view, not requireView(). The header is inflated with
        // attachToRoot false, so it is not yet in the fragment's view tree.
        fl_ad_home_part = header.findViewById(R.id.fl_ad_home_part)
        rv_menu_layout = header.findViewById(R.id.rv_menu_layout)
        val menuLinearLayoutManager = LinearLayoutManager(context)
        menuLinearLayoutManager.orientation = RecyclerView.HORIZONTAL
        // Both strips scroll sideways inside a vertically scrolling content list.
        rv_menu_layout!!.layoutManager = menuLinearLayoutManager
        rv_pic_layout = header.findViewById(R.id.rv_pic_layout)
        val picMenuLinearLayoutManager = LinearLayoutManager(context)
        picMenuLinearLayoutManager.orientation = RecyclerView.HORIZONTAL
        rv_pic_layout!!.layoutManager = picMenuLinearLayoutManager
        mHomeHeaderAdapter!!.setHeaderView(header)

        // The banner is given fl_ad_home_part, so it must be created after that view is found in
        // the header.
        TTBanner(activity, "YOUR_BANNER_AD_ID", fl_ad_home_part, FirstFragmentBannerListener())
    }

    override fun initData() {
        mMenueAdapter = object : JQuickAdapter<MenuEntity>(mMenuData) {
            override fun convert(holder: VH, data: MenuEntity, position: Int) {
                holder.setText(R.id.tv_menu_name, data.menu_name)
                val ivLogo = holder.getView<ImageView>(R.id.iv_menu_logo)
                ivLogo.loadWithCircle(data.menu_icon)
                // Each row gets its own listener that captures that row's data, so a tap opens the
                // entry bound at that moment.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val bundle = Bundle().apply {
                            putString(Constant.INTENT_EXTRA_TITLE, data.menu_name)
                            putString(Constant.INTENT_EXTRA_URL, data.menu_url)
                        }
                        // If the fragment is detached, activity is null and the tap is ignored
                        // instead of crashing.
                        activity?.let {
                            startActivity(
                                Intent(
                                    it,
                                    DetailActivity::class.java
                                ).putExtras(bundle)
                            )
                        }
                    }

                })
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_menu_layout;
            }
        }
        // rv_menu_layout is only assigned in initView. If initView has not run, the !! throws.
        rv_menu_layout!!.adapter = mMenueAdapter

        mPicMenuAdapter = object : JQuickAdapter<MenuEntity>(mPicMenuData) {
            override fun convert(holder: VH, data: MenuEntity, position: Int) {
                // Picture entries use the ad_name, ad_img and ad_url fields, not the menu_* fields
                // used by the first strip.
                holder.setText(R.id.tv_pic_menu_name, data.ad_name)
                val ivLogo = holder.getView<ImageView>(R.id.iv_pic_menu_logo)
                ivLogo.loadWithRound(data.ad_img, 5)
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val bundle = Bundle().apply {
                            putString(Constant.INTENT_EXTRA_TITLE, data.ad_name)
                            putString(Constant.INTENT_EXTRA_URL, data.ad_url)
                        }
                        activity?.let {
                            startActivity(
                                Intent(
                                    it,
                                    DetailActivity::class.java
                                ).putExtras(bundle)
                            )
                        }
                    }

                })
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_pic_menu_layout;
            }
        }
        rv_pic_layout!!.adapter = mPicMenuAdapter
        // Runs after both adapters are attached, so the notify calls in setData reach adapters
        // that are already displayed.
        setData()
    }

    private fun setData() {
        Constant.CONFIG?.let {
            it.middle_menu?.let {
                // Items are appended, not replaced. A fresh instance starts empty, so a config
                // with 3 middle_menu entries gives 3 rows after one call.
                for (menu in it){
                    mMenuData.add(menu)
                }
            }
        }
        // Runs even when config or middle_menu is null, leaving the strip empty.
        mMenueAdapter!!.notifyDataSetChanged()

        Constant.CONFIG?.let {
            it.middle_advertisement?.let {
                for (menu in it){
                    mPicMenuData.add(menu)
                }
            }
        }
        mPicMenuAdapter!!.notifyDataSetChanged()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_first;
    }

    companion object {
        /**
         * The arguments bundle is empty, so nothing is passed in and all content comes from
         * Constant.CONFIG.
         */
        fun newInstance(): FirstFragment {

            val args = Bundle()

            val fragment = FirstFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
