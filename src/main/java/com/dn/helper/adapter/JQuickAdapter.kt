/*
 * Generic RecyclerView adapter over a fixed list. Subclasses supply a layout id per view type and
 * bind each item in convert. VH is the shared holder, with typed view lookup and text setting.
 */
package com.dn.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

abstract class JQuickAdapter<T>(private val mDatas: List<T>) : RecyclerView.Adapter<VH>() {

    abstract fun convert(holder: VH, data: T, position: Int)

    abstract fun getLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Passing parent with attachToRoot false keeps the layout params of the item root without
        // adding it to the list twice.
        return VH(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The item is read from the list on every bind, so changes to the backing list show only
        // after the adapter is notified.
        convert(holder, mDatas[position], position)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }
}

class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * T is inferred from the call site, so asking for the wrong view class fails when the result
     * is used.
     */
    fun <T : View> getView(id: Int): T {
        return itemView.findViewById(id)
    }

    fun setText(id: Int, text: CharSequence?) {
        getView<TextView>(id).text = text
    }
}
