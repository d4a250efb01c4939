/*
 * Holds contact fields as plain strings, each defaulting to empty so partial contacts can be
 * built.
 */
package com.renvatro.barcodescanner.design.scanning

data class ContactModel(
    val name: String = "",
    val phone: String = "",
    val mail: String = "",
    val address: String = "",
    val org: String = "",
    val bday: String = "",
    val note: String = "",
    val url: String = ""
)
