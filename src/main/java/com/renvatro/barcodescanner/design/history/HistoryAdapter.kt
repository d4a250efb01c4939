/*
 * Shows saved scan or creation history records in a RecyclerView, one row per HistoryModel with
 * title, type, a date and time built from createAt, and an icon picked by type. Rows work in two
 * modes. Normally a tap opens a result screen, and isScanHistory picks which screen. In delete
 * mode each row shows a checkbox, and taps add or remove the record in deleteList, which the
 * checkbox handler, the row handler and addAllToDelete all share. The host turns the mode on with
 * showDeleteSection, may call addAllToDelete, and then calls clickToDelete to pass the selection
 * to DeleteListener.
 */
package com.renvatro.barcodescanner.design.history

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.renvatro.barcodescanner.R
import com.renvatro.barcodescanner.actionlistener.DeleteListener
import com.renvatro.barcodescanner.com.gone
import com.renvatro.barcodescanner.com.visible
import com.renvatro.barcodescanner.databinding.ItemHistoryBinding
import com.renvatro.barcodescanner.design.createqrbarcode.CreateResultActivity
import com.renvatro.barcodescanner.design.scanning.BarcodeResultActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * historyList is read by position on every bind and click, so it must match what the adapter was
 * last told about; isScanHistory fixes which result screen a tap opens.
 */
class HistoryAdapter(
    val activity: Activity,
    val isScanHistory: Boolean,
    val historyList: ArrayList<HistoryModel>,
    val deleteListener: DeleteListener
) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * When true, rows show a checkbox and a row tap toggles selection instead of opening a screen;
     * the host sets it through showDeleteSection so every row is rebound.
     */
    var isDeleteOn: Boolean = false
    /**
     * Holds the last value passed to addAllToDelete; in this class it is read only inside that
     * method.
     */
    var isDeleteAll: Boolean = false
    /**
     * Records picked for deletion; contains and remove go through HistoryModel's equals, and the
     * list is handed to DeleteListener as it is.
     */
    val deleteList = ArrayList<HistoryModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return HistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryViewHolder) {
            if (isDeleteOn) {
                holder.binding.cbDelete.visible()
                // By the time this click handler runs, the checkbox has already flipped, so
                // isChecked is the new state; the contains checks keep one record from being added
                // twice.
                holder.binding.cbDelete.setOnClickListener {
                    if (holder.binding.cbDelete.isChecked) {
                        if (!deleteList.contains(historyList[position]))
                            deleteList.add(historyList[position])
                    } else {
                        if (deleteList.contains(historyList[position]))
                            deleteList.remove(historyList[position])
                    }
                    // Reports true only when every record is selected, e.g. 3 of 3 gives true and
                    // 2 of 3 gives false, so the host can mirror a select-all control.
                    deleteListener.onCheckedListener(deleteList.size == historyList.size)
                }
                // Set after the listener is attached so a recycled view shows this record's
                // selection and not the previous row's.
                holder.binding.cbDelete.isChecked = deleteList.contains(historyList[position])

            } else {
                holder.binding.cbDelete.gone()
            }
            holder.binding.txtTitle.text = historyList[position].title
            holder.binding.txtType.text = historyList[position].type
            // createAt is read as epoch milliseconds and shown as yyyy-MM-dd plus a 12-hour hh:mm
            // a time.
            val (date, time) = convertTimestampToDateTimeStringsLegacy(historyList[position].createAt)
            holder.binding.txtDate.text = date
            holder.binding.txtTime.text = time
            holder.binding.root.setOnClickListener {
                if (isDeleteOn) {
                    // A row tap does not flip the checkbox itself, so the state is read before
                    // toggling: if checked, remove the record, otherwise add it, then flip the box
                    // so both agree.
                    if (holder.binding.cbDelete.isChecked) {
                        deleteList.remove(historyList[position])
                    } else {
                        deleteList.add(historyList[position])
                    }
                    holder.binding.cbDelete.isChecked = !holder.binding.cbDelete.isChecked
                    deleteListener.onCheckedListener(deleteList.size == historyList.size)
                } else {
                    // Scan history sends the whole record as JSON, plus its contact and calendar
                    // parts as separate JSON extras.
                    if (isScanHistory) {
                        val intent =
                            Intent(activity, BarcodeResultActivity::class.java).apply {
                                putExtra("content", Gson().toJson(historyList[position]))
                                putExtra("contact", Gson().toJson(historyList[position].contactModel))
                                putExtra("calendar", Gson().toJson(historyList[position].calendarModel))
                            }
                        activity.startActivity(intent)
                    } else {
                        // Created history sends plain fields instead, and subType only when the
                        // type is the barcode string.
                        val intent =
                            Intent(activity, CreateResultActivity::class.java).apply {
                                putExtra("type", historyList[position].type)
                                if (historyList[position].type == activity.getString(R.string.barcode)) {
                                    putExtra(
                                        "subType",
                                        historyList[position].subType
                                    )
                                }
                                putExtra("title", historyList[position].title)
                                putExtra("content", historyList[position].rawValue)
                                putExtra("createAt", historyList[position].createAt)
                            }
                        activity.startActivity(intent)
                    }
                }
            }
            // The type is compared with localized string resources, so a record matches only if
            // its type holds the same text as the current resource; any other value gets the text
            // icon, and barcode and product share one icon.
            when (historyList[position].type) {
                activity.getString(R.string.url) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_url
                )

                activity.getString(R.string.wifi) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_wifi
                )

                activity.getString(R.string.contacts) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_contacts
                )

                activity.getString(R.string.email) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_mail
                )

                activity.getString(R.string.phone) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_phone
                )

                activity.getString(R.string.sms) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_sms
                )

                activity.getString(R.string.calendar) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_calendar
                )

                activity.getString(R.string.geo) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_geo
                )

                activity.getString(R.string.product) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_product
                )

                activity.getString(R.string.my_card) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_card
                )

                activity.getString(R.string.facebook) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_facebook
                )

                activity.getString(R.string.instagram) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_instagram
                )

                activity.getString(R.string.whatsapp) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_whatsapp
                )

                activity.getString(R.string.twitter) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_twitter
                )

                activity.getString(R.string.youtube) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_youtube
                )

                activity.getString(R.string.paypal) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_paypal
                )

                activity.getString(R.string.spotify) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_create_spotify
                )

                activity.getString(R.string.barcode) -> holder.binding.ivType.setImageResource(
                    R.drawable.ic_product
                )

                else -> {
                    holder.binding.ivType.setImageResource(R.drawable.ic_create_text)
                }
            }
        }

    }

    /**
     * The binding is made once per holder, so rebinding a recycled row reuses the same views.
     */
    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemHistoryBinding.bind(itemView)
    }

    /**
     * Formats the current time as a 12-hour clock with AM/PM in the US locale, e.g. 09:05 PM.
     */
    private fun getTime(): String {
        val calendar = Calendar.getInstance()
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
        return timeFormat.format(calendar.time)
    }

    /**
     * Formats today as a two-digit day, an abbreviated English month name and a two-digit year.
     */
    private fun getDate(): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd MMM yy", Locale.US)
        return dateFormat.format(calendar.time)
    }

    /**
     * Uses the default locale and time zone, so the same timestamp can read differently on other
     * devices; a new formatter is built on each call.
     */
    private fun convertTimestampToDateTimeStringsLegacy(timestamp: Long): Pair<String, String> {
        val date = Date(timestamp)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val dateString = dateFormat.format(date)
        val timeString = timeFormat.format(date)

        return Pair(dateString, timeString)
    }

    /**
     * Starts from now and zeroes the hour, minute and second fields, keeping the millisecond
     * field, then returns epoch milliseconds.
     */
    private fun getTodayStartTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        calendar.set(Calendar.HOUR, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * A full refresh is needed because each row's checkbox visibility and click behaviour depend
     * on isDeleteOn.
     */
    fun showDeleteSection(show: Boolean) {
        isDeleteOn = show
        notifyDataSetChanged()
    }

    /**
     * true selects every record in historyList and false leaves the selection empty; it does not
     * call onCheckedListener, so the host must update its own select-all state.
     */
    fun addAllToDelete(selectAll: Boolean) {
        isDeleteAll = selectAll
        // Clear first so items already selected are not added twice
        deleteList.clear()
        if (isDeleteAll)
            deleteList.addAll(historyList)
        notifyDataSetChanged()
    }

    /**
     * Passes the live deleteList rather than a copy; the adapter does not remove anything from
     * historyList itself.
     */
    fun clickToDelete() {
        deleteListener.onDeleteListener(deleteList)
    }
}
