package com.torvolio.restomenu.ui.activity.home.business.adapter

import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvolio.restomenu.R
import com.torvolio.restomenu.databinding.BusinessItemBinding
import com.torvolio.restomenu.ui.activity.home.business.model.BusinessAddrass

class BusinessAdapter(
    private val tableItems: List<BusinessAddrass>, // List of business items
    private val onTableClick: (BusinessAddrass , String) -> Unit // Callback as a lambda
) : RecyclerView.Adapter<BusinessAdapter.TableViewHolder>() {

    /**
     * -1 matches no adapter position, so no row is highlighted until the first click.
     */
    private var selectedPosition: Int = -1 // -1 indicates no selection
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        // Inflate the layout using ViewBinding
        val binding =
            BusinessItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
        // Bind the data to the ViewHolder
        val tableItem = tableItems[position]
        holder.bind(tableItem)

        // The cast assumes the RecyclerView uses a GridLayoutManager; other layout managers give
        // different LayoutParams types.
        val layoutParams = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT // Force width to match parent
        // Show the leading shape only on the first item of each group of four
        if (position % 4 == 0) {
            holder.binding.llShapFirst.visibility = View.VISIBLE
        } else {
            holder.binding.llShapFirst.visibility = View.GONE
        }

        // Last item of each group of four, and the final item in the list, get the back7
        // background. For example, with 6 items positions 3 and 5 get back7, the rest back8.
        if ((position + 1) % 4 == 0 || position == tableItems.size - 1) {
            holder.binding.llStreetNo.setBackgroundResource(R.drawable.boader_radios_back7)
        } else {
            holder.binding.llStreetNo.setBackgroundResource(R.drawable.boader_radios_back8)
        }

        // Rows are recycled, so the non-selected branch must clear the highlight left by an
        // earlier bind.
        holder.binding.dataLayout.background = if (position == selectedPosition) {
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.boader_radios_back5)
        } else {
            ColorDrawable(android.graphics.Color.TRANSPARENT)
        }
        // Reassigning the params makes the forced MATCH_PARENT width take effect.
        holder.itemView.layoutParams = layoutParams
    }

    override fun getItemCount(): Int = tableItems.size


    // ViewHolder class using ViewBinding
    inner class TableViewHolder(val binding: BusinessItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {


            // The action string is "item" for a row tap and "btn" for the edit button, and is
            // passed unchanged to onTableClick.
            binding.root.setOnClickListener {
                updateSelectedPosition(adapterPosition, "item")
            }
            binding.etEditBtn.setOnClickListener {
                updateSelectedPosition(adapterPosition, "btn")
            }
        }

        fun bind(data: BusinessAddrass) {
            // The logo arrives as Base64 text and is decoded to raw bytes, then to a bitmap.
            val imageBytes = Base64.decode(data.bLogo_File_Bytes, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            binding.ivTable.setImageBitmap(decodedImage) // Set the logo image
            binding.tvBusinessName.text = data.business_BrandName // Set the brand name
            binding.tvStreetName.text = data.address.address_Street_name // Set the street name
        }

        /**
         * Only the old and new rows are redrawn, and only when the selection moves. The callback
         * still fires on every click, including repeat taps on the selected row.
         */
        private fun updateSelectedPosition(position: Int, action: String) {
            if (position != selectedPosition) {
                notifyItemChanged(selectedPosition) // Deselect the previous item
                selectedPosition = position // Update the selected position
                notifyItemChanged(selectedPosition) // Highlight the new selected item
            }
            onTableClick(tableItems[position], action) // Pass the clicked item and action
        }
    }
}
