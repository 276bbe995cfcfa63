/*
 * Splash screen that fetches the home config JSON from Constant.CONFIG_URL off the main thread,
 * parses it with Gson, and stores its data in Constant.CONFIG. Then it always opens MainActivity
 * and closes itself.
 */
package com.dn.helper.activity

import android.content.Intent
import com.dn.helper.Constant
import com.dn.helper.R
import com.dn.helper.entity.HomeRequestEntity
import com.google.gson.Gson
import com.mr.baselib.base.BaseActivity
import com.mr.baselib.util.toast
import com.norvalix.house.net.MHClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//启动界面 加载首页配置
class SplashActivity : BaseActivity() {
    override fun initView() {
    }

    override fun initData() {
        launch {
            try {
                val json = withContext(Dispatchers.IO) {
                    // blockingFirst blocks the current thread, which is why it runs inside the IO
                    // dispatcher.
                    MHClient.service.getData(Constant.CONFIG_URL).blockingFirst().string()
                }
                val entity = Gson().fromJson(json, HomeRequestEntity::class.java)
                // Any other code leaves Constant.CONFIG unchanged, which is null unless it was set
                // earlier.
                if (entity.code == 1) {
                    Constant.CONFIG = entity.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toast(getString(R.string.load_failed))
            }
            // This runs after both success and a caught failure, so the app moves on even when
            // loading fails.
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }
}
