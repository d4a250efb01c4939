package com.renvatro.barcodescanner.design.createqrbarcode

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvatro.barcodescanner.design.createqrbarcode.product.CreateProductBarcodeFrag

class TabAdapterCreateQr(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // A new fragment for every call, since the pager may drop a page and ask for it again.
        return if (position == 0) {
            CreateFrag()
        } else {
            CreateProductBarcodeFrag()
        }
    }

    override fun getItemCount(): Int {
        // Fixed at two pages: index 0 is CreateFrag, any other index is the product barcode page.
        return 2
    }
}
