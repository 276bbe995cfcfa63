/*
 * Singleton network client whose MHService is built lazily on first use with MHService.BASE_URL,
 * leaving the OkHttp builder as given.
 */
package com.norvalix.house.net

import com.mr.netlib.api.BaseClient
import okhttp3.OkHttpClient

object MHClient : BaseClient() {

    val service: MHService by lazy { getService(MHService::class.java, MHService.BASE_URL) }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }
}
