package com.torvolio.restomenu.ui.activity.home.home

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.torvolio.restomenu.ui.activity.home.home.adpter.TvTimerAdapter

/**
 * Swipe left or right on a timer row deletes the last entry of that row's time slot; the Snackbar's
 * Undo appends it back through restoreItem.
 */
class SwipeToDeleteCallback(
    private val context: Context,
    private val adapter: TvTimerAdapter
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    // Rows are not reordered, only swiped.
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // While a row is being removed or before layout it has no position, and then nothing is
        // removed.
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val timeSlot = adapter.getTimeSlotForPosition(position)
        // Read before the removal, so Undo has the entry to put back.
        val item = adapter.getItemAtPosition(position) ?: return
        // The entry removed is always the slot's last one, whichever row of the slot was swiped; a
        // slot with no list removes nothing.
        val index = adapter.dataList[timeSlot]?.lastIndex ?: return

        // Made before the removal, while the row is still attached, so the Snackbar finds its
        // parent.
        val snackbar = Snackbar.make(viewHolder.itemView, "Item removed", Snackbar.LENGTH_LONG)
            .setAction("Undo") { adapter.restoreItem(item, timeSlot) }
        adapter.removeItem(timeSlot, index)
        snackbar.show()
    }
}
