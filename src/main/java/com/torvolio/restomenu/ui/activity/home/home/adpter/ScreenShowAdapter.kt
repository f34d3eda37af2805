/*
 * Shows a list of UData screens as grid cells, filling each cell with its id, login code and
 * status and calling the supplied callback when a cell is tapped. onBindViewHolder first fills the
 * text through TableViewHolder.bind, then sets the status icon, the row-edge styling and the
 * cell's visibility. Row edges come from the adapter position counted in groups of four, so hidden
 * inactive items still take a place in that count.
 */
package com.torvolio.restomenu.ui.activity.home.home.adpter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvolio.restomenu.R
import com.torvolio.restomenu.databinding.TableItemBinding
import com.torvolio.restomenu.ui.activity.home.home.model.UData

class ScreenShowAdapter(
    private val tableItems: List<UData>,
    private val onTableClick: (UData) -> Unit
) : RecyclerView.Adapter<ScreenShowAdapter.TableViewHolder>() {
    /**
     * Reassigned on every onCreateViewHolder; onBindViewHolder uses it only to get a Context for
     * the icon drawables.
     */
    lateinit var binding: TableItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableViewHolder {
        binding = TableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableViewHolder(binding)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
        val item = tableItems[position]
        holder.bind(item)
        // A tap picks this screen for HomeActivity's "generate code".
        holder.itemView.setOnClickListener { onTableClick(item) }
        // The cast throws ClassCastException unless the RecyclerView uses a GridLayoutManager.
        val params = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
        // Reset on every bind because a recycled view may still carry the last-in-row background
        // set below.
        holder.binding.llTvCode.setBackgroundResource(R.drawable.boader_radios_back8)

        if (item.screen_Active == true) {
            holder.itemView.visibility = View.VISIBLE

            // Screen icon colour follows the screen status
            if (item.screen_Status == "Under Maintenance") {
                holder.binding.ivScreen.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.tv_yellow
                    )
                )
            } else if (item.screen_Status == "Offline") {
                // Matching is exact, so any other status string, including one that differs only
                // in case, falls through to the green icon.
                holder.binding.ivScreen.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.tv_orenge
                    )
                )
            } else (
                holder.binding.ivScreen.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.tv_green
                    )
                ))



            // Items are laid out in rows of four
            val isFirstInRow = position % 4 == 0

            val totalItems = tableItems.size
            // With 6 items, positions 3 and 5 are last in a row, the latter because it is the
            // final item.
            val isLastInRow = (position + 1) % 4 == 0 || position == totalItems - 1

            // Width is MATCH_PARENT in both branches; only the llShapFirst marker differs, shown
            // at positions 0, 4, 8 and so on.
            if (isFirstInRow) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT

                holder.binding.llShapFirst.visibility = View.VISIBLE
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                holder.binding.llShapFirst.visibility = View.GONE
            }

            if (isLastInRow) {
                holder.binding.llTvCode.setBackgroundResource(R.drawable.boader_radios_back7)

            }

            holder.itemView.layoutParams = params


        } else {
            // A GONE cell still keeps its position, so the row-of-four arithmetic above counts
            // inactive screens too.
            holder.itemView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = tableItems.size

    inner class TableViewHolder(val binding: TableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(table: UData) {
            binding.tvScreenId.text = table.screen_ID.toString()
            binding.tvTvCode.text = table.screen_Login_Code
            binding.tvStatus.text = table.screen_Status
        }
    }

}
