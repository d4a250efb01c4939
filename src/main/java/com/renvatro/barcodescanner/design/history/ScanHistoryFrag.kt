/*
 * Shows the saved scan history newest first and runs multi-select deletion together with the
 * parent HistoryFrag, which is looked up in parentFragmentManager on each call and skipped if
 * absent. historyList is the same list handed to HistoryAdapter, so it is changed in place and
 * then the adapter is notified. onResume reloads it from sharedPrefs. A delete removes the chosen
 * items, writes the list back and resets the adapter's selection state. onResume relies on initUi
 * having assigned the lateinit adapter.
 */
package com.renvatro.barcodescanner.design.history

import android.annotation.SuppressLint
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.actionlistener.DeleteListener
import com.renvatro.barcodescanner.actionlistener.FragmentActionListener
import com.renvatro.barcodescanner.com.gone
import com.renvatro.barcodescanner.com.showSnackBar
import com.renvatro.barcodescanner.com.visible
import com.renvatro.barcodescanner.databinding.FragScanHistoryBinding
import com.renvatro.barcodescanner.design.base.BaseFragment

class ScanHistoryFrag : BaseFragment<FragScanHistoryBinding>(FragScanHistoryBinding::inflate),
    DeleteListener, FragmentActionListener {
    private lateinit var adapter: HistoryAdapter
    /**
     * Only ever cleared and refilled, never replaced, because the adapter keeps this exact
     * instance.
     */
    private val historyList = arrayListOf<HistoryModel>()
    override fun initUi() {
        adapter = HistoryAdapter(requireActivity(), true, historyList, this)
        binding.recScanHistory.layoutManager = LinearLayoutManager(requireActivity())
        binding.recScanHistory.adapter = adapter
    }

    override fun setListeners() {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        val historyFrag =
            parentFragmentManager.fragments.firstOrNull { it is HistoryFrag } as? HistoryFrag
        historyList.clear()
        // Reversed so the last stored entry shows first, for example stored A, B, C displays as C,
        // B, A.
        historyList.addAll(sharedPrefs.getScanHistory().reversed())
        if (historyList.isEmpty()) {
            binding.emptyLabel.visible()
            historyFrag?.hideDeleteButton(true)
        } else {
            binding.emptyLabel.gone()
            historyFrag?.hideDeleteButton(false)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onCheckedListener(isChecked: Boolean) {
        val historyFrag =
            parentFragmentManager.fragments.firstOrNull { it is HistoryFrag } as? HistoryFrag
        historyFrag?.checkChangeListener(isChecked)
    }

    override fun onDeleteListener(arrayList: ArrayList<HistoryModel>) {
        val historyFrag =
            parentFragmentManager.fragments.firstOrNull { it is HistoryFrag } as? HistoryFrag
        if (arrayList.isNotEmpty()) {
            // Items are matched with equals, and an item no longer in the list is ignored.
            arrayList.forEach { data ->
                if (historyList.contains(data)) {
                    historyList.remove(data)
                }
            }

            // Reversing again restores stored order before saving, for example displayed C, A is
            // saved as A, C.
            sharedPrefs.scanHistory = Gson().toJson(historyList.reversed())
            requireActivity().window.decorView
                .showSnackBar(
                    requireActivity().getString(R.string.delete_lbl, arrayList.size.toString())
                )
            historyFrag?.hideCheckBox()
            adapter.showDeleteSection(false)
            adapter.deleteList.clear()
            adapter.notifyDataSetChanged()

            // Only the empty state is set here, because the non-empty label state from onResume
            // still holds.
            if (historyList.isEmpty()) {
                binding.emptyLabel.visible()
                historyFrag?.hideDeleteButton(true)
            }
            Log.d(
                "delete",
                "DeleteScanHistory onDeleteListener:after Delete scanHistory : ${historyList.size}"
            )
        } else {
            // An empty selection just leaves delete mode, with the adapter call posted to the
            // RecyclerView's queue.
            binding.recScanHistory.post {
                adapter.showDeleteSection(false)
            }
            historyFrag?.hideCheckBox()
        }
    }

    override fun onDeleteButtonClicked(checkBoxVisible: Boolean, showSelection: Boolean) {
        // With checkboxes showing, the click asks the adapter to delete. Otherwise it only toggles
        // selection mode and drops any pending picks when leaving it.
        if (checkBoxVisible) {
            adapter.clickToDelete()
        } else {
            if (!showSelection) adapter.deleteList.clear()
            adapter.showDeleteSection(showSelection)
        }
    }

    override fun onAddToDeleteAllCheckboxChecked(isChecked: Boolean) {
        // Posted so the select-all change runs on the RecyclerView's message queue.
        binding.recScanHistory.post {
            adapter.addAllToDelete(isChecked)
        }
    }
}
