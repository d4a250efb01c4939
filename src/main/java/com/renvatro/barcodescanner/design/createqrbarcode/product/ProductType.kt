/*
 * Barcode formats offered; each name is passed between screens as text.
 */
package com.renvatro.barcodescanner.design.createqrbarcode.product

enum class ProductType {
    EAN_13,EAN_8,UPC_E,UPC_A,CODE_128,CODE_93,CODE_39,CODE_BAR,ITF
}
