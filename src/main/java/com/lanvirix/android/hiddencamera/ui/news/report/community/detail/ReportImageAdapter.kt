package com.lanvirix.android.hiddencamera.ui.news.report.community.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.toMediaUrl
import com.lanvirix.android.hiddencamera.data.models.Icon
import com.lanvirix.android.hiddencamera.databinding.ActivityAuthBinding

/**
 * The photos of a report, one square image a row; the caller refills the list and notifies.
 */
class ReportImageAdapter(private val icons: List<Icon>) : RecyclerView.Adapter<ReportImageViewHolder>() {

    override fun getItemCount() = icons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportImageViewHolder {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report_image, parent, false)
        // The merged binding with a ConstraintLayout root; its content frame is the image.
        return ReportImageViewHolder(ActivityAuthBinding(view, view.findViewById(R.id.imgReport), 3))
    }

    override fun onBindViewHolder(holder: ReportImageViewHolder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(R.id.imgReport)
        // DiskCacheStrategy.ALL keeps both the fetched and the decoded image on disk for rows that
        // come back.
        Glide.with(image).load(toMediaUrl(icons[position].src))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(image)
    }
}
