/*
 * Runs a live back-camera barcode scanner and a gallery-picture scanner, and both send what they
 * find to one routine that builds a history entry and opens the result screen. On each resume the
 * camera provider future binds a preview and an image analysis use case. Every frame goes to
 * BarcodeAnalyzer on one background thread, and a non-empty result reaches a listener that unbinds
 * the camera before handling it. The picker path decodes the chosen picture with ML Kit and calls
 * the same routine directly. Both paths store the source picture in the companion scannedImage
 * first, because getCodeInformation crops around each barcode from it.
 */
package com.renvatro.barcodescanner.design.scanning

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.OrientationEventListener
import android.view.Surface
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.ImageConvertUtils
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.actionlistener.ScanningResultListener
import com.renvatro.barcodescanner.com.showSnackBar
import com.renvatro.barcodescanner.databinding.FragScanBinding
import com.renvatro.barcodescanner.design.base.BaseFragment
import com.renvatro.barcodescanner.design.history.HistoryModel
import com.renvatro.barcodescanner.design.mainactivity.MainActivity
import com.renvatro.barcodescanner.utilitys.ImageUtils

import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ScanFrag : BaseFragment<FragScanBinding>(FragScanBinding::inflate) {

    companion object {
        /**
         * Shared by all instances and written by the picker callback and the analyzer's success
         * listener. getCodeInformation reads it as the full source frame, then replaces it with
         * the cropped, 250 by 250, sharpened result, so after that call it no longer holds the
         * full picture.
         */
        var scannedImage: Bitmap? = null
    }

    /**
     * Set by each bindPreview call from bindToLifecycle. Until the first binding it is null, and
     * the torch and zoom calls reach no camera through the safe calls.
     */
    private var camera: Camera? = null
    private var orientationListener: OrientationEventListener? = null
    /**
     * Holds the last requested torch state so each menu tap can send the opposite value. Every
     * binding resets it to false.
     */
    private var flashEnabled: Boolean = false
    private var imageCapture: ImageCapture? = null
    /**
     * Assigned in initUi and read in onResume; as a lateinit, reading it before initUi runs
     * throws.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * One thread runs every frame's analyze call, so two frames never enter the analyzer at the
     * same time. onDestroy shuts it down.
     */
    private lateinit var cameraExecutor: ExecutorService

    // Registers a photo picker activity launcher in single-select mode.
    val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                Log.d("PhotoPicker", "Selected URI: $uri")
                // A read failure returns from the callback before scannedImage or the scanner are
                // touched, so the previous scannedImage stays.
                val image: InputImage = try {
                    InputImage.fromFilePath(
                        requireContext(),
                        uri
                    )
                } catch (e: IOException) {
                    // A picture that can't be read holds no code to show.
                    e.printStackTrace()
                    requireActivity().window.decorView.showSnackBar("No code found")
                    return@registerForActivityResult
                }
                // The decoded bitmap becomes the source frame that getCodeInformation crops around
                // each barcode's bounding box.
                scannedImage = image.bitmapInternal

                val scanner = BarcodeScanning.getClient()

                // An empty result and an outright failure end the same way, with a snackbar, so
                // the result screen only opens when at least one code is found.
                scanner.process(image)
                    .addOnSuccessListener { barcodes ->
                        // Task completed successfully
                        if (barcodes.isNotEmpty()) {
                            getCodeInformation(barcodes)
                        } else {
                            requireActivity().window.decorView.showSnackBar("No code found")
                        }
                    }
                    .addOnFailureListener {
                        requireActivity().window.decorView.showSnackBar("No code found")
                    }

            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    override fun setListeners() {
    }

    override fun initUi() {
        // Makes the host call this fragment's onCreateOptionsMenu and onPrepareOptionsMenu.
        setHasOptionsMenu(true)

        // Only starts obtaining the provider here; onResume waits for the future before binding.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireActivity())
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Posting runs setViewFinder on a later main-thread pass instead of during initUi itself.
        binding.viewFinder.post {
            binding.viewFinder.setViewFinder()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.scanner_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs each time the menu is prepared, so the icons follow the current theme without
        // rebuilding the menu.
        updateMenuIcons(menu)
    }

    private fun updateMenuIcons(menu: Menu) {
        // A host that is not MainActivity counts as light mode and gets the regular icons.
        val isDarkMode = (requireActivity() as? MainActivity)?.isDarkMode() ?: false
        val galleryScan = if (isDarkMode)
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_gallery_scan_light)
        else
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_gallery_scan)
        val flashScan = if (isDarkMode)
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_flash_scan_light)
        else
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_flash_scan)
        menu.findItem(R.id.action_scan_gallery)?.icon = galleryScan
        menu.findItem(R.id.action_scan_flash)?.icon = flashScan
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_scan_gallery -> {
                // On click, launch the photo picker:
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                true
            }

            R.id.action_scan_flash -> {

                // Toggle the flash mode
                camera?.cameraControl?.enableTorch(!flashEnabled) // Set torch mode to the opposite value
                flashEnabled = !flashEnabled // Update our flashEnabled variable

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as? MainActivity)?.also {
            it.resetToolbarColor()
        }
        // If the future has already completed, the listener still runs, posted to the main thread.
        // Every resume therefore rebinds, including the return from the result screen, and
        // scanning starts again.
        cameraProviderFuture.addListener({
            bindPreview(cameraProviderFuture.get())
        }, ContextCompat.getMainExecutor(requireActivity()))
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun bindPreview(cameraProvider: ProcessCameraProvider?) {
        // The future callback can arrive after the fragment has begun leaving, and binding then
        // would attach use cases to a fragment that is going away.
        if (isDetached || isRemoving) return
        // Unbinding first means repeated resumes replace the old use cases instead of adding more
        // to the same lifecycle.
        cameraProvider?.unbindAll()

        val preview: Preview = Preview.Builder()
            .build()

        val cameraSelector: CameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // Built with default settings; every frame it delivers goes to BarcodeAnalyzer.
        val imageAnalysis = ImageAnalysis.Builder()
            .build()

        // The listener of an earlier binding is stopped before the new one starts.
        orientationListener?.disable()
        orientationListener = object : OrientationEventListener(requireActivity()) {
            override fun onOrientationChanged(orientation: Int) {
                // Maps device orientation to the opposite surface rotation, so a device turned to
                // 90 degrees gets ROTATION_270. Readings from 315 to 44 fall to ROTATION_0, and so
                // does -1, the value reported when the device lies flat.
                val rotation: Int =
                    when (orientation) {
                        in 45..134 -> Surface.ROTATION_270
                        in 135..224 -> Surface.ROTATION_180
                        in 225..314 -> Surface.ROTATION_90
                        else -> Surface.ROTATION_0
                    }
                // Changing targetRotation changes the rotationDegrees on later frames, which the
                // analyzer passes to ML Kit.
                imageAnalysis.targetRotation = rotation
            }
        }.apply { enable() }
        // Runs once per binding. Clearing the analyzer and unbinding stop further frames before
        // the result is handled, so one scan opens one result screen until the next resume
        // rebinds.
        val scanningResultListener = object : ScanningResultListener {
            override fun onScanned(result: List<Barcode>) {
                // Keeps the unbinding and all UI work on the main thread, whatever thread
                // onScanned arrives on.
                requireActivity().runOnUiThread {
                    imageAnalysis.clearAnalyzer()
                    cameraProvider?.unbindAll()
                    getCodeInformation(result)
                }
            }
        }
        val analyzer = BarcodeAnalyzer(scanningResultListener)
        imageAnalysis.setAnalyzer(cameraExecutor, analyzer)


        // The surface provider is attached before binding, so the preview has a target when the
        // camera starts.
        preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

        imageCapture = ImageCapture.Builder().build()
        // The returned Camera is the handle that torch and zoom use; it is null when
        // cameraProvider is null.
        camera = cameraProvider?.bindToLifecycle(
            this,
            cameraSelector, imageAnalysis, preview
        )
        // A fresh binding starts with the flag off, so the next flash tap asks for the torch on.
        flashEnabled = false
        binding.zoomSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                try {
                    // The progress value is used directly as the zoom ratio, so progress 3
                    // requests 3x. An exception is only logged.
                    camera?.cameraControl?.setZoomRatio(progress.toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.ivZoomIn.setOnClickListener {
            // The buttons move the bar one step within 0 to max. Setting progress from code also
            // fires onProgressChanged with fromUser false, which sends the same ratio a second
            // time.
            val zoom = binding.zoomSeekBar.progress
            if (zoom < binding.zoomSeekBar.max) {
                camera?.cameraControl?.setZoomRatio((zoom + 1).toFloat())
                binding.zoomSeekBar.progress = zoom + 1
            }
        }
        binding.ivZoomOut.setOnClickListener {
            val zoom = binding.zoomSeekBar.progress
            if (zoom > 0) {
                camera?.cameraControl?.setZoomRatio((zoom - 1).toFloat())
                binding.zoomSeekBar.progress = zoom - 1
            }

        }

        camera?.cameraInfo?.hasFlashUnit()
    }

    private fun getExtraCount(count: Int): Int {
        // Integer ten percent rounded down, so a count of 25 gives 2.
        val result: Int = (count * 10) / 100
        Log.d("count", "getExtraCount:count = $count || result = $result")
        return result
    }

    /**
     * Builds one HistoryModel for the whole list. For each barcode it crops scannedImage and fills
     * title, type and rawValue by value type, and with several barcodes the later ones overwrite
     * the earlier ones' fields in that shared model. After the loop it may copy the title to the
     * clipboard, then saves the model to history and opens BarcodeResultActivity with the model as
     * JSON plus any type-specific extras. Both callers reach it on the main thread.
     */
    @SuppressLint("ServiceCast")
    fun getCodeInformation(barcodes: List<Barcode>) {
        (requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.let { vibrator ->
            if (vibrator.hasVibrator()) { // Vibrator availability checking
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The pulse lasts 300 ms, matching the pre-O call below.
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(300)
                }
            }
        }

        if (sharedPrefs.beepEnabled) {
            // The generator is released after 300 ms, the length of the tone itself, so it is not
            // held after the beep.
            val toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 300)
            Handler(Looper.getMainLooper()).postDelayed({ toneGenerator.release() }, 300)
        }
        val intent = Intent(requireActivity(), BarcodeResultActivity::class.java)
        val timeStamp = System.currentTimeMillis()
        // Every barcode in the list writes into this one model, stamped with the current time.
        val model = HistoryModel(createAt = timeStamp)
        for (barcode in barcodes) {
            val bounds = barcode.boundingBox
            // Crop area: the bounding box enlarged 1.5 times around its center
            val width = bounds?.width()?.times(1.5f)
            val height = bounds?.height()?.times(1.5f)
            val startX = bounds?.centerX()?.minus((width ?: 0f) / 2)
            val startY = bounds?.centerY()?.minus((height ?: 0f) / 2)

            // For a 100 by 40 box centered at (200,150): width 150, height 60, startX 125, startY
            // 120, which gives Rect(125,120,275,180).
            val left = startX?.toInt()!!
            val top = startY?.toInt()!!
            val right = (startX!! + width!!).toInt()
            val bottom = (startY!! + height!!).toInt()
            val rect = Rect(left, top, right, bottom)

            try {
                // A crop that reaches past the bitmap edge makes createBitmap throw, and the catch
                // leaves scannedImage as it was. When no picture is stored, this step is skipped.
                scannedImage?.let { bmp ->
                    val bitmap = bmp.copy(bmp.config!!, true)
                    val croppedBitmap = Bitmap.createBitmap(
                        bitmap,
                        rect.left,
                        rect.top,
                        rect.width(),
                        rect.height()
                    )
                    // The crop is fitted to 250 by 250 and sharpened, and the result replaces
                    // scannedImage.
                    val scaledBitmap =
                        ImageUtils.scaleBitmap(
                            croppedBitmap,
                            250,
                            250
                        )
                    scannedImage = ImageUtils.applySharpen(scaledBitmap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val rawValue = barcode.rawValue
            Log.d("scan", "getCodeInformation: rawValue = $rawValue")
            // The raw value is the default content; the email and SMS branches replace it with
            // their own text.
            rawValue?.let {
                model.rawValue = it
            }
            when (barcode.valueType) {
                Barcode.TYPE_CONTACT_INFO -> {
                    val contactInfo = barcode.contactInfo
                    contactInfo?.let { info ->
                        var phone = ""
                        var addresses = ""
                        val emails = StringBuilder()
                        val urls = StringBuilder()
                        for (i in info.phones.indices) {
                            if (i == info.phones.size - 1)
                                phone += info.phones[i].number
                            else
                                phone += """${info.phones[i].number}
"""
                        }
                        for (i in info.emails.indices) {
                            if (i == info.emails.size - 1)
                                emails.append(info.emails[i].address)
                            else
                                emails.append("""${info.emails[i].address}
""")
                        }
                        // Takes the 8 characters after the first BDAY: in the raw text. If fewer
                        // remain, substring throws and the catch gives an empty birthday.
                        val dob: String = try {
                            val data = barcode.rawValue ?: ""
                            if (data.contains("BDAY:"))
                                data.substring(data.indexOf("BDAY:") + 5, data.indexOf("BDAY:") + 13)
                            else
                                ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        // Takes the text after NOTE: up to the next newline. With no newline after
                        // it, indexOf returns -1, substring throws and the note is empty.
                        val note: String = try {
                            val data = barcode.rawValue ?: ""
                            if (data.contains("NOTE:"))
                                data.substring(
                                    data.indexOf("NOTE:") + 5, data.indexOf(
                                        "\n",
                                        data.indexOf("NOTE:") + 5
                                    )
                                )
                            else
                                ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        // Only the first address is used; any further addresses are dropped.
                        if (info.addresses.size > 0) {
                            for (address in info.addresses[0].addressLines.indices) {
                                if (address == info.addresses[0].addressLines.size - 1)
                                    addresses += info.addresses[0].addressLines[address]
                                else addresses += """${info.addresses[0].addressLines[address]}
"""
                            }
                        }
                        if (info.urls.size > 0) {
                            for (i in info.urls.indices) {
                                if (i == info.urls.size - 1)
                                    urls.append(info.urls[i])
                                else
                                    urls.append("""${info.urls[i]}
""")
                            }
                        }
                        val contact = ContactModel(
                            name = info.name?.formattedName ?: "",
                            phone = phone,
                            mail = emails.toString(),
                            address = addresses,
                            org = info.organization ?: "",
                            note = note,
                            bday = dob,
                            url = urls.toString(),
                        )

                        // The contact goes to the result screen as JSON under contact and is also
                        // kept on the model for history.
                        intent.putExtra("contact", Gson().toJson(contact))
                        model.title = contact.name
                        model.contactModel = contact
                    }
                    // The type is set even when contactInfo is null; in that case title and
                    // contactModel keep what they had.
                    model.type = getString(R.string.contacts)
                }

                Barcode.TYPE_EMAIL -> {
                    val email: Barcode.Email? = barcode.email
                    // rawValue is replaced by SUB: and BODY: fields, each ending in a semicolon. A
                    // subject x alone gives "SUB:x;", and neither field gives an empty string.
                    var content = ""
                    if (email != null) {
                        email.address?.let { model.title = it }
                        email.subject?.let {
                            content += "SUB:$it;"
                        }
                        email.body?.let {
                            content += "BODY:$it;"
                        }
                        model.rawValue = content
                    }
                    model.type = getString(R.string.email)
                }

                Barcode.TYPE_PHONE -> {
                    val phone = barcode.phone
                    phone?.number?.let {
                        model.title = it
                    }
                    model.type = getString(R.string.phone)
                }

                Barcode.TYPE_PRODUCT -> {
                    rawValue?.let { model.title = it }
                    model.type = getString(R.string.product)
                }

                Barcode.TYPE_SMS -> {
                    val sms = barcode.sms
                    val phone = sms?.phoneNumber
                    phone?.let {
                        model.title = it
                    }
                    // The message replaces rawValue, while the number becomes the title.
                    val message = barcode.sms?.message
                    message?.let {
                        model.rawValue = it
                    }
                    model.type = getString(R.string.sms)
                }

                Barcode.TYPE_TEXT -> {
                    rawValue?.let { model.title = it }
                    val rawValue = model.rawValue
                    if (rawValue.contains("fb://profile")) {
                        model.type = getString(R.string.facebook)
                    } else if (rawValue.contains("instagram://user")) {
                        model.type = getString(R.string.instagram)
                    } else if (rawValue.contains("whatsapp://send")) {
                        model.type = getString(R.string.whatsapp)
                    } else if (rawValue.contains("twitter://user")) {
                        model.type = getString(R.string.twitter)
                    } else if (rawValue.contains("youtube.com")) {
                        model.type = getString(R.string.youtube)
                    } else if (rawValue.contains("paypal.com") || rawValue.contains("paypal.me")) {
                        model.type = getString(R.string.paypal)
                    } else if (rawValue.contains("spotify:search")) {
                        model.type = getString(R.string.spotify)
                    } else {
                        model.type = getString(R.string.text)
                    }
                }

                Barcode.TYPE_URL -> {
                    // URLs are matched by host names in the same first-match order, using wa.me
                    // and spotify.com where the text branch uses app schemes.
                    model.title = model.rawValue
                    val rawValue = model.rawValue
                    if (rawValue.contains("facebook.com")) {
                        model.type = getString(R.string.facebook)
                    } else if (rawValue.contains("instagram.com")) {
                        model.type = getString(R.string.instagram)
                    } else if (rawValue.contains("wa.me")) {
                        model.type = getString(R.string.whatsapp)
                    } else if (rawValue.contains("twitter.com")) {
                        model.type = getString(R.string.twitter)
                    } else if (rawValue.contains("youtube.com")) {
                        model.type = getString(R.string.youtube)
                    } else if (rawValue.contains("paypal.com") || rawValue.contains("paypal.me")) {
                        model.type = getString(R.string.paypal)
                    } else if (rawValue.contains("spotify.com")) {
                        model.type = getString(R.string.spotify)
                    } else {
                        model.type = getString(R.string.url)
                    }
                }

                Barcode.TYPE_WIFI -> {
                    // SSID and password also go to the result screen as title and subTitle extras.
                    // A null SSID leaves the model's title unchanged but is still put in the
                    // intent.
                    val ssid = barcode.wifi!!.ssid
                    val password = barcode.wifi!!.password
                    intent.putExtra("title", ssid)
                    intent.putExtra("subTitle", password)
                    ssid?.let {
                        model.title = it
                    }
                    model.type = getString(R.string.wifi)
                }

                Barcode.TYPE_GEO -> {
                    val geoPoint = barcode.geoPoint
                    geoPoint?.let {
                        // The title joins latitude and longitude with " || ".
                        model.title = "${it.lat} || ${it.lng}"
                    }
                    model.type = getString(R.string.geo)

                }

                Barcode.TYPE_CALENDAR_EVENT -> {
                    val calender = barcode.calendarEvent
                    calender?.let {
                        var startDate: String
                        var endDate: String
                        model.title = calender.summary ?: ""
                        // An event whose start has no raw value is treated as all-day and shown as
                        // day-month-year only; otherwise hours, minutes and seconds follow after a
                        // space. No part is zero-padded.
                        val isALLDAY: Boolean = calender.start?.rawValue == null
                        startDate = if (isALLDAY) {
                            "${calender.start?.day}-${calender.start?.month}-${calender.start?.year}"
                        } else {
                            "${calender.start?.day}-${calender.start?.month}-${calender.start?.year} ${calender.start?.hours}:${calender.start?.minutes}:${calender.start?.seconds}"
                        }
                        endDate = if (isALLDAY) {
                            "${calender.end?.day}-${calender.end?.month}-${calender.end?.year}"
                        } else {
                            "${calender.end?.day}-${calender.end?.month}-${calender.end?.year} ${calender.end?.hours}:${calender.end?.minutes}:${calender.end?.seconds}"
                        }
                        // A missing summary, location or description is kept as an empty string.
                        val event = CalendarModel(
                            summary = calender.summary ?: "",
                            location = calender.location ?: "",
                            content = calender.description ?: "",
                            startTime = startDate,
                            endTime = endDate,
                            allDay = isALLDAY,
                        )
                        model.calendarModel = event
                        Log.d("scan", "getCodeInformation: isALLDAY = $isALLDAY")
                        // Sent to the result screen as JSON under calendar and also kept on the
                        // model.
                        intent.putExtra("calendar", Gson().toJson(event))
                    }
                    model.type = getString(R.string.calendar)

                }

                else -> {
                    // Any other value type is classified like plain text, by the same app-link
                    // markers.
                    rawValue?.let { model.title = it }
                    val rawValue = model.rawValue
                    if (rawValue.contains("fb://profile")) {
                        model.type = getString(R.string.facebook)
                    } else if (rawValue.contains("instagram://user")) {
                        model.type = getString(R.string.instagram)
                    } else if (rawValue.contains("whatsapp://send")) {
                        model.type = getString(R.string.whatsapp)
                    } else if (rawValue.contains("twitter://user")) {
                        model.type = getString(R.string.twitter)
                    } else if (rawValue.contains("youtube.com")) {
                        model.type = getString(R.string.youtube)
                    } else if (rawValue.contains("paypal.com") || rawValue.contains("paypal.me")) {
                        model.type = getString(R.string.paypal)
                    } else if (rawValue.contains("spotify:search")) {
                        model.type = getString(R.string.spotify)
                    } else {
                        model.type = getString(R.string.text)
                    }
                }
            }
        }
        // With auto copy on, the model's title, which the last processed barcode may have set,
        // goes to the clipboard and a toast confirms it.
        if (sharedPrefs.autoCopied) {
            (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(
                    "scan_result",
                    model.title
                )
            )
            Toast.makeText(
                requireActivity(),
                requireActivity().getString(R.string.auto_copy_lbl),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Serialized only after every branch has filled the model; it is then saved to history
        // before the result activity starts.
        intent.putExtra("content", Gson().toJson(model))
        sharedPrefs.addScanHistory(model)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shutting down stops the executor from taking new frames, and disabling the orientation
        // listener stops its updates to a use case that is no longer in use.
        cameraExecutor.shutdown()
        orientationListener?.disable()
    }

    /**
     * Analyzes one frame at a time and reports only non-empty results to the listener. Before
     * reporting, it stores the upright frame in scannedImage, which getCodeInformation crops from.
     */
    class BarcodeAnalyzer(private val listener: ScanningResultListener) : ImageAnalysis.Analyzer {

        /**
         * Set on the analyzer thread and cleared in ML Kit's listeners; while it is true, incoming
         * frames are skipped.
         */
        private var isScanning = false

        @RequiresApi(Build.VERSION_CODES.KITKAT)
        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            val mediaImage = imageProxy.image
            // A frame with no backing image, or one that arrives while another is still being
            // processed, is not analyzed.
            if (mediaImage != null && !isScanning) {
                val image = InputImage.fromMediaImage(
                    mediaImage,
                    imageProxy.imageInfo.rotationDegrees
                )

                val scanner = BarcodeScanning.getClient()

                // Skip further frames until this one has been processed
                isScanning = true

                scanner.process(image)
                    .addOnSuccessListener { barcodes ->
                        if (barcodes.isNotEmpty()) {
                            // Stored before onScanned, because the listener leads to
                            // getCodeInformation, which crops this bitmap.
                            val upRightBitmap =
                                ImageConvertUtils.getInstance().getUpRightBitmap(image)
                            scannedImage = upRightBitmap

                            Log.d("planes", "addOnSuccessListener: ${image.bitmapInternal}")
                            listener.onScanned(barcodes)
                        }
                        // The flag is cleared and the proxy closed on both success and failure,
                        // and closing the proxy lets CameraX deliver the next frame.
                        isScanning = false
                        imageProxy.close()
                    }
                    .addOnFailureListener {
                        // Handle failure
                        isScanning = false
                        imageProxy.close()
                    }
            }
        }
    }
}
