/*
 * Binds each TemplateItem to a grid cell that shows its template and TV numbers above a WebView
 * loading its link, and forwards taps on the cell to onItemClick.
 */
package com.torvolio.restomenu.ui.activity.home.add_screnn

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torvolio.restomenu.databinding.ItemTemplateBinding

class TemplateAdapter(
    private val items: List<TemplateItem>,
    private val onItemClick: (TemplateItem) -> Unit
) : RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val binding = ItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TemplateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class TemplateViewHolder(private val binding: ItemTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetJavaScriptEnabled")
        fun bind(item: TemplateItem) {
            binding.tvTemplateNo.text = item.templateNo
            binding.tvNo.text = item.tvNo
            // JavaScript is turned on for each cell's WebView; the annotation only silences the
            // lint warning for it.
            binding.webView.settings.javaScriptEnabled = true
            // loadUrl runs on every bind, so a recycled cell starts loading its new item's link.
            binding.webView.loadUrl(item.link)
            binding.itemView.setOnClickListener { onItemClick(item) }
        }
    }

}
