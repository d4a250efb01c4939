/*
 * Lists the saved create-history entries in a RecyclerView and lets the user select and delete
 * them, with the enclosing HistoryFrag driving delete mode. Each onResume reloads the entries from
 * shared preferences in reverse of their stored order and refreshes the empty label. HistoryFrag
 * calls onDeleteButtonClicked and onAddToDeleteAllCheckboxChecked. The adapter reports back
 * through onCheckedListener and onDeleteListener, which forward to HistoryFrag. historyList is
 * changed in place rather than replaced, and each change is followed by notifyDataSetChanged.
 */
package com.renvatro.barcodescanner.design.history

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.actionlistener.DeleteListener
import com.renvatro.barcodescanner.actionlistener.FragmentActionListener
import com.renvatro.barcodescanner.com.gone
import com.renvatro.barcodescanner.com.showSnackBar
import com.renvatro.barcodescanner.com.visible
import com.renvatro.barcodescanner.databinding.FragCreateHistoryBinding
import com.renvatro.barcodescanner.design.base.BaseFragment

class CreateHistoryFrag :
    BaseFragment<FragCreateHistoryBinding>(FragCreateHistoryBinding::inflate), DeleteListener,
    FragmentActionListener {
    /**
     * Assigned only in initUi, so any other method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: HistoryAdapter
    private val historyList = ArrayList<HistoryModel>()

    override fun initUi() {
        // The second argument is false here, in the position where FavoriteActivity passes its
        // isScanType flag.
        adapter = HistoryAdapter(baseActivity, false, historyList, this)
        binding.recCreateHistory.layoutManager = LinearLayoutManager(baseActivity)
        binding.recCreateHistory.adapter = adapter
    }

    override fun setListeners() {}

    override fun onResume() {
        super.onResume()
        // Clearing first keeps repeated resumes from duplicating rows; stored [A,B,C] is shown as
        // [C,B,A].
        historyList.clear()
        historyList.addAll(sharedPrefs.getCreateHistory().reversed())
        if (historyList.isEmpty()) binding.emptyLabel.visible() else binding.emptyLabel.gone()
        adapter.notifyDataSetChanged()
    }

    override fun onCheckedListener(isChecked: Boolean) {
        // The parent is looked up on every call; if no HistoryFrag is found, the safe call skips
        // the relay.
        val historyFrag = parentFragmentManager.fragments.find { it is HistoryFrag } as? HistoryFrag
        historyFrag?.checkChangeListener(isChecked)
    }

    override fun onDeleteListener(arrayList: ArrayList<HistoryModel>) {
        val historyFrag = parentFragmentManager.fragments.find { it is HistoryFrag } as? HistoryFrag

        if (arrayList.isNotEmpty()) {
            arrayList.forEach {
                // remove drops the first element equal to the given one.
                if (historyList.contains(it)) {
                    historyList.remove(it)
                }
            }
            // Reversing again restores the stored order, so shown [C,A] is saved as [A,C].
            sharedPrefs.createHistory = Gson().toJson(historyList.reversed())
            baseActivity.window.decorView.showSnackBar(
                baseActivity.getString(R.string.delete_lbl, arrayList.size.toString())
            )
            historyFrag?.hideCheckBox()
            adapter.showDeleteSection(false)
            adapter.deleteList.clear()
            adapter.notifyDataSetChanged()
            if (historyList.isEmpty()) {
                binding.emptyLabel.visible()
                // With nothing left, the parent's delete button is hidden.
                historyFrag?.hideDeleteButton(true)
            }
            Log.d("delete", "DeleteCreateHistory onDeleteListener:after Delete createHistory : ${historyList.size}")
        } else {
            // An empty selection only leaves delete mode, and the adapter update is posted to the
            // RecyclerView's queue.
            binding.recCreateHistory.post {
                adapter.showDeleteSection(false)
            }
            historyFrag?.hideCheckBox()
        }
    }

    override fun onDeleteButtonClicked(checkBoxVisible: Boolean, showSelection: Boolean) {
        // The parent can call this before the view has been set up
        if (!::adapter.isInitialized) return
        if (checkBoxVisible) adapter.clickToDelete()
        else {
            // Leaving selection mode discards any rows already picked.
            if (!showSelection) adapter.deleteList.clear()
            adapter.showDeleteSection(showSelection)
        }
    }

    override fun onAddToDeleteAllCheckboxChecked(isChecked: Boolean) {
        binding.recCreateHistory.post {
            adapter.addAllToDelete(isChecked)
        }
    }
}
