package com.dn.helper

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dn.helper.server.HelperServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: the app under Robolectric, its config served by the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private fun RecyclerView.names(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text }

    @Test
    fun start() {
        val server = HelperServer()
        Constant.CONFIG_URL = server.url("/api/app_info/home.html")
        val main = launchApp()
        println("tabs: " + main.tabTitles())
        println("menu: " + main.findViewById<RecyclerView>(R.id.rv_menu_layout).names(R.id.tv_menu_name))
        println("picture menu: " + main.findViewById<RecyclerView>(R.id.rv_pic_layout).names(R.id.tv_pic_menu_name))
        server.stop()
    }
}
