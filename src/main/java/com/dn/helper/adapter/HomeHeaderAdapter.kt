/*
 * Feeds a RecyclerView with a list of strings plus an optional header view and footer view, placed
 * at the first and last positions. getItemCount adds one slot for each attached view.
 * getItemViewType maps a position to one of three type constants. onCreateViewHolder then wraps
 * the stored header or footer view as it is, or inflates the menu item layout for content rows.
 */
package com.dn.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dn.helper.R

/**
 * 其可以设置头部和尾部。
 */
class HomeHeaderAdapter(list: ArrayList<String>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    val ITEM_TYPE_HEADER = 0
    val ITEM_TYPE_CONTENT = 1
    val ITEM_TYPE_FOOTER = 2

    /**
     * Null means no header slot exists; once set, the same view instance backs the header holder.
     */
    private var mHeaderView: View? = null

    private var mFooterView: View? = null

    /**
     * Holds the constructor's list itself rather than a copy, so later changes to that list show
     * up in the count.
     */
    private val mDatas: List<String>

    init {
        this.mDatas = list
    }

    fun getHeaderView(): View? {
        return mHeaderView
    }

    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        // The header takes position 0, so every content row shifts down by one.
        notifyItemInserted(0)
    }

    fun getFooterView(): View? {
        return mFooterView
    }

    fun setFooterView(footerView: View) {
        mFooterView = footerView
        // The footer is stored first, so itemCount already includes it and itemCount - 1 is its
        // own slot; for example, 3 strings with a header give 5 and insert at 4.
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount(): Int {
        //添加 头 或者 尾，Item的数量需要加1。
        return if (mHeaderView == null && mFooterView == null) {
            mDatas.size
        } else if (mHeaderView == null && mFooterView != null || mHeaderView != null && mFooterView == null) {
            // Exactly one extra view is attached; for example, 3 strings plus a header give 4.
            mDatas.size + 1
        } else {
            // Both views are attached, so 3 strings give 5.
            mDatas.size + 2
        }

    }

    /**
     * 指定类型ITEM的类型。
     */
    override fun getItemViewType(position: Int): Int {
        // With no extra views, every position is a content row.
        return if (mHeaderView == null && mFooterView == null) {
            ITEM_TYPE_CONTENT
        } else {
            if (position == 0) {
                ITEM_TYPE_HEADER
            } else if (position == itemCount - 1) {
                ITEM_TYPE_FOOTER
            } else {
                ITEM_TYPE_CONTENT
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_TYPE_CONTENT) {
            if (holder is ListHolder) {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // If the matching view is null, a header or footer type falls through to the inflated
        // content layout.
        if (mHeaderView != null && viewType == ITEM_TYPE_HEADER) {
            holder = ListHolder(mHeaderView!!)
        } else if (mFooterView != null && viewType == ITEM_TYPE_FOOTER) {
            holder = ListHolder(mFooterView!!)
        } else {
            // attachToRoot is false because RecyclerView attaches the row itself, while the parent
            // still supplies layout params.
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_layout, parent, false)
            holder = ListHolder(itemView)
        }
        return holder
    }

    /**
     * Declared inner so it can compare its view against the adapter's header and footer fields.
     */
    inner class ListHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView) {
            if (itemView == mHeaderView) {

            } else if (itemView == mFooterView) {

            } else {

            }
        }
    }

}
