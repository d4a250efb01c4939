/*
 * Prepares a Robolectric device for the app's tests and gives helpers to launch activities and to
 * make and read barcodes. readyDevice registers a back camera, grants the camera permission and
 * stores a language, so it has to run before startMain or start if the activity is to find that
 * state when it is set up. Each launch runs Robolectric's setup and then idles the main looper.
 * codeBitmap and read are inverses through ZXing, and Frame wraps such a bitmap as a camera Image
 * so scanning code can be fed frames without a camera.
 */
package com.renvatro.barcodescanner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.Image
import android.os.Looper
import android.util.Range
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.renvatro.barcodescanner.design.mainactivity.MainActivity
import com.renvatro.barcodescanner.utilitys.sharedPrefs.StoreUserData
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.nio.ByteBuffer
import java.time.Duration

/** What the tests share: the device set-up (camera, permission, stored prefs) and helpers. */
object TestSupport {

    val app get() = RuntimeEnvironment.getApplication()

    /**
     * The file name is the same on every call, so values written through one StoreUserData are
     * seen by the next.
     */
    fun prefs() = StoreUserData(app.getSharedPreferences("com_renvatro_barcodescanner", Context.MODE_PRIVATE))

    /**
     * Runs the main-looper tasks that fall due within the given time; with the default 0 only
     * tasks already due run, so a task posted with a 1.5 s delay needs idle(2).
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The camera device: Robolectric's camera manager with one back camera. */
    fun addBackCamera() {
        // The values describe a full-level back camera with its sensor turned 90 degrees, a 1280
        // by 960 active array, a flash and zoom from 1x to 4x.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)
            )
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30), Range(30, 30)))
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1280, 960))
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, Range(1f, 4f))
            // Each format is paired with each size, giving 3 × 3 = 9 configurations; the duration
            // and stall lists below follow the same order.
            val formats = intArrayOf(ImageFormat.YUV_420_888, ImageFormat.PRIVATE, 0x21)
            val sizes = listOf(320 to 240, 640 to 480, 1280 to 720)
            val configs = formats.flatMap { f -> sizes.map { (w, h) -> StreamConfiguration(f, w, h, false) } }
            // 33,333,333 ns per frame is about 30 fps, the top of the target FPS ranges above;
            // every stall is zero.
            val durations = formats.flatMap { f -> sizes.map { (w, h) -> StreamConfigurationDuration(f, w, h, 33_333_333L) } }
            val stalls = formats.flatMap { f -> sizes.map { (w, h) -> StreamConfigurationDuration(f, w, h, 0L) } }
            set(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMap(
                    configs.toTypedArray(), durations.toTypedArray(), stalls.toTypedArray(),
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, false
                )
            )
        }
        val manager = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(manager).addCamera("0", characteristics)
    }

    /** A device with a back camera, the camera allowed and a language chosen. */
    fun readyDevice(language: String = "en") {
        addBackCamera()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        prefs().language = language
    }

    /**
     * setup drives the activity through create, start and resume to visible; the controller is
     * returned so a test can drive later lifecycle steps.
     */
    fun startMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle() }

    /** The next activity that [from] started, launched for real. */
    inline fun <reified T : AppCompatActivity> follow(from: Activity): T {
        // Takes the intent off the shadow's queue of started activities, so a second call does not
        // see the same intent again.
        val next = shadowOf(from).nextStartedActivity
        // A mismatch throws IllegalStateException naming the component that was started instead.
        check(next.component?.className == T::class.java.name) { "Started ${next.component}" }
        return start(next)
    }

    fun codeBitmap(text: String, format: BarcodeFormat = BarcodeFormat.QR_CODE, width: Int = 300, height: Int = 300): Bitmap {
        // The bitmap is sized from the matrix, not from width and height, and set modules become
        // black pixels.
        val matrix = MultiFormatWriter().encode(text, format, width, height)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        return bitmap
    }

    /** Reads a code back out of a picture that the app drew. */
    fun decode(bitmap: Bitmap): String = read(bitmap).text

    fun read(bitmap: Bitmap): Result {
        // A stride equal to the width packs rows one after another, the layout RGBLuminanceSource
        // expects; decode throws NotFoundException when no code is found.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
    }

    /** A camera frame as CameraX hands it on: YUV_420_888 whose first plane is the luminance. */
    class Frame(private val bitmap: Bitmap) : Image() {
        /**
         * One byte per pixel, filled row by row so byte y * width + x matches a row stride of
         * width and a pixel stride of 1. Luminance is the plain average of red, green and blue:
         * pure red (255, 0, 0) gives 85, and white 255 is stored as the byte -1, so readers must
         * mask with 0xFF.
         */
        private val luminance = ByteBuffer.allocate(bitmap.width * bitmap.height).apply {
            for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
                val c = bitmap.getPixel(x, y)
                put(((Color.red(c) + Color.green(c) + Color.blue(c)) / 3).toByte())
            }
            rewind()
        }
        private val plane = object : Plane() {
            override fun getRowStride() = bitmap.width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = luminance
        }

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = bitmap.width
        override fun getHeight() = bitmap.height
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        /**
         * Only the luminance plane is present, so code that reads planes[1] or planes[2] gets an
         * index error.
         */
        override fun getPlanes(): Array<Plane> = arrayOf(plane)
        override fun close() {}
    }
}
