/*
 * Builds Retrofit service proxies whose OkHttp client writes each request and response line to
 * Android's error log at BASIC level and gives up connecting after ten seconds. Subclasses add
 * their own client settings through handleBuilder. Each getService call builds a fresh client and
 * Retrofit instance, calls handleBuilder again, and registers RxJava2 call adaptation and Gson
 * conversion.
 */
package com.mr.netlib.api

import android.util.Log
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

abstract class BaseClient {

    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(getLogInterceptor()).connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)

        // Runs after the defaults are set, so a subclass can replace the connect timeout, and any
        // interceptor it adds runs after the logging one.
        handleBuilder(builder)

        return builder.build()
    }


    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        return Retrofit.Builder()
            .client(getClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build().create(serviceClass)
    }

    private fun getLogInterceptor(): Interceptor {
        val logInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            Log.e(
                "NET",
                message
            )
        })
        logInterceptor.level = HttpLoggingInterceptor.Level.BASIC

        return logInterceptor
    }

    companion object {

        private const val TIME_OUT = 10
    }

}
