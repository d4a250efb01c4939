/*
 * Maps a JSON title and an optional description, which defaults to null, by Gson names.
 */
package com.renvatro.barcodescanner.productsearch

import com.google.gson.annotations.SerializedName

class ProductInfo(
    @SerializedName("title")
    private val title: String,

    @SerializedName("description")
    private val description: String? = null,
)
