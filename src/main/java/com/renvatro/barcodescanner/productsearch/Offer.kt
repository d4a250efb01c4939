/*
 * One merchant's priced listing: price, currency, link, domain and title.
 */
package com.renvatro.barcodescanner.productsearch

data class Offer(
    val currency: String,
    val domain: String,
    val link: String,
    val merchant: String,
    val price: Double,
    val title: String
)
