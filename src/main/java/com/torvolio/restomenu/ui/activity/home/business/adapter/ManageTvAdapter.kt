/*
 * Shows a mutable list of TvTimerData entries in a RecyclerView, one row per entry with its table
 * number, user and date as text. The adapter keeps the list it was given rather than a copy, so
 * removeItem and restoreItem change the caller's list and notify the view of just the one row
 * affected. getItemAtPosition lets a caller read an entry before removing it, and restoreItem can
 * insert it again at that index.
 */
package com.torvolio.restomenu.ui.activity.home.business.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvolio.restomenu.databinding.ItemTvTimerEntryBinding
import com.torvolio.restomenu.ui.activity.home.home.model.TvTimerData

class ManageTvAdapter(
    private val dataList: MutableList<TvTimerData>
) : RecyclerView.Adapter<ManageTvAdapter.TvTimerViewHolder>() {

    inner class TvTimerViewHolder(val binding: ItemTvTimerEntryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvTimerViewHolder {
        val binding = ItemTvTimerEntryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TvTimerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TvTimerViewHolder, position: Int) {
        val item = dataList[position]
        with(holder.binding) {
            tableNoTextView.text = item.tableNo
            userTextView.text = item.user
            dateTextView.text = item.date
        }
    }

    override fun getItemCount(): Int = dataList.size

    // Provide access to item at position, or null when out of range
    fun getItemAtPosition(position: Int): TvTimerData? {
        return if (position in dataList.indices) dataList[position] else null
    }

    // Remove item at position
    fun removeItem(position: Int) {
        // A position outside the list, such as -1 or the list size, is ignored, and no change is
        // reported to the view.
        if (position in dataList.indices) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    // Restore item at position
    fun restoreItem(item: TvTimerData, position: Int) {
        // No range check is done here, so position must be between 0 and the current size
        // inclusive, or add throws IndexOutOfBoundsException.
        dataList.add(position, item)
        notifyItemInserted(position)
    }
}
