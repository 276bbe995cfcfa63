package com.dn.helper

import com.dn.helper.server.HelperServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val server = HelperServer()

    @After
    fun tearDown() {
        Constant.CONFIG = null
        server.stop()
    }

    @Test
    fun launcherLoadsConfigAndOpensHome() {
        Constant.CONFIG_URL = server.url("/api/app_info/home.html")
        assertEquals(listOf("推荐", "影视", "小说"), launchApp().tabTitles())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedLoadToastsAndStillOpensHome() {
        Constant.CONFIG_URL = server.url("/api/app_info/missing.html")
        assertEquals(listOf("推荐"), launchApp().tabTitles())
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast())
        assertNull(Constant.CONFIG)
    }
}
