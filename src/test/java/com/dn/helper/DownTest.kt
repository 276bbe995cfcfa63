package com.dn.helper

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dn.helper.activity.AboutActivity
import com.dn.helper.activity.DownActivity
import com.dn.helper.entity.DownEntity
import com.google.gson.Gson
import com.mr.baselib.util.HConfigUtil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        Constant.DOWN = null
        server.shutdown()
    }

    private fun startWithDown(): DownActivity {
        Constant.DOWN = Gson().fromJson("""{"name":"助手","download":"${server.url("/app/helper.apk")}"}""", DownEntity::class.java)
        val activity = Robolectric.buildActivity(DownActivity::class.java).setup().get()
        assertEquals("助手", activity.findViewById<TextView>(R.id.tv_down_name).text)
        activity.findViewById<View>(R.id.tv_down_start).performClick()
        return activity
    }

    @Test
    fun downloadsAndHandsFileToInstaller() {
        server.enqueue(MockResponse().setBody(Buffer().write(byteArrayOf(0x50, 0x4b, 3, 4))))
        val activity = startWithDown()
        var intent: Intent? = null
        idleUntil { intent = nextStarted(); intent != null }

        assertEquals("/app/helper.apk", server.takeRequest().path)
        val file = File(Constant.DOWN!!.filePath)
        assertEquals(File(HConfigUtil.getRootDirPath(activity), "helper.apk"), file)
        assertEquals(listOf<Byte>(0x50, 0x4b, 3, 4), file.readBytes().toList())
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals("application/vnd.android.package-archive", intent!!.type)
        assertEquals("content://com.dn.helper.fileprovider/files/MH/helper.apk", intent!!.dataString)
        assertTrue(intent!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun failedDownloadSaysSo() {
        server.enqueue(MockResponse().setResponseCode(404))
        startWithDown()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast())
        assertEquals("", Constant.DOWN!!.filePath)
        assertNull(nextStarted())
    }

    @Test
    fun withoutDownSaysNothingToDownloadAndShowsAbout() {
        val activity = Robolectric.buildActivity(DownActivity::class.java).setup().get()
        assertEquals("暂无可下载的应用", activity.findViewById<TextView>(R.id.tv_down_name).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_down_start).visibility)

        activity.findViewById<View>(R.id.tv_about).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, nextStarted()).setup().get()
        assertEquals("小助手 1.0", about.findViewById<TextView>(R.id.tv_version).text)
        about.findViewById<View>(R.id.tv_back).performClick()
        assertTrue(about.isFinishing)
        activity.findViewById<View>(R.id.tv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
