/*
 * Callbacks for a checked-state change and for deleting a list of HistoryModel entries.
 */
package com.renvatro.barcodescanner.actionlistener

import com.renvatro.barcodescanner.design.history.HistoryModel

interface DeleteListener {

    fun onCheckedListener(  isChecked: Boolean)

    fun onDeleteListener(historyModelArrayList: ArrayList<HistoryModel>)
}
