/*
 * Builds one Retrofit instance for the product lookup and caches it. The first call creates it
 * with an OkHttp client that doesn't follow redirects, two-minute timeouts and a Gson converter.
 * Later calls return the cached instance.
 */
package com.renvatro.barcodescanner.productsearch

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Null until the first retrofitInstance call, then reused, so changing the property afterwards
     * has no effect.
     */
    private var retrofit: Retrofit? = null

    /** A JVM system property that points the lookup at another server, such as a local one. */
    const val BASE_URL_PROPERTY = "productLookupUrl"
    fun retrofitInstance(context: Context): Retrofit {
        if (this.retrofit == null) {
            val okHttpClientBuilder = OkHttpClient.Builder()
                .followRedirects(false)
                .callTimeout(2L, TimeUnit.MINUTES)
                .connectTimeout(2L, TimeUnit.MINUTES)
                .readTimeout(2L, TimeUnit.MINUTES)
                .writeTimeout(2L, TimeUnit.MINUTES)

            // The base URL comes from the system property when it is set, else the default; since
            // a default is given, the `!!` holds.
            retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api.upcitemdb.com/prod/trial/")!!)
                .client(okHttpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        return retrofit!!
    }

}
