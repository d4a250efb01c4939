/*
 * Supplies two history tabs: position 0 gives the scan history and any other position gives the
 * create history. Both fragments are built once with the adapter and returned on every call.
 */
package com.renvatro.barcodescanner.design.history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val scanFragment = ScanHistoryFrag()
    val createFragment = CreateHistoryFrag()
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            scanFragment
        } else {
            createFragment
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
