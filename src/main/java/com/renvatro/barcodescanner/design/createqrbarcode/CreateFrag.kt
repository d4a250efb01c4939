package com.renvatro.barcodescanner.design.createqrbarcode

import androidx.recyclerview.widget.GridLayoutManager

import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.databinding.FragCreateBinding
import com.renvatro.barcodescanner.design.base.BaseFragment

/**
 * Lists the code types that can be created, shown in a two-column grid.
 */
class CreateFrag : BaseFragment<FragCreateBinding>(FragCreateBinding::inflate) {
    override fun initUi() {

        binding.recCreate.layoutManager = GridLayoutManager(activity, 2)
        binding.recCreate.adapter = CreateAdapter(activity, createData())
    }

        /**
         * Builds the fixed list of creatable types. List order is grid order, and each name is
         * also the "type" extra CreateAdapter sends, so renaming a string resource changes what
         * CreateDetailsActivity receives.
         */
        private fun createData(): ArrayList<CreateModel> {
            val arrayList = ArrayList<CreateModel>()

            // getDrawable may return null, which CreateModel allows; such a cell shows no icon.
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_text), activity.getString(R.string.text)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_url), activity.getString(R.string.url)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_phone), activity.getString(R.string.phone)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_sms), activity.getString(R.string.sms)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_contacts), activity.getString(R.string.contacts)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_mail), activity.getString(R.string.email)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_wifi), activity.getString(R.string.wifi)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_calendar), activity.getString(R.string.calendar)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_card), activity.getString(R.string.my_card)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_geo), activity.getString(R.string.geo)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_facebook), activity.getString(R.string.facebook)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_instagram), activity.getString(R.string.instagram)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_whatsapp), activity.getString(R.string.whatsapp)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_youtube), activity.getString(R.string.youtube)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_twitter), activity.getString(R.string.twitter)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_paypal), activity.getString(R.string.paypal)))
            arrayList.add(CreateModel(activity.getDrawable(R.drawable.ic_create_spotify), activity.getString(R.string.spotify)))


            return arrayList
        }

        override fun setListeners() {

        }

    }
