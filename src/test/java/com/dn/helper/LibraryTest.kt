package com.dn.helper

import android.view.View
import android.widget.ImageView
import com.dn.helper.activity.AboutActivity
import com.dn.helper.dialog.SpeedDialog
import com.mr.baselib.util.HConfigUtil
import com.mr.baselib.util.encry.EncodeUtils
import com.mr.baselib.util.image.loadWithList
import com.norvalix.house.net.MHClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun baseActivitySetsStatusBarAndCancelsItsScopeOnDestroy() {
        val controller = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(context.getColor(R.color.color_normal), activity.window.statusBarColor)
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, activity.window.decorView.systemUiVisibility)
        val job: Job = activity.launch { kotlinx.coroutines.delay(60_000) }
        controller.pause().stop().destroy()
        assertTrue(job.isCancelled)
    }

    @Test
    fun speedDialogClosesWhenRewardAdCloses() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val dialog = SpeedDialog(activity)
        dialog.setCon(activity)
        dialog.show()
        dialog.findViewById<View>(R.id.tv_start_ad).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun configUtilReadsPackageDeviceAndPaths() {
        assertEquals(1, HConfigUtil.getVersionCode(context))
        assertEquals("1.0", HConfigUtil.getVersionName(context))
        assertEquals("127.0.0.1", HConfigUtil.intIP2StringIP(0x0100007f))
        assertEquals("", HConfigUtil.getImei(context))
        val id = HConfigUtil.GetDeviceId(context)
        assertTrue(id.isNotEmpty())
        assertEquals(id, HConfigUtil.GetDeviceId(context))

        assertEquals(context.filesDir.absolutePath + "/MH/", HConfigUtil.getRootDirPath(context))
        ShadowEnvironment.setExternalStorageState("mounted")
        val root = HConfigUtil.getRootDirPath(context)
        assertEquals(android.os.Environment.getExternalStorageDirectory().absolutePath + "/", root)
        val mac = HConfigUtil.getMacAddress(context)
        assertEquals(mac, File(root + "data/.systemmac").readText())
    }

    @Test
    fun encodeUtilsEncodeAndDecode() {
        assertEquals("aGk/Pz8=", EncodeUtils.base64EncodeToString("hi???"))
        assertEquals("hi???", EncodeUtils.base64DecodeToString("aGk/Pz8="))
        assertEquals("&lt;a href=&#39;x&#39;&gt;&amp;&quot;", EncodeUtils.htmlEncode("<a href='x'>&\""))
        assertEquals("a+b%26c%E4%B8%AD", EncodeUtils.urlEncode("a b&c中"))
        assertEquals("a b&c中", EncodeUtils.urlDecode("a+b%26c%E4%B8%AD"))
    }

    @Test
    fun clientCallsEachServiceMethodAndImagesLoad() {
        val server = MockWebServer()
        repeat(5) { server.enqueue(MockResponse().setBody("""{"code":1}""")) }
        val service = MHClient.service
        assertEquals("""{"code":1}""", service.getData(server.url("/get").toString()).blockingFirst().string())
        assertEquals(1, service.postData(server.url("/post").toString(), mutableMapOf("a" to "1")).blockingFirst().get("code").asInt)
        service.putData(server.url("/put").toString(), RequestBody.create(MediaType.get("text/plain"), "u")).blockingFirst()
        service.deleteData(server.url("/del").toString(), mutableMapOf("id" to "7")).blockingFirst()
        service.updateFile(server.url("/up").toString(), MultipartBody.Part.createFormData("f", "f.txt", RequestBody.create(null, "x"))).blockingFirst()
        val requests = (1..5).map { server.takeRequest() }
        assertEquals(listOf("GET /get", "POST /post", "PUT /put", "DELETE /del", "POST /up"), requests.map { "${it.method} ${it.path}" })
        assertEquals("a=1", requests[1].body.readUtf8())
        assertEquals("u", requests[2].body.readUtf8())
        assertEquals("id=7", requests[3].body.readUtf8())
        assertTrue(requests[4].getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        assertTrue(ShadowLog.getLogsForTag("NET").none { "a=1" in it.msg })

        server.enqueue(MockResponse().setResponseCode(404))
        ImageView(context).loadWithList(server.url("/logo.png").toString())
        assertEquals("/logo.png", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        server.shutdown()
    }
}
