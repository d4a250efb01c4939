/*
 * Captures ArrayList<HistoryModel> as a runtime Type so Gson can decode the scan-history list.
 */
package com.renvatro.barcodescanner.utilitys.sharedPrefs

import com.google.gson.reflect.TypeToken
import com.renvatro.barcodescanner.design.history.HistoryModel
import java.util.ArrayList

class AddScanHistoryTypeToken : TypeToken<ArrayList<HistoryModel>>()
