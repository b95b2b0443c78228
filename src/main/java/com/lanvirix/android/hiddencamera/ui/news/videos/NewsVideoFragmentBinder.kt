/*
 * Builds the fragment's view binding from an inflated layout by looking up four required children
 * in order: grEmpty, imgEmpty, rcvVideo and tvEmpty. Only the group and the list go into the
 * binding; the other two are only checked for presence.
 */
package com.lanvirix.android.hiddencamera.ui.news.videos

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.FragmentNewsVideoBinding

object NewsVideoFragmentBinder : (View) -> FragmentNewsVideoBinding {
    override fun invoke(view: View): FragmentNewsVideoBinding {
        // Id of the first required child that could not be found
        var missingId = R.id.grEmpty
        val grEmpty: Group? = ViewBindings.findChildViewById(view, R.id.grEmpty)
        if (grEmpty != null) {
            missingId = R.id.imgEmpty
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgEmpty) != null) {
                missingId = R.id.rcvVideo
                val rcvVideo: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rcvVideo)
                if (rcvVideo != null) {
                    missingId = R.id.tvEmpty
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvEmpty) != null) {
                        // The root must be a ConstraintLayout; any other root fails this cast
                        // rather than reporting a missing id.
                        val rootView = view as ConstraintLayout
                        return FragmentNewsVideoBinding(
                            rootView,
                            grEmpty,
                            rcvVideo
                        )
                    }
                }
            }
        }
        // Example: if grEmpty and imgEmpty are found but rcvVideo is not, missingId still holds
        // rcvVideo's id, and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
