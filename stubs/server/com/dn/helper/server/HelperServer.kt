// Stand-in for the app's server, which can't be had here: serves the files beside it (the home config,
// the download document, a menu icon, an advert picture and a small apk) on this machine through okhttp3 MockWebServer,
// with {host} in the documents standing for its own address.
package com.dn.helper.server

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class HelperServer : Dispatcher() {
    private val server = MockWebServer()

    init {
        server.dispatcher = this
        server.start()
    }

    fun url(path: String) = server.url(path).toString()

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val data = javaClass.getResourceAsStream(request.path!!)?.readBytes() ?: return MockResponse().setResponseCode(404)
        if (request.path!!.endsWith(".html")) {
            return MockResponse().setBody(String(data).replace("{host}", "${server.hostName}:${server.port}"))
        }
        return MockResponse().setBody(Buffer().write(data))
    }
}
