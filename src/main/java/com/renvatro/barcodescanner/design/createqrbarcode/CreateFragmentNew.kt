/*
 * Hosts a two-page ViewPager2 whose pages come from TabAdapterCreateQr, with tabs titled for QR
 * codes and barcodes. A page-change callback keeps the index of the visible page. As a
 * CheckboxListener it mirrors checkbox state onto menuItem, which must be assigned before either
 * callback runs, or the lateinit access throws.
 */
package com.renvatro.barcodescanner.design.createqrbarcode

import android.view.MenuItem
import android.widget.CheckBox

import androidx.viewpager2.widget.ViewPager2

import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.actionlistener.CheckboxListener
import com.renvatro.barcodescanner.com.setupWithViewPager
import com.renvatro.barcodescanner.databinding.FragHistoryBinding
import com.renvatro.barcodescanner.design.base.BaseFragment

class CreateFragmentNew : BaseFragment<FragHistoryBinding>(FragHistoryBinding::inflate),
    CheckboxListener {

    private lateinit var tabAdapter: TabAdapterCreateQr
    lateinit var checkBox: CheckBox
    lateinit var menuItem: MenuItem
    /**
     * Starts at 0, the first tab, until onPageSelected reports another page.
     */
    private var currentTabPosition = 0


    override fun initUi() {
        val activity = requireActivity()
        tabAdapter = TabAdapterCreateQr(activity)
        binding.viewPager.adapter = tabAdapter
        // Titles are listed in page order: index 0 is QR code and index 1 is barcode.
        binding.tabLayout.setupWithViewPager(
            binding.viewPager, listOf(
                activity.getString(R.string.qrcode),
                activity.getString(R.string.barcode)
            )
        )



        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentTabPosition = position
            }
        })


    }

    override fun setListeners() {

    }

    override fun hideDeleteButton(hide: Boolean) {

    }
    override fun hideCheckBox() {

        // Clears the checked state before hiding, so the item does not reappear checked.
        menuItem.isChecked = false
        menuItem.isVisible = false

    }

    override fun checkChangeListener(checked: Boolean) {
        menuItem.isChecked = checked

    }

}
