/*
 * Callbacks for a delete-all checkbox toggle and a delete-button click; showSelection defaults to
 * false.
 */
package com.renvatro.barcodescanner.actionlistener

interface FragmentActionListener {
    fun onAddToDeleteAllCheckboxChecked(isChecked : Boolean)
    fun onDeleteButtonClicked(checkBoxVisible:Boolean, showSelection: Boolean = false)
}
