/*
 * Turns intent extras into a QR code or a one-dimensional barcode, shows it, and lets the user
 * favorite, save or share the image. initUi reads the extras and stores the generated image in
 * result, which the save and share handlers read. It also builds historyModel, which the favorite
 * click handler adds to or removes from the stored favorites. historyModel is lateinit, so initUi
 * must run before any favorite click. initUi assigns it in both of its branches.
 */
package com.renvatro.barcodescanner.design.createqrbarcode

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.widget.Toast
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.ITFWriter
import com.google.zxing.oned.UPCAWriter
import com.google.zxing.oned.UPCEWriter
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.databinding.ActivityCreateResultBinding
import com.renvatro.barcodescanner.design.base.BaseActivity
import com.renvatro.barcodescanner.design.createqrbarcode.product.ProductType
import com.renvatro.barcodescanner.design.history.HistoryModel
import java.io.IOException
import java.util.EnumMap

class CreateResultActivity :
    BaseActivity<ActivityCreateResultBinding>(ActivityCreateResultBinding::inflate) {
    /**
     * Holds the "type" extra. Comparing it with the R.string.barcode text decides whether subType
     * is read and which icon and label are shown.
     */
    var type = ""
    /**
     * Stays empty unless type equals the barcode string and a "subType" extra exists. A non-empty
     * value makes initUi use the barcode generator instead of the QR generator, and that value is
     * matched against ProductType names there.
     */
    var subType = ""
    var title = ""
    var content = ""
    /**
     * Read from the "createAt" extra. 0 marks a fresh creation, which is stamped with the current
     * time and added to create history. Any other value means an existing entry was reopened, so
     * its timestamp is kept and it is not added again.
     */
    var createdAt: Long = 0
    /**
     * Stays null when title or content is empty or when encoding throws. Save and share check for
     * null and show a failure toast in that case.
     */
    var result: Bitmap? = null

    /**
     * Mirrors whether historyModel is among the stored create favorites. initUi sets it from
     * storage, and each star click flips it.
     */
    private var isFavorite = false
    private lateinit var historyModel: HistoryModel

    override fun initUi() {
        intent?.getStringExtra("type")?.let { extraType ->
            type = extraType
            // For barcodes the icon is always the product one. The label set here is provisional,
            // because generateBarcodeCode replaces it with the chosen format's name.
            if (type == activity.getString(R.string.barcode)) {
                intent?.getStringExtra("subType")?.let {
                    subType = it
                    binding.txtType.text = subType
                } ?: run {
                    binding.txtType.text = activity.getString(R.string.barcode)
                }
                binding.ivType.setImageResource(R.drawable.ic_product)
            } else {
                binding.txtType.text = type
                setImageType(type)
            }
        }

        // A missing title or content becomes an empty string, which skips image generation and
        // history below.
        title = intent?.getStringExtra("title") ?: ""

        content = intent?.getStringExtra("content") ?: ""

        // The extra key is "createAt" while the field is createdAt. An absent extra yields 0,
        // which counts as a new creation.
        createdAt = intent?.getLongExtra("createAt", 0) ?: 0

        // Both values must be non-empty to draw an image. Otherwise result stays null and
        // historyModel gets only a timestamp and the type as its title.
        if (title.isNotEmpty() && content.isNotEmpty()) {
            binding.txtTitle.text = title
            // bind qr, barcode
            if (subType.isNotEmpty()) {
                // A non-empty subType selects a 200×100 barcode; everything else becomes a 180×180
                // QR code. The bitmap may be larger, since it takes the encoder's matrix size.
                result = generateBarcodeCode(content, 200, 100)
            } else result = generateQRCode(content, 180, 180)
            binding.ivQrCode.setImageBitmap(result)

            // add history or create
            historyModel = HistoryModel(
                title = title,
                type = type,
                createAt = (System.currentTimeMillis().takeIf { createdAt == 0L } ?: createdAt),
                rawValue = content,
                subType = subType,
            )

            // add create history
            if (createdAt == 0L) sharedPrefs.addCreateHistory(historyModel)
            // Restores the filled, primary-tinted star when this same entry is already stored as a
            // favorite, so the first click later removes it.
            if (sharedPrefs.checkCreateFavorite(historyModel)) {
                isFavorite = true
                binding.ivFavorite.setImageResource(R.drawable.ic_favorite)
                binding.ivFavorite.setColorFilter(
                    activity.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            }
        } else {
            // This fallback model has no rawValue or subType. A favorite click on this screen
            // still stores or removes it.
            historyModel = HistoryModel(
                createAt = System.currentTimeMillis(),
                title = type
            )
        }


    }

    override fun setListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // save, share image
        binding.btnSave.setOnClickListener {
            saveBitmap()
        }

        binding.btnShare.setOnClickListener {
            shareBitmap()
        }

        //favorite
        binding.ivFavorite.setOnClickListener {
            // Icon, tint, stored favorite and flag are all changed together on each click so the
            // star keeps matching storage. The outline star with black tint means not favorite.
            if (isFavorite) {
                binding.ivFavorite.setImageResource(R.drawable.baseline_star_border_24)
                binding.ivFavorite.setColorFilter(
                    activity.getColor(R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
                sharedPrefs.removeCreateFavorite(historyModel)
                isFavorite = false
            } else {
                binding.ivFavorite.setImageResource(R.drawable.ic_favorite)
                binding.ivFavorite.setColorFilter(
                    activity.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
                sharedPrefs.addCreateFavorite(historyModel)
                isFavorite = true
            }

        }

    }

    /**
     * Branches are compared with localized string resources at runtime, so type must carry the
     * same resource text. A null or unmatched type falls back to the text icon.
     */
    private fun setImageType(type: String?) {
        when (type) {
            activity.getString(R.string.url) -> binding.ivType.setImageResource(R.drawable.ic_create_url)
            activity.getString(R.string.wifi) -> binding.ivType.setImageResource(R.drawable.ic_create_wifi)
            activity.getString(R.string.text) -> binding.ivType.setImageResource(R.drawable.ic_create_text)
            activity.getString(R.string.contacts) -> binding.ivType.setImageResource(R.drawable.ic_create_contacts)
            activity.getString(R.string.phone) -> binding.ivType.setImageResource(R.drawable.ic_create_phone)
            activity.getString(R.string.email) -> binding.ivType.setImageResource(R.drawable.ic_create_mail)
            activity.getString(R.string.sms) -> binding.ivType.setImageResource(R.drawable.ic_create_sms)
            activity.getString(R.string.calendar) -> binding.ivType.setImageResource(R.drawable.ic_create_calendar)
            activity.getString(R.string.my_card) -> binding.ivType.setImageResource(R.drawable.ic_create_card)
            activity.getString(R.string.facebook) -> binding.ivType.setImageResource(R.drawable.ic_create_facebook)
            activity.getString(R.string.instagram) -> binding.ivType.setImageResource(R.drawable.ic_create_instagram)
            activity.getString(R.string.whatsapp) -> binding.ivType.setImageResource(R.drawable.ic_create_whatsapp)
            activity.getString(R.string.youtube) -> binding.ivType.setImageResource(R.drawable.ic_create_youtube)
            activity.getString(R.string.twitter) -> binding.ivType.setImageResource(R.drawable.ic_create_twitter)
            activity.getString(R.string.spotify) -> binding.ivType.setImageResource(R.drawable.ic_create_spotify)
            activity.getString(R.string.paypal) -> binding.ivType.setImageResource(R.drawable.ic_create_paypal)
            activity.getString(R.string.geo) -> binding.ivType.setImageResource(R.drawable.ic_create_geo)
            else ->
                binding.ivType.setImageResource(R.drawable.ic_create_text)
        }
    }

    /**
     * Encodes data as UTF-8 with the highest error-correction level, H. H lets a scanner recover
     * roughly 30% damaged modules, at the cost of a denser code. On WriterException it logs and
     * returns null, leaving result null.
     */
    private fun generateQRCode(
        data: String,
        width: Int,
        height: Int
    ): Bitmap? {
        try {
            val hintMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hintMap[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            val qrCodeWriter = QRCodeWriter()
            val bitMatrix = qrCodeWriter.encode(
                data,
                BarcodeFormat.QR_CODE,
                width,
                height,
                hintMap
            )
            // Pixels are copied one by one from the matrix, which ZXing sizes to at least the
            // requested width and height, so the bitmap takes the matrix's own size.
            val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565)
            for (x in 0 until bitMatrix.width) {
                for (y in 0 until bitMatrix.height) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Chooses a ZXing one-dimensional writer by comparing subType with ProductType names. Each
     * branch also sets txtType to that format's name as a side effect. Any subType that matches no
     * listed name falls to ITF. Content invalid for the format, such as a wrong digit count for
     * EAN-8, makes the writers throw IllegalArgumentException. That exception is caught alongside
     * WriterException, and either one yields null.
     */
    private fun generateBarcodeCode(data: String, width: Int, height: Int): Bitmap? {
        try {
            val bitMatrix = when (subType) {
                ProductType.EAN_13.toString() -> {
                    binding.txtType.text = activity.getString(R.string.ean_13)
                    // Only the EAN-13 branch passes encode hints. The other writers get only data,
                    // format and size.
                    val hintMap = java.util.HashMap<EncodeHintType, Any>()
                    hintMap[EncodeHintType.CHARACTER_SET] = "UTF-8"
                    val barcodeWriter = EAN13Writer()
                    barcodeWriter.encode(data, BarcodeFormat.EAN_13, width, height, hintMap)
                }

                ProductType.EAN_8.toString() -> {
                    binding.txtType.text = activity.getString(R.string.ean_8)
                    val barcodeWriter = EAN8Writer()
                    barcodeWriter.encode(data, BarcodeFormat.EAN_8, width, height)
                }

                ProductType.UPC_A.toString() -> {
                    binding.txtType.text = activity.getString(R.string.upc_a)
                    val barcodeWriter = UPCAWriter()
                    barcodeWriter.encode(data, BarcodeFormat.UPC_A, width, height)
                }

                ProductType.UPC_E.toString() -> {
                    binding.txtType.text = activity.getString(R.string.upc_e)
                    val barcodeWriter = UPCEWriter()
                    barcodeWriter.encode(data, BarcodeFormat.UPC_E, width, height)
                }

                ProductType.CODE_128.toString() -> {
                    binding.txtType.text = activity.getString(R.string.code_128)
                    val barcodeWriter = Code128Writer()
                    barcodeWriter.encode(data, BarcodeFormat.CODE_128, width, height)
                }

                ProductType.CODE_93.toString() -> {
                    binding.txtType.text = activity.getString(R.string.code_93)
                    val barcodeWriter = Code93Writer()
                    barcodeWriter.encode(data, BarcodeFormat.CODE_93, width, height)
                }

                ProductType.CODE_39.toString() -> {
                    binding.txtType.text = activity.getString(R.string.code_39)
                    val barcodeWriter = Code39Writer()
                    barcodeWriter.encode(data, BarcodeFormat.CODE_39, width, height)
                }

                else -> {
                    // Reached for the ITF product type and for every unmatched subType. ITF
                    // accepts only digits, in pairs, so other content ends in the null return.
                    binding.txtType.text = activity.getString(R.string.itf)
                    val barcodeWriter = ITFWriter()
                    barcodeWriter.encode(data, BarcodeFormat.ITF, width, height)
                }
            }

            // The matrix can be wider than the requested 200 when the code needs more modules, so
            // the bitmap uses the matrix dimensions. True cells are painted black and false cells
            // white.
            val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565)
            for (x in 0 until bitMatrix.width) {
                for (y in 0 until bitMatrix.height) {
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Inserts a MediaStore image row titled with the title plus the current millis, declared as
     * PNG, and writes result into it. The file is then passed to the media scanner and a success
     * toast follows. A null stream or an IOException shows the failure toast instead.
     */
    private fun saveBitmap() {
        if (result == null) {
            Toast.makeText(this, activity.getString(R.string.image_fail), Toast.LENGTH_SHORT).show()
            return
        }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "${title}_${System.currentTimeMillis()}")
        values.put(MediaStore.Images.Media.DESCRIPTION, title)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")

        val uri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        try {
            val outputStream = contentResolver.openOutputStream(uri!!)
            if (outputStream != null) {
                // PNG is lossless, so the quality argument 100 has no effect on the output.
                result?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
                MediaScannerConnection.scanFile(
                    this, arrayOf(uri.path), null
                ) { path, uri -> }
                Toast.makeText(this, activity.getString(R.string.image_success), Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(this, activity.getString(R.string.image_fail), Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, activity.getString(R.string.image_fail), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Writes result into a new MediaStore image entry the same way saving does, but without a MIME
     * type in the values. It then offers that URI to a chooser. Any write failure shows the
     * share-failure toast and returns before an intent is built.
     */
    private fun shareBitmap() {
        if (result == null) {
            Toast.makeText(this, activity.getString(R.string.share_fail), Toast.LENGTH_SHORT).show()
            return
        }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "${title}_${System.currentTimeMillis()}")
        values.put(MediaStore.Images.Media.DESCRIPTION, title)
        val uri =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        try {
            val outputStream = contentResolver.openOutputStream(uri!!)
            if (outputStream != null) {
                result?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } else {
                Toast.makeText(this, activity.getString(R.string.share_fail), Toast.LENGTH_SHORT)
                    .show()
                return
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, activity.getString(R.string.share_fail), Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The receiving app gets temporary read access to the content URI through this flag.
        // Without it, that app could not open the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share QR Code via"))
    }

}
