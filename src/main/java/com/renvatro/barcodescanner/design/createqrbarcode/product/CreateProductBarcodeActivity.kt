/*
 * Shows a menu of product barcode formats and opens ProductBarcodeDetailsActivity for the one
 * tapped. setListeners ties each of the nine layouts in the binding to one ProductType.
 * openDetailActivity then passes that choice on as a string extra.
 */
package com.renvatro.barcodescanner.design.createqrbarcode.product

import android.content.Intent
import com.renvatro.barcodescanner.databinding.ActivityCreateProductBarcodeBinding
import com.renvatro.barcodescanner.design.base.BaseActivity

class CreateProductBarcodeActivity : BaseActivity<ActivityCreateProductBarcodeBinding>(ActivityCreateProductBarcodeBinding::inflate) {

    override fun initUi() {
    }

    /**
     * Each layout maps to exactly one type, so adding a format needs a layout, a listener here and
     * a matching ProductType.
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
        val intent = Intent(activity, ProductBarcodeDetailsActivity::class.java)
        // The type travels as its toString() text under the key "type", so whatever reads it must
        // use the same key and string form.
        intent.putExtra("type", type.toString())
        startActivity(intent)
    }
}
