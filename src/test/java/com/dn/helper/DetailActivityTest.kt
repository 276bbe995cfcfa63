package com.dn.helper

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.dn.helper.activity.DetailActivity
import com.dn.helper.widget.MWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    private fun start(extras: Bundle?): DetailActivity {
        val intent = Intent(Intent.ACTION_VIEW)
        extras?.let { intent.putExtras(it) }
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsPageFromExtrasWithLoadingAndLinkHandling() {
        val activity = start(Bundle().apply {
            putString(Constant.INTENT_EXTRA_TITLE, "天气")
            putString(Constant.INTENT_EXTRA_URL, "http://h/weather")
        })
        val title = activity.findViewById<TextView>(R.id.tv_title_detail)
        assertEquals("天气", title.text)
        val web = shadowOf(activity.findViewById<MWebView>(R.id.mwv_detail_com))
        assertEquals("http://h/weather", web.lastLoadedUrl)

        web.webChromeClient.onProgressChanged(null, 30)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        web.webChromeClient.onProgressChanged(null, 65)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        web.webChromeClient.onProgressChanged(null, 66)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val client = web.webViewClient
        assertFalse(client.shouldOverrideUrlLoading(null, "http://h/next"))
        assertFalse(client.shouldOverrideUrlLoading(null, "ftp://h/file"))
        assertTrue(client.shouldOverrideUrlLoading(null, "weixin://wap/pay?prepay=1"))
        val weixin = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, weixin.action)
        assertEquals("weixin://wap/pay?prepay=1", weixin.dataString)
        assertTrue(client.shouldOverrideUrlLoading(null, "intent://open#Intent;scheme=taobao;package=com.taobao;component=com.taobao/.Main;end"))
        val app = nextStarted()!!
        assertEquals("taobao://open", app.dataString)
        assertNull(app.component)
        assertTrue(client.shouldOverrideUrlLoading(null, "alipays://platformapi/startApp"))
        assertNull(nextStarted())

        title.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closesWithoutExtras() {
        assertTrue(start(null).isFinishing)
    }
}
