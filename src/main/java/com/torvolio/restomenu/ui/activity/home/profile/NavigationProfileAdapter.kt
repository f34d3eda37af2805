/*
 * Renders a list of navigation rows and tracks which one is selected, styling that row orange with
 * larger text and the rest gray. The selection lives in one adapter field shared by all view
 * holders. A click updates that field, rebinds every row so the old highlight clears, and then
 * reports the clicked id to the callback.
 */
package com.torvolio.restomenu.ui.activity.home.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torvolio.restomenu.R
import com.torvolio.restomenu.databinding.ItemProfileNavigationBinding

class NavigationProfileAdapter(
    private val items: List<NavigationProfileItem>,
    private val onItemSelected: (Int) -> Unit,
    private val defaultSelectedItemId: Int? // Initially selected item ID, or null for none
) : RecyclerView.Adapter<NavigationProfileAdapter.NavigationViewHolder>() {

    /**
     * Each item id is compared against this value on bind; null, or an id that no item has, leaves
     * every row unselected.
     */
    private var selectedItemId: Int? = defaultSelectedItemId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationViewHolder {
        val binding = ItemProfileNavigationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NavigationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NavigationViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    inner class NavigationViewHolder(
        private val binding: ItemProfileNavigationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NavigationProfileItem) {
            binding.ivIcon.setImageResource(item.imageResId)
            binding.tvButtonName.text = item.buttonName

            val isSelected = selectedItemId == item.id
            binding.root.background =  ContextCompat.getDrawable(
                binding.root.context,
                if (isSelected) R.drawable.boader_radios_back1 else R.drawable.boader_radios_back3
            )

            binding.ivIcon.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    if (isSelected) R.color.orange else R.color.gray10
                )
            )

            binding.tvButtonName.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (isSelected) R.color.orange else R.color.gray10
                )
            )
            // Selected rows get size 14 and the others 12, in the scaled-pixel units that
            // TextView.textSize uses.
            binding.tvButtonName.textSize = if (isSelected) 14f else 12f

            binding.root.setOnClickListener {
                selectedItemId = item.id
                // Rebinding all rows is what removes the highlight from the previously selected
                // row; the field must be set before this call so that bind sees the new id.
                notifyDataSetChanged()
                onItemSelected(item.id)
            }
        }
    }
}
