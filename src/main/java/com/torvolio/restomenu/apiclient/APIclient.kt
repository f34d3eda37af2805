package com.torvolio.restomenu.apiclient

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit client. The base URL is the setting restomenu.baseUrl (a Java system property,
 * ending in "/"); by default the backend is on this machine.
 */
object APIclient {
    private const val BASE_URL_PROPERTY = "restomenu.baseUrl"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/"

    /**
     * Built lazily and kept with the URL it was built for; both fields are only touched inside the
     * synchronized getClient.
     */
    private var retrofit: Retrofit? = null
    private var builtFor: String? = null

    // Rebuilt when the setting changes, so a test can point the app at a stand-in started later.
    @Synchronized
    fun getClient(): Retrofit {
        // Read on every call, so a property set after the first build takes effect on the next
        // call.
        val baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)
        if (retrofit == null || builtFor != baseUrl) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                // Answers on the main thread, as callers touch views and toasts. Retrofit does this
                // by itself only where it detects Android (the Dalvik VM), not on a JVM host.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
            builtFor = baseUrl
        }
        return retrofit!!
    }

    // Callers use both forms; the JVM name keeps the getter apart from getClient().
    @get:JvmName("clientProperty")
    val client: Retrofit get() = getClient()
}
