package com.torvolio.restomenu.ui.activity.home.home.adpter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvolio.restomenu.R
import com.torvolio.restomenu.databinding.ItemTvTimerBinding
import com.torvolio.restomenu.ui.activity.home.home.model.TvTimerData

class TvTimerAdapter(val dataList: MutableMap<String, MutableList<TvTimerData>>) :
    RecyclerView.Adapter<TvTimerAdapter.TvTimerViewHolder>() {

    inner class TvTimerViewHolder(val binding: ItemTvTimerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvTimerViewHolder {
        val binding = ItemTvTimerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TvTimerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TvTimerViewHolder, position: Int) {

        // Position maps to the map's key order, so that order must stay stable between binds.
        val timeSlot = dataList.keys.toList()[position]
        val items = dataList[timeSlot] ?: listOf()

        holder.binding.timeSlotTextView.text = timeSlot

        // Cleared first because recycled holders still hold entries from an earlier slot.
        holder.binding.itemsContainer.removeAllViews()

        for (item in items) {
            val itemView = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.item_tv_timer_entry, holder.binding.itemsContainer, false)

            val tableNoTextView = itemView.findViewById<TextView>(R.id.tableNoTextView)
            val userTextView = itemView.findViewById<TextView>(R.id.userTextView)
            val dateTextView = itemView.findViewById<TextView>(R.id.dateTextView)

            tableNoTextView.text = item.tableNo
            userTextView.text = item.user
            dateTextView.text = item.date
            holder.binding.itemsContainer.addView(itemView)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun getTimeSlotForPosition(position: Int): String {
        val timeSlotList = dataList.keys.toList()
        return timeSlotList[position]
    }

    /**
     * The row position picks the slot; the entry is that slot's last one, the one a swipe removes.
     */
    fun getItemAtPosition(position: Int): TvTimerData? {
        val timeSlot = getTimeSlotForPosition(position)
        return dataList[timeSlot]?.lastOrNull()
    }

    /**
     * Removes the slot's entry at index, its own index within the slot. An emptied slot is dropped
     * entirely, shifting every later slot up one position.
     */
    fun removeItem(timeSlot: String, index: Int) {

        val itemList = dataList[timeSlot]
        itemList?.let {
            it.removeAt(index)
            if (it.isEmpty()) {
                dataList.remove(timeSlot)
            }
            // A full refresh is needed because removing a slot changes positions.
            notifyDataSetChanged()
        }
    }

    /**
     * A slot that was removed after emptying is added again, after the other slots.
     */
    fun restoreItem(item: TvTimerData, timeSlot: String) {
        val itemList = dataList.getOrPut(timeSlot) { mutableListOf() }
        itemList.add(item)
        notifyDataSetChanged()
    }

}
