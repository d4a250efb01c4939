package com.renvatro.barcodescanner

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun launch() {
        TestSupport.readyDevice()
        val main = TestSupport.startMain().get()
        TestSupport.idle(1)
        println("MAIN " + main.supportFragmentManager.fragments)
    }
}
