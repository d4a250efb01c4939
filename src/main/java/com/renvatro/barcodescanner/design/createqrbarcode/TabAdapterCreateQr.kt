package com.renvatro.barcodescanner.design.createqrbarcode

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvatro.barcodescanner.design.createqrbarcode.product.CreateProductBarcodeFrag

class TabAdapterCreateQr(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    /**
     * Not handed to the pager: createFragment makes a new fragment for every call, since the pager
     * may drop a page and ask for it again.
     */
    val qrCodeFragment = CreateFrag()
    val barcodeFragment = CreateProductBarcodeFrag()

    override fun createFragment(position: Int): Fragment {
        // Return the fragment associated with the given position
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
