/*
 * Shows a row per entry of a caller-owned list of nullable Uris. A null entry shows the add-photo
 * group, and a Uri shows the report group with the image loaded by Glide. Clicks on the camera and
 * delete icons report the row's position to the caller's lambdas. The list is shared with the
 * caller, who must notify the adapter after changing it.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.report

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanvirix.android.hiddencamera.databinding.ItemImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class ReportNewPhotoAdapter(
    private val uris: ArrayList<Uri?>,
    private val onItemClick : (position : Int) -> Unit,
    private val onDeleteClick : (position : Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = uris.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ReportNewPhotoViewHolder(itemBinding, onItemClick = { position ->
            onItemClick.invoke(position)
        }, onDeleteClick = { position ->
            onDeleteClick.invoke(position)
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ReportNewPhotoViewHolder.
        with(holder as ReportNewPhotoViewHolder) {
            uris[position].let { uri ->
                with(binding) {
                    // For example, [uriA, null] shows uriA's image, then an add-photo tile.
                    if (uri == null) {
                        grAddPhoto.makeViewVisible()
                        grReport.makeViewGone()
                    } else {
                        grReport.makeViewVisible()
                        grAddPhoto.makeViewGone()

                        // DiskCacheStrategy.ALL caches both the source data and the transformed
                        // result on disk.
                        Glide.with(itemView.context)
                            .load(uri)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imgReport as ImageView)
                    }
                }
            }
        }
    }

    class ReportNewPhotoViewHolder(
        val binding: ItemImageBinding,
        private val onItemClick: (position: Int) -> Unit,
        private val onDeleteClick: (position: Int) -> Unit,
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.apply {
                imgCamera.onClickedWithAvoidRapidAction {
                    // layoutPosition is read at click time, not at bind time, so it reflects where
                    // the row currently sits.
                    onItemClick.invoke(layoutPosition)
                }

                imgDelete.onClickedWithAvoidRapidAction {
                    onDeleteClick.invoke(layoutPosition)
                }
            }
        }
    }
}
