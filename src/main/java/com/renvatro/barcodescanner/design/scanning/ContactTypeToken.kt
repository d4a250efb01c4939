/*
 * Gson type token that carries the ContactModel type for deserialization.
 */
package com.renvatro.barcodescanner.design.scanning

import com.google.gson.reflect.TypeToken

class ContactTypeToken : TypeToken<ContactModel>()
