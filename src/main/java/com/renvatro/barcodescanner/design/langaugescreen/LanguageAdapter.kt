/*
 * Lists languages with a check mark on one row. Until a row is tapped, the mark follows rows whose
 * code equals selectedLang. After a tap it follows checkedPosition instead. A tap records the
 * position, reports it to changeListener and rebinds every row so the old mark clears.
 */
package com.renvatro.barcodescanner.design.langaugescreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.actionlistener.LanguageChangeListener
import com.renvatro.barcodescanner.com.gone
import com.renvatro.barcodescanner.com.visible
import com.renvatro.barcodescanner.databinding.ItemLangaugeBinding

class LanguageAdapter(
    val selectedLang: String,
    val languageList: ArrayList<LanguageModel>,
    val changeListener: LanguageChangeListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * -1 means "no row tapped yet", so rows are highlighted by matching selectedLang.
     */
    var checkedPosition = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_langauge, parent, false)
        )
    }

    override fun getItemCount(): Int {

        return languageList.size
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemLangaugeBinding.bind(itemView)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is LanguageViewHolder) {

            languageList[position].image?.let { holder.binding.ivLang.setImageDrawable(it) }
            holder.binding.txtLang.text = languageList[position].name
            // For example, if row 2 is tapped, only row 2 shows the mark, even when selectedLang
            // matches another row's code.
            if (checkedPosition == -1) {
                //default select set true
                if (selectedLang == languageList[position].code) {

                    holder.binding.ivChecked.visible()
                } else
                    holder.binding.ivChecked.gone()
            }
            else
            {

                if (checkedPosition == position)
                    holder.binding.ivChecked.visible()
                else
                    holder.binding.ivChecked.gone()


            }

            holder.binding.root.setOnClickListener {
                // The position is captured at bind time, which holds because notifyDataSetChanged
                // rebinds all rows after each tap.
                checkedPosition = position
                changeListener.onLanguageChange(position)
                notifyDataSetChanged()

            }

        }
    }
}
