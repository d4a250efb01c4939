package com.renvatro.barcodescanner.productsearch

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ProductService {
    /**
     * The path is resolved against the client's base URL, so it must stay relative.
     */
    @GET("lookup")
    fun getProductInfo(
        @Query("upc") barcode: String // Use "upc" to specify the UPC code (barcode)
    ): Call<ProductResponse>
}
