/*
 * Feeds a banner with zoomable PhotoView pages, one per ImageBody, loading each image from its src
 * with Glide. Taps on the photo and taps outside it both reach the same onItemClick callback,
 * which receives the tapped view.
 */
package com.galnonia.newsapp.ui.publish.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.bumptech.glide.Glide
import com.galnonia.newsapp.R
import com.galnonia.newsapp.bean.ImageBody
import com.github.chrisbanes.photoview.PhotoView

class ImagePreviewAdapter(
    data: List<ImageBody>,
    private val onItemClick: (View) -> Unit
) : BannerAdapter<ImageBody, ImagePreviewAdapter.ViewHolder>(data) {

    override fun onBindView(holder: ViewHolder, data: ImageBody, position: Int, size: Int) {
        // Glide.with(view) ties the load to the view's lifecycle, and into() replaces any earlier
        // load on a recycled holder.
        Glide.with(holder.photoView).load(data.src).into(holder.photoView)
        // Both listeners are set again on every bind so a recycled holder never keeps a stale
        // callback.
        holder.photoView.setOnPhotoTapListener { view, _, _ ->
            onItemClick.invoke(view)
        }
        holder.photoView.setOnOutsidePhotoTapListener {
            onItemClick.invoke(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent?.context).inflate(R.layout.q5, parent, false)
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.zc)
    }

}
