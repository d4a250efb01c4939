/*
 * Links a TabLayout to a ViewPager2 and names each tab from labels by its position.
 */
package com.renvatro.barcodescanner.com

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewpager2.widget.ViewPager2

fun TabLayout.setupWithViewPager(
    viewPager: ViewPager2,
    labels: List<String>,
) {
    // Fails fast when no adapter is set or the counts differ, so labels[position] stays in range;
    // for example, 3 pages with 2 labels throws.
    if ((viewPager.adapter == null) || (labels.size != viewPager.adapter?.itemCount)) {
        throw Exception("The size of list and the tab count should be equal!")
    }

    TabLayoutMediator(this, viewPager) { tab, position ->
        tab.text = labels[position]
    }.attach()
}
