/*
 * Top-level lookup reply: a code, the item list, paging offset and total.
 */
package com.renvatro.barcodescanner.productsearch

data class ProductResponse(
    val code: String,
    val items: List<Item>,
    val offset: Int,
    val total: Int
)
