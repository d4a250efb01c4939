/*
 * Backs the create-code grid, inflating one item layout per entry and filling its icon and label
 * from the shared CreateModel list. Tapping an entry opens CreateDetailsActivity and passes that
 * entry's label as the "type" extra, so the detail screen learns the choice from the shown text.
 */
package com.renvatro.barcodescanner.design.createqrbarcode

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.databinding.ItemCreateCodeBinding

class CreateAdapter(
    val activity: Activity,
    val arrayList: ArrayList<CreateModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_create_code, parent, false)
        return CreateViewHolder(view)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only CreateViewHolder is ever created by onCreateViewHolder, so this check always passes
        // here.
        if (holder is CreateViewHolder) {

            holder.binding.ivCreateCode.setImageDrawable(arrayList[position].icon);
            holder.binding.txtCreateCode.text = arrayList[position].name;
            holder.binding.root.setOnClickListener {
                val intent = Intent(activity, CreateDetailsActivity::class.java)
                // The label comes from a string resource, so the extra's value follows the device
                // language.
                intent.putExtra("type", arrayList[position].name)
                activity.startActivity(intent)

            }
        }

    }


    /**
     * Binds the item layout once per inflated view, so later binds reuse it without repeated
     * lookups.
     */
    class CreateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemCreateCodeBinding.bind(itemView)


    }

}
