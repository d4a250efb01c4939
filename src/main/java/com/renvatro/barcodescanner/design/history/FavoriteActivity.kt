/*
 * Shows either the scan or the create favorites, chosen by the "type" intent extra, and lets the
 * user select and delete them. Whether cbDeleteAll is visible serves as the delete-mode flag. The
 * first ivDelete tap enters delete mode and a second tap calls clickToDelete. Back, or ivBack,
 * leaves delete mode before it finishes the activity. The adapter reports its selection and its
 * deletions through onCheckedListener and onDeleteListener. Each deletion writes the remaining
 * list back, re-reversed, to whichever preference matches the type.
 */
package com.renvatro.barcodescanner.design.history

import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.actionlistener.DeleteListener
import com.renvatro.barcodescanner.com.gone
import com.renvatro.barcodescanner.com.showSnackBar
import com.renvatro.barcodescanner.com.visible
import com.renvatro.barcodescanner.databinding.ActivityFavoriteBinding
import com.renvatro.barcodescanner.design.base.BaseActivity

class FavoriteActivity : BaseActivity<ActivityFavoriteBinding>(ActivityFavoriteBinding::inflate),
    DeleteListener {

    /**
     * Read from the "type" extra with true as the default, and used both to pick the list to load
     * and to pick the preference that deletes write to.
     */
    private var isScanType = true // true = scanType, false = createType

    private lateinit var adapter: HistoryAdapter
    private val favList = ArrayList<HistoryModel>()

    override fun initUi() {
        isScanType = intent.getBooleanExtra("type", true)
        if (isScanType) favList.addAll(sharedPrefs.getScanFavorite().reversed())
        else favList.addAll(sharedPrefs.getCreateFavorite().reversed())
        // With no favorites, the delete icon is hidden, so delete mode cannot be entered.
        if (favList.isEmpty()) {
            binding.emptyLabel.visible()
            binding.ivDelete.gone()
        }
        adapter = HistoryAdapter(activity, isScanType, favList, this)
        binding.recFavorite.layoutManager = LinearLayoutManager(activity)
        binding.recFavorite.adapter = adapter
    }

    override fun setListeners() {
        binding.ivDelete.setOnClickListener {
            // If the select-all box is already visible, delete mode is active and this tap
            // confirms the deletion.
            if (binding.cbDeleteAll.visibility == View.VISIBLE) {
                adapter.clickToDelete()
            } else {
                binding.cbDeleteAll.visible()
                adapter.showDeleteSection(true)
            }
        }
        binding.cbDeleteAll.setOnClickListener {
            // isChecked is read when the posted runnable runs, not when the click happens.
            binding.recFavorite.post {
                adapter.addAllToDelete(binding.cbDeleteAll.isChecked)
            }
        }
        // Being enabled from creation, this callback takes every back press. ivBack calls it
        // directly so both paths behave the same.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.cbDeleteAll.visibility == View.VISIBLE) {
                    binding.cbDeleteAll.gone()
                    adapter.showDeleteSection(false)
                } else finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
        binding.ivBack.setOnClickListener {
            callback.handleOnBackPressed()
        }
    }

    override fun onCheckedListener(isChecked: Boolean) {
        // Setting isChecked from code does not fire the box's OnClickListener, so the adapter is
        // not asked to select all again.
        binding.cbDeleteAll.isChecked = isChecked
    }

    override fun onDeleteListener(arrayList: ArrayList<HistoryModel>) {
        Log.d("delete", "onDeleteListener: deletelist : ${arrayList.size} || favList : ${favList.size}")
        if (arrayList.isNotEmpty()) {
            arrayList.forEach {
                if (favList.contains(it)) {
                    favList.remove(it)
                }
            }
            // Reversing again restores the stored order before the list is saved under the key for
            // its type.
            if (isScanType) {
                sharedPrefs.scanFavorite = Gson().toJson(favList.reversed())
            } else {
                sharedPrefs.createFavorite = Gson().toJson(favList.reversed())
            }
            window.decorView.showSnackBar(
                activity.getString(R.string.delete_lbl, arrayList.size.toString())
            )
            // Hiding the box ends delete mode, because the back handler and the ivDelete handler
            // both test its visibility.
            binding.cbDeleteAll.gone()
            adapter.showDeleteSection(false)
            adapter.deleteList.clear()
            adapter.notifyDataSetChanged()
            if (favList.isEmpty()) {
                binding.emptyLabel.visible()
                binding.ivDelete.gone()
            }
            Log.d("delete", "onDeleteListener:after Delete favList : ${favList.size}")
        } else {
            // With nothing selected, the activity only leaves delete mode and nothing is saved.
            binding.recFavorite.post {
                adapter.showDeleteSection(false)
            }
            binding.cbDeleteAll.gone()
        }
    }
}
