/*
 * Feeds a ViewPager with one page per Playlist entry, showing its fileUrl in a WebView or handing
 * .mov links to the system download manager. instantiateItem inflates a page, attaches it to the
 * container and returns the root view itself as the page key. isViewFromObject matches by equality
 * on that view, and destroyItem casts the key back to View to detach it.
 */
package com.torvolio.restomenu.ui.activity.home.adapter

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.torvolio.restomenu.databinding.SliderLayoutBinding
import com.torvolio.restomenu.ui.activity.auth.login.model.Playlist

class SliderAdapter(private val context: Context,
                    private val sliderModalList: List<Playlist>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any
    {
        val binding = SliderLayoutBinding.inflate(LayoutInflater.from(context), container, false)
        val modal = sliderModalList[position]

        // Wide viewport with overview mode makes the WebView zoom out so the loaded page fits the
        // page width.
        binding.WSetUrl.settings.useWideViewPort = true
        binding.WSetUrl.settings.loadWithOverviewMode = true

        // .mov files are handed to the download manager instead of being shown in the WebView
        if (modal.fileUrl?.contains(".mov") == true) {
            // If the service lookup yields null, the ?. call below skips enqueue and nothing is
            // downloaded.
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val downloadRequest = DownloadManager.Request(Uri.parse(modal.fileUrl))
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            downloadManager?.enqueue(downloadRequest)
        }else{
            modal.fileUrl?.let { binding.WSetUrl.loadUrl(it) }
        }

        // PagerAdapter expects the page to be added here; the same view returned below is what
        // destroyItem later removes.
        container.addView(binding.root)
        return binding.root
    }
    override fun getCount(): Int {
        return sliderModalList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any)
    {
        container.removeView(`object` as View)
    }

}
