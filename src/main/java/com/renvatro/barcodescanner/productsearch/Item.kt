/*
 * One looked-up product with its text, recorded price range, images and offers.
 */
package com.renvatro.barcodescanner.productsearch

data class Item(
    val description: String,
    val highest_recorded_price: Double,
    val images: List<String>,
    val lowest_recorded_price: Double,
    val offers: List<Offer>,
    val title: String
)
