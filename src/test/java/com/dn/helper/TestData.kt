package com.dn.helper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.dn.helper.activity.MainActivity
import com.dn.helper.entity.HomeEntity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

fun homeConfig(): HomeEntity = Gson().fromJson(
    """{"app_find_links":"http://h/find","app_search_links":"http://h/search","app_redenvelope_links":"http://h/red",
    "top_menu":[{"menu_name":"影视","menu_url":"http://h/tv"},{"menu_name":"小说","menu_url":"http://h/book"}],
    "middle_menu":[{"menu_name":"天气","menu_url":"http://h/weather"}],
    "middle_advertisement":[{"ad_name":"优惠","ad_url":"http://h/sale"}]}""", HomeEntity::class.java)

fun idleUntil(done: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out")
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Starts the app from its launcher activity, as the host does, and returns the MainActivity it opens. */
@Suppress("UNCHECKED_CAST")
fun launchApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val launcher = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
    var intent: Intent? = null
    idleUntil { intent = nextStarted(); intent != null }
    assertTrue(launcher.isFinishing)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

fun MainActivity.tabTitles(): List<String> {
    val tabs = findViewById<TabLayout>(R.id.tl_part_layout)!!
    return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
}
