/*
 * Shows a single-choice list of icon buttons whose highlight follows one selected id held in the
 * adapter. bind compares each item's id with selectedItemId to pick orange or gray and a 14 or 12
 * text size. A tap stores the tapped id, rebinds every row and then reports the id through
 * onItemSelected.
 */
package com.torvolio.restomenu.ui.activity.home.add_screnn

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torvolio.restomenu.R
import com.torvolio.restomenu.databinding.ItemScreenNavigationBinding

class NavigationScreenAdapter(
    private val items: List<NavigationProfileItem2>,
    private val onItemSelected: (Int) -> Unit,
    private val defaultSelectedItemId: Int?
) : RecyclerView.Adapter<NavigationScreenAdapter.NavigationViewHolder>() {

    /**
     * Starts at the constructor default; null highlights nothing, and items sharing an id would
     * highlight together.
     */
    private var selectedItemId: Int? = defaultSelectedItemId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationViewHolder {
        val binding = ItemScreenNavigationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NavigationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NavigationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class NavigationViewHolder(
        private val binding: ItemScreenNavigationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NavigationProfileItem2) {
            binding.apply {
                ivIcon.setImageResource(item.imageResId)
                tvButtonName.text = item.buttonName

                // With selectedItemId 1, the item with id 3 gets gray10 and size 12, while id 1
                // gets orange and size 14.
                val isSelected = selectedItemId == item.id

                ivIcon.setColorFilter(
                    ContextCompat.getColor(
                        root.context,
                        if (isSelected) R.color.orange else R.color.gray10
                    )
                )
                tvButtonName.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        if (isSelected) R.color.orange else R.color.gray10
                    )
                )

                tvButtonName.textSize = if (isSelected) 14f else 12f

                root.setOnClickListener {
                    selectedItemId = item.id
                    // Rebinding all rows is what turns the previously selected row gray, since
                    // only selectedItemId changed.
                    notifyDataSetChanged()
                    onItemSelected(item.id)
                }
            }
        }
    }
}
