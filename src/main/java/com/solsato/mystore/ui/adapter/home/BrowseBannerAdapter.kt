/*
 * Shows banner images and advances them one page every second. addBannersTakmol replaces the
 * banners and calls startAutoSwipe, which posts autoSwipeRunnable on the main looper; each run
 * moves currentPage forward with wrap-around, smooth-scrolls the RecyclerView captured in
 * onAttachedToRecyclerView, and posts itself again. The isAutoSwiping flag keeps at most one run
 * pending at a time.
 */
package com.solsato.mystore.ui.adapter.home

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solsato.mystore.R
import com.solsato.mystore.network.model.takamol.Data
import com.solsato.mystore.utils.glide.GlideApp

import java.util.ArrayList

class BrowseBannerAdapter (private var sliders: ArrayList<Data>) :
    RecyclerView.Adapter<BrowseBannerAdapter.ViewHolder>() {

    /**
     * Index the auto-swipe last scrolled to; it is not reset when the banners are replaced.
     */
    private var currentPage = 0
    /**
     * The handler is bound to the main looper, so the runnable and its scroll call run on the UI
     * thread.
     */
    private val autoSwipeHandler = Handler(Looper.getMainLooper())
    /**
     * True while a run is posted and pending, so startAutoSwipe never posts a second one.
     */
    private var isAutoSwiping = false
    /** The list showing the banners, which the auto-swipe scrolls. */
    private var recyclerView: RecyclerView? = null

    companion object {
        private const val AUTO_SWIPE_INTERVAL = 1000L
    }
    private val autoSwipeRunnable = object : Runnable {
        override fun run() {
            // Cleared before startAutoSwipe below, otherwise the guard there would block the next
            // post.
            isAutoSwiping = false
            // With no banners the cycle ends without re-posting; the flag is already false, so the
            // next addBannersTakmol restarts it.
            if (sliders.isNotEmpty()) {
                // With 3 banners and currentPage 2, (2 + 1) % 3 gives 0, wrapping back to the
                // first banner.
                currentPage = (currentPage + 1) % sliders.size
                // Before the adapter is attached this scroll is skipped, but the cycle keeps
                // running.
                recyclerView?.smoothScrollToPosition(currentPage)
                startAutoSwipe()
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.pagerItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.browse_slider_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageView = holder.imageView

        // Load image with Glide
        GlideApp.with(imageView.context)
            .load(sliders[position].largeImage)
            .placeholder(R.drawable.ic_place_holder) // Add a placeholder image
            .diskCacheStrategy(DiskCacheStrategy.ALL) // Add caching
            .dontAnimate()
            .into(imageView)

        imageView.setOnClickListener {
            // Handle the click event and redirect
            handleImageClick(position, imageView)
        }
    }

    override fun getItemCount(): Int {
        return sliders.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    private fun handleImageClick(position: Int, imageView: ImageView) {

    }

    fun addBannersTakmol(sliders: List<Data>) {
        this.sliders.clear()
        this.sliders.addAll(sliders)
        notifyDataSetChanged()
        startAutoSwipe()
    }


    private fun startAutoSwipe() {
        if (!isAutoSwiping) {
            isAutoSwiping = true
            autoSwipeHandler.postDelayed(autoSwipeRunnable, AUTO_SWIPE_INTERVAL)
        }
    }

    private fun stopAutoSwipe() {
        if (isAutoSwiping) {
            isAutoSwiping = false
            autoSwipeHandler.removeCallbacks(autoSwipeRunnable)
        }
    }
}
