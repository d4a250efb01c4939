/*
 * Fragment version of the product barcode menu: tapping one of nine format layouts in the binding
 * opens ProductBarcodeDetailsActivity with the matching ProductType. It inflates the activity's
 * own layout binding, so both screens share the same view ids.
 */
package com.renvatro.barcodescanner.design.createqrbarcode.product

import android.content.Intent
import com.renvatro.barcodescanner.databinding.ActivityCreateProductBarcodeBinding
import com.renvatro.barcodescanner.design.base.BaseFragment

class CreateProductBarcodeFrag : BaseFragment<ActivityCreateProductBarcodeBinding>(ActivityCreateProductBarcodeBinding::inflate) {

    override fun initUi() {

    }

    /**
     * These listeners mirror CreateProductBarcodeActivity one for one, so a format added or
     * remapped there must be changed here too to keep both screens in step.
     */
    override fun setListeners() {
        binding.layoutEan13.setOnClickListener {
            openDetailActivity(ProductType.EAN_13)
        }
        binding.layoutEan8.setOnClickListener {
            openDetailActivity(ProductType.EAN_8)
        }
        binding.layoutUpcA.setOnClickListener {
            openDetailActivity(ProductType.UPC_A)
        }
        binding.layoutUpcE.setOnClickListener {
            openDetailActivity(ProductType.UPC_E)
        }
        binding.layoutCode128.setOnClickListener {
            openDetailActivity(ProductType.CODE_128)
        }
        binding.layoutCode93.setOnClickListener {
            openDetailActivity(ProductType.CODE_93)
        }
        binding.layoutCode39.setOnClickListener {
            openDetailActivity(ProductType.CODE_39)
        }
        binding.layoutCodeBar.setOnClickListener {
            openDetailActivity(ProductType.CODE_BAR)
        }
        binding.layoutItf.setOnClickListener {
            openDetailActivity(ProductType.ITF)
        }
    }

    private fun openDetailActivity(type: ProductType) {
        // Uses baseActivity as the context for the intent, instead of the fragment itself.
        val intent = Intent(baseActivity, ProductBarcodeDetailsActivity::class.java)
        // The key "type" and the toString() form match the extra sent by the activity version.
        intent.putExtra("type", type.toString())
        startActivity(intent)
    }
}
