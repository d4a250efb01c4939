/*
 * Gson type token carrying HistoryModel from the history package for deserialization.
 */
package com.renvatro.barcodescanner.design.scanning

import com.google.gson.reflect.TypeToken
import com.renvatro.barcodescanner.design.history.HistoryModel

class HistoryTypeToken : TypeToken<HistoryModel>()
