/*
 * Callbacks reporting a checkbox state change and hiding the checkbox or delete button.
 */
package com.renvatro.barcodescanner.actionlistener

interface CheckboxListener {

    fun checkChangeListener(checked: Boolean)

    fun hideCheckBox()

    fun hideDeleteButton(hide: Boolean)

}
