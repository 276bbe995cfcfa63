package com.dn.helper

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.util.H5PayResultModel
import com.dn.helper.activity.DetailActivity
import com.dn.helper.activity.DownActivity
import com.dn.helper.activity.MainActivity
import com.dn.helper.fragment.WebFragment
import com.dn.helper.fragment.WebFragmentPayCallback
import com.dn.helper.fragment.WebFragmentWebViewClient
import com.dn.helper.server.HelperServer
import com.dn.helper.widget.MWebView
import com.mr.baselib.util.prefrence.getSpValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

@Implements(android.webkit.WebView::class)
class RecordingWebView : ShadowWebView() {
    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        last = this
    }

    companion object {
        var last: RecordingWebView? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class HomeTest {
    @Before
    fun setUp() {
        Constant.CONFIG = homeConfig()
    }

    @After
    fun tearDown() {
        Constant.CONFIG = null
        Constant.DOWN = null
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun assertOpensDetail(view: View, url: String, title: String = "") {
        view.performClick()
        val intent = nextStarted()!!
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        assertEquals(url, intent.getStringExtra(Constant.INTENT_EXTRA_URL))
        assertEquals(title, intent.getStringExtra(Constant.INTENT_EXTRA_TITLE))
    }

    @Test
    fun homeShowsConfigTabsAndMenus() {
        val activity = start()
        assertEquals(listOf("推荐", "影视", "小说"), activity.tabTitles())

        val menu = activity.findViewById<RecyclerView>(R.id.rv_menu_layout).getChildAt(0)
        assertEquals("天气", menu.findViewById<TextView>(R.id.tv_menu_name).text)
        assertOpensDetail(menu, "http://h/weather", "天气")
        val picMenu = activity.findViewById<RecyclerView>(R.id.rv_pic_layout).getChildAt(0)
        assertEquals("优惠", picMenu.findViewById<TextView>(R.id.tv_pic_menu_name).text)
        assertOpensDetail(picMenu, "http://h/sale", "优惠")

        activity.findViewById<View>(R.id.tv_down).performClick()
        assertEquals(DownActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun configLinksOpenDetail() {
        val activity = start()
        assertOpensDetail(activity.findViewById(R.id.iv_red_layout), "http://h/red")
        assertOpensDetail(activity.findViewById(R.id.iv_search), "http://h/search")
        assertOpensDetail(activity.findViewById(R.id.tv_find), "http://h/find")
    }

    @Test
    fun webTabLoadsItsAddressAndHandlesLinks() {
        val home = start().supportFragmentManager.fragments[0]
        val web = home.childFragmentManager.fragments.filterIsInstance<WebFragment>()[0]
        val shadow = shadowOf(web.requireView().findViewById<MWebView>(R.id.mwv_content))
        assertEquals("http://h/tv", shadow.lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.requireView().findViewById<MWebView>(R.id.mwv_content).settings.mixedContentMode)

        val client = shadow.webViewClient
        assertFalse(client.shouldOverrideUrlLoading(null, "https://h/page"))
        assertTrue(client.shouldOverrideUrlLoading(null, "weixin://wap/pay?prepay=1"))
        assertEquals(Intent.ACTION_VIEW, nextStarted()!!.action)
        assertTrue(client.shouldOverrideUrlLoading(null, "intent://open#Intent;scheme=taobao;package=com.taobao;end"))
        assertEquals("com.taobao", nextStarted()!!.`package`)
        assertTrue(client.shouldOverrideUrlLoading(null, "unknown://x"))
        assertNull(nextStarted())

        val paid = H5PayResultModel().apply { returnUrl = "https://h/paid"; resultCode = "6001" }
        WebFragmentPayCallback(client as WebFragmentWebViewClient).onPayResult(paid)
        assertEquals("https://h/paid", shadow.lastLoadedUrl)
        WebFragmentPayCallback(WebFragmentWebViewClient(WebFragment.newInstance("http://h/tv"))).onPayResult(paid)
    }

    @Test
    fun firstRunChecksDownloadOnce() {
        Constant.CONFIG = null
        val activity = start()
        val web = RecordingWebView.last!!
        assertEquals("https://mob.app-helper.example/api/app_info/download.html", web.lastLoadedUrl)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        web.webViewClient.onPageFinished(null, web.lastLoadedUrl)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("javascript:window.js.onHtml(document.body.innerHTML);", web.lastLoadedUrl)
        assertFalse(activity.getSpValue("First", true))

        val js = web.getJavascriptInterface("js") as MainActivity.JsInterface
        js.onHtml("""{"code":0,"msg":"none"}""")
        js.onHtml("<h1>offline</h1>")
        js.onHtml("""{"msg":"error"}""")
        assertNull(Constant.DOWN)
        assertNull(nextStarted())
        val server = HelperServer()
        js.onHtml(java.net.URL(server.url("/api/app_info/download.html")).readText())
        assertEquals(server.url("/helper.apk"), Constant.DOWN!!.download)
        server.stop()
        assertEquals(DownActivity::class.java.name, nextStarted()!!.component!!.className)

        RecordingWebView.last = null
        start()
        assertNull(RecordingWebView.last)
    }

    @Test
    fun backTwiceWithinASecondLeaves() {
        val activity = start()
        activity.onBackPressed()
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
