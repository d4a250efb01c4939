/*
 * Shows a fixed menu of code kinds to create, as a two-column grid. initUi builds the list and
 * hands it to CreateAdapter together with the hosting activity, which the adapter later uses to
 * start the detail screen. Each entry pairs a drawable with a localized label, and that label also
 * serves as the type sent on tap. No listeners are set here because item clicks are wired inside
 * the adapter.
 */
package com.renvatro.barcodescanner.design.createqrbarcode

import androidx.recyclerview.widget.GridLayoutManager

import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.databinding.FragCreateBinding
import com.renvatro.barcodescanner.design.base.BaseFragment

class CreateFrag : BaseFragment<FragCreateBinding>(FragCreateBinding::inflate) {
    override fun initUi() {

        // With two columns, the 17 entries fill nine rows, the last holding a single item.
        binding.recCreate.layoutManager = GridLayoutManager(baseActivity, 2)
        binding.recCreate.adapter = CreateAdapter(baseActivity, createData())
    }

        /**
         * Entries are added in the order they appear on screen, read left to right and then down.
         * getDrawable can return null, which CreateModel allows for its icon. Labels are read
         * through getString, so both the shown text and the "type" extra change with the locale.
         * Reordering or adding lines here changes only the grid; the detail screen receives
         * whatever label is tapped.
         */
        private fun createData(): ArrayList<CreateModel> {
            val arrayList = ArrayList<CreateModel>()

            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_text), baseActivity.getString(R.string.text)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_url), baseActivity.getString(R.string.url)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_phone), baseActivity.getString(R.string.phone)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_sms), baseActivity.getString(R.string.sms)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_contacts), baseActivity.getString(R.string.contacts)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_mail), baseActivity.getString(R.string.email)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_wifi), baseActivity.getString(R.string.wifi)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_calendar), baseActivity.getString(R.string.calendar)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_card), baseActivity.getString(R.string.my_card)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_geo), baseActivity.getString(R.string.geo)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_facebook), baseActivity.getString(R.string.facebook)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_instagram), baseActivity.getString(R.string.instagram)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_whatsapp), baseActivity.getString(R.string.whatsapp)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_youtube), baseActivity.getString(R.string.youtube)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_twitter), baseActivity.getString(R.string.twitter)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_paypal), baseActivity.getString(R.string.paypal)))
            arrayList.add(CreateModel(baseActivity.getDrawable(R.drawable.ic_create_spotify), baseActivity.getString(R.string.spotify)))


            return arrayList
        }

        /**
         * Left empty because taps are handled by the listener set in CreateAdapter.
         */
        override fun setListeners() {

        }

    }
