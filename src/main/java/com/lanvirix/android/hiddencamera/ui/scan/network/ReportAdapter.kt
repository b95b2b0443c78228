/*
 * Drives six different RecyclerView lists from one adapter: the constructor that is called fixes
 * adapterKind, the element type held in reports and the click callback, and every later step
 * switches on that kind. getItemViewType splits only the community kind into report rows and ad
 * rows. onCreateViewHolder inflates the layout for the kind, checks each required child view,
 * wraps the views in a binding and hands them to a view holder together with the callback.
 * onBindViewHolder then casts the holder and the element at the position back to the types that
 * kind implies and fills the views; the adapter never changes reports or adapterKind after
 * construction.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.Location
import com.lanvirix.android.hiddencamera.data.models.NewsInformation
import com.lanvirix.android.hiddencamera.data.models.ReminderPermission
import com.lanvirix.android.hiddencamera.data.models.Report
import com.lanvirix.android.hiddencamera.databinding.ActivityAuthBinding
import com.lanvirix.android.hiddencamera.databinding.ItemGuideBinding
import com.lanvirix.android.hiddencamera.databinding.ItemImageBinding
import com.lanvirix.android.hiddencamera.databinding.ItemUserReviewBinding
import com.lanvirix.android.hiddencamera.ui.ads.NativeAdsItemViewHolder
import com.lanvirix.android.hiddencamera.ui.news.articles.NewsArticleAdapter
import com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityViewHolder
import com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchLocationAdapter
import com.lanvirix.android.hiddencamera.ui.news.videos.NewsVideoAdapter
import com.lanvirix.android.hiddencamera.ui.profile.PermissionReminderAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.lanvirix.android.hiddencamera.arch.extensions.formatDate
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewInvisible
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.toMediaUrl

class ReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Selects which item layout and data type this adapter instance handles
    val adapterKind: Int
    /**
     * Holds the list object passed to the constructor, not a copy; its element type depends on
     * adapterKind and is recovered by casts in onBindViewHolder.
     */
    val reports: List<*>
    /**
     * Stored with an erased parameter type so every constructor can share the field; each
     * constructor passes an (Int) -> Unit, which is what makes the casts in onCreateViewHolder
     * hold.
     */
    val onViewClicked: Function1<*, Unit>

    /**
     * Kind 0. The extra parameter only picks this overload and is never read: ArrayList<Report>
     * and ArrayList<Report?> erase to the same JVM type, so the Int and Boolean tags keep these
     * two constructors from clashing.
     */
    constructor(reports: ArrayList<Report>, onViewClicked: (Int) -> Unit, overloadTag: Int) : super() {
        this.adapterKind = 0
        this.reports = reports
        this.onViewClicked = onViewClicked
    }

    /**
     * Kind 3 for location search results; the Byte tag is unused and only selects the overload.
     */
    constructor(locations: ArrayList<Location>, onItemClick: (Int) -> Unit, overloadTag: Byte) : super() {
        this.adapterKind = 3
        this.reports = locations
        this.onViewClicked = onItemClick
    }

    /**
     * Kind 5; it is the only kind that reaches the else branches of onCreateViewHolder and
     * onBindViewHolder, since every other constructor assigns a value from 0 to 4.
     */
    constructor(items: List<ReminderPermission>, onEnablePermissionClicked: (Int) -> Unit) : super() {
        this.adapterKind = 5
        this.reports = items
        this.onViewClicked = onEnablePermissionClicked
    }

    /**
     * Kind 1 for news articles; it shares its list type with the kind 4 constructor below, which
     * needs the Char tag to differ in signature.
     */
    constructor(items: ArrayList<NewsInformation>, onItemClicked: (Int) -> Unit) : super() {
        this.adapterKind = 1
        this.reports = items
        this.onViewClicked = onItemClicked
    }

    /**
     * Kind 4 for news videos; passing any Char value selects this kind over kind 1.
     */
    constructor(items: ArrayList<NewsInformation>, onItemClicked: (Int) -> Unit, overloadTag: Char) : super() {
        this.adapterKind = 4
        this.reports = items
        this.onViewClicked = onItemClicked
    }

    /**
     * Kind 2 for the community list, the only kind whose elements may be null; the Boolean tag
     * only selects the overload.
     */
    constructor(reports: ArrayList<Report?>, onItemClick: (Int) -> Unit, overloadTag: Boolean) : super() {
        this.adapterKind = 2
        this.reports = reports
        this.onViewClicked = onItemClick
    }

    /**
     * View holder for kind 0; the binding is kept public so onBindViewHolder can write into its
     * views.
     */
    class ReportViewHolder(
        val binding: ItemUserReviewBinding,
        val onViewClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            // The listener is set once per holder rather than on every bind, so it reads
            // bindingAdapterPosition at tap time to report the row currently shown; during a
            // pending adapter update that property can be RecyclerView.NO_POSITION (-1), which is
            // passed on unchanged.
            onClickedWithAvoidRapidAction(binding.tvReviewer) {
                onViewClicked(bindingAdapterPosition)
            }
        }
    }

    /**
     * Counts every element, including the null ad slots of kind 2.
     */
    override fun getItemCount(): Int = reports.size

    /**
     * Only kind 2 mixes two row shapes: for a list [report, null, report] this returns 1, 0, 1.
     * Every other kind falls back to the default type 0 from RecyclerView.Adapter, which
     * onCreateViewHolder ignores for those kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterKind) {
            // Null entries in the community list are native ad slots
            2 -> if (reports[position] == null) 0 else 1
            else -> super.getItemViewType(position)
        }
    }

    // Layouts are bound by hand; a missing required child view raises a NullPointerException
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Dispatches on adapterKind alone, except in kind 2, where viewType decides between the
        // report row and the ad row.
        when (adapterKind) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report_pager, parent, false)
                // missingId is advanced just before each lookup, so the exception below names the
                // first child that was not found; for example, if tvDescReport exists but tvView
                // does not, the message names tvView.
                var missingId = R.id.tvDescReport
                val tvDescReport = ViewBindings.findChildViewById<View>(view, R.id.tvDescReport) as AppCompatTextView?
                if (tvDescReport != null) {
                    missingId = R.id.tvView
                    val tvView = ViewBindings.findChildViewById<View>(view, R.id.tvView) as AppCompatTextView?
                    if (tvView != null) {
                        val binding = ItemUserReviewBinding(view as ConstraintLayout, tvDescReport, tvView, 1)
                        // The erased callback is cast back to (Int) -> Unit; every constructor
                        // supplied that type.
                        return ReportViewHolder(binding, onViewClicked as (Int) -> Unit)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_article, parent, false)
                var missingId = R.id.imgArrow
                // imgArrow is only checked for presence and is not passed to the binding.
                if ((ViewBindings.findChildViewById<View>(view, R.id.imgArrow) as AppCompatImageView?) != null) {
                    missingId = R.id.imgContent
                    val imgContent = ViewBindings.findChildViewById<View>(view, R.id.imgContent) as RoundedImageView?
                    if (imgContent != null) {
                        missingId = R.id.tvDescription
                        val tvDescription = ViewBindings.findChildViewById<View>(view, R.id.tvDescription) as AppCompatTextView?
                        if (tvDescription != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as AppCompatTextView?
                            if (tvTitle != null) {
                                val binding = ItemGuideBinding(view as ConstraintLayout, imgContent, tvDescription, tvTitle, 6)
                                return NewsArticleAdapter.NewsArticleViewHolder(binding, onViewClicked as (Int) -> Unit)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            2 -> {
                // viewType 1 comes from getItemViewType for a non-null report; any other value
                // falls through to the ad holder below.
                if (viewType == 1) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_report_location, parent, false)
                    var missingId = R.id.btnDetail
                    val btnDetail = ViewBindings.findChildViewById<View>(view, R.id.btnDetail) as AppCompatButton?
                    if (btnDetail != null) {
                        missingId = R.id.tvDesc
                        val tvDesc = ViewBindings.findChildViewById<View>(view, R.id.tvDesc) as AppCompatTextView?
                        if (tvDesc != null) {
                            missingId = R.id.tvTime
                            val tvTime = ViewBindings.findChildViewById<View>(view, R.id.tvTime) as AppCompatTextView?
                            if (tvTime != null) {
                                val binding = ItemGuideBinding(view as ConstraintLayout, btnDetail, tvDesc, tvTime, 9)
                                return CommunityViewHolder(binding, onViewClicked as (Int) -> Unit)
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // Ad rows get their own binding and no click callback; onBindViewHolder writes
                // nothing into them.
                val binding = ActivityAuthBinding.inflate(LayoutInflater.from(parent.context), parent)
                return NativeAdsItemViewHolder(binding)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_location, parent, false)
                var missingId = R.id.tvAddress
                val tvAddress = ViewBindings.findChildViewById<View>(view, R.id.tvAddress) as AppCompatTextView?
                if (tvAddress != null) {
                    missingId = R.id.tvName
                    val tvName = ViewBindings.findChildViewById<View>(view, R.id.tvName) as AppCompatTextView?
                    if (tvName != null) {
                        val binding = ItemUserReviewBinding(view as ConstraintLayout, tvAddress, tvName, 2)
                        return SearchLocationAdapter.SearchLocationViewHolder(binding, onViewClicked as (Int) -> Unit)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_video, parent, false)
                var missingId = R.id.imgVideo
                val imgVideo = ViewBindings.findChildViewById<View>(view, R.id.imgVideo) as RoundedImageView?
                if (imgVideo != null) {
                    missingId = R.id.tvDescription
                    val tvDescription = ViewBindings.findChildViewById<View>(view, R.id.tvDescription) as AppCompatTextView?
                    if (tvDescription != null) {
                        missingId = R.id.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as AppCompatTextView?
                        if (tvTitle != null) {
                            // viewClicked and viewOverlay are looked up as plain Views, so a
                            // widget of any type with these IDs passes the check.
                            missingId = R.id.viewClicked
                            val viewClicked: View? = ViewBindings.findChildViewById<View>(view, R.id.viewClicked)
                            if (viewClicked != null) {
                                missingId = R.id.viewOverlay
                                val viewOverlay: View? = ViewBindings.findChildViewById<View>(view, R.id.viewOverlay)
                                if (viewOverlay != null) {
                                    // Placed as the bind below and the video holder read them: views text, title,
                                    // the tap area, the overlay, the thumbnail.
                                    val binding = ItemImageBinding(view as ConstraintLayout, tvDescription, tvTitle, viewClicked, viewOverlay, imgVideo)
                                    return NewsVideoAdapter.NewsArticleViewHolder(binding, onViewClicked as (Int) -> Unit)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // The permission layout needs five children, and the binding receives all five.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_permission_reminder, parent, false)
                var missingId = R.id.imgCheckmark
                val imgCheckmark = ViewBindings.findChildViewById<View>(view, R.id.imgCheckmark) as AppCompatImageView?
                if (imgCheckmark != null) {
                    missingId = R.id.imgPermission
                    val imgPermission = ViewBindings.findChildViewById<View>(view, R.id.imgPermission) as AppCompatImageView?
                    if (imgPermission != null) {
                        missingId = R.id.tvDescription
                        val tvDescription = ViewBindings.findChildViewById<View>(view, R.id.tvDescription) as AppCompatTextView?
                        if (tvDescription != null) {
                            missingId = R.id.tvEnable
                            val tvEnable = ViewBindings.findChildViewById<View>(view, R.id.tvEnable) as AppCompatTextView?
                            if (tvEnable != null) {
                                missingId = R.id.tvPermissionTitle
                                val tvPermissionTitle = ViewBindings.findChildViewById<View>(view, R.id.tvPermissionTitle) as AppCompatTextView?
                                if (tvPermissionTitle != null) {
                                    val binding = ItemImageBinding(view as ConstraintLayout, imgCheckmark, imgPermission, tvDescription, tvEnable, tvPermissionTitle)
                                    return PermissionReminderAdapter.PermissionViewHolder(binding, onViewClicked as (Int) -> Unit)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Each branch casts the holder and the element back to the types its kind implies; a holder or
     * element of another type makes the cast throw ClassCastException, so the kind, the list type
     * and the create step must stay in step.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (adapterKind) {
            0 -> {
                val holder = viewHolder as ReportViewHolder
                val report = reports[position] as Report
                // Builds "city, country" from the report's location; Kotlin string templates
                // render a null city, country or location as the text null.
                holder.binding.tvReview.text = holder.itemView.context.getString(R.string.some_one_reports_a_camera_near_s, "${report.location?.city}, ${report.location?.country}")
            }

            1 -> {
                val holder = viewHolder as NewsArticleAdapter.NewsArticleViewHolder
                val information = reports[position] as NewsInformation
                // The title falls back to an empty string; the content is parsed as HTML in legacy
                // mode (flag 0), flattened to plain text and trimmed, so neither markup nor
                // surrounding whitespace reaches the description.
                holder.binding.apply {
                    // The image is loaded only when the thumbnail has a source; the URL is built
                    // by toMediaUrl, Glide caches both the original and the transformed image on
                    // disk (DiskCacheStrategy.ALL), and a light gray color shows until the image
                    // arrives.
                    information.thumbnail?.src?.let { src ->
                        Glide.with(imgGuide as RoundedImageView).load(toMediaUrl(src))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.color.colorGrayLight)
                            .into(imgGuide as RoundedImageView)
                    }
                    (tvTitleGuide as AppCompatTextView).text = information.title ?: ""
                    (tvSubTitleGuide as AppCompatTextView).text = information.content?.let { Html.fromHtml(it, 0).toString().trim() } ?: ""
                }
            }

            2 -> {
                // A null element gets no data here, and the type check below also skips any holder
                // that is not a CommunityViewHolder, so neither case throws.
                val report = reports[position] as Report?
                if (report != null) {
                    if (viewHolder is CommunityViewHolder) {
                        // The date line is set to null, which leaves it empty, when dateTime is
                        // missing; city and country are trimmed before they go into the
                        // desc_report string.
                        viewHolder.binding.apply {
                            (tvTitleGuide as AppCompatTextView).text = report.dateTime?.let { formatDate(it) }
                            (tvSubTitleGuide as AppCompatTextView).text = viewHolder.itemView.context.getString(R.string.desc_report, "${report.location?.city?.trim()}, ${report.location?.country?.trim()}")
                        }
                    }
                }
            }

            3 -> {
                val holder = viewHolder as SearchLocationAdapter.SearchLocationViewHolder
                val location = reports[position] as Location
                holder.binding.apply {
                    // The entry whose city equals the localized all_location string has no country
                    // line, so that line is hidden with gone; the else branch makes it visible
                    // again because a recycled holder may still carry the hidden state from an
                    // earlier row.
                    if (location.city == holder.itemView.context.getString(R.string.all_location)) {
                        makeViewGone(tvReview)
                    } else {
                        makeViewVisible(tvReview)
                    }
                    tvReviewer.text = location.city?.trim()
                    tvReview.text = location.country?.trim()
                }
            }

            4 -> {
                val holder = viewHolder as NewsVideoAdapter.NewsArticleViewHolder
                val report = reports[position] as NewsInformation
                // Thumbnail loading matches kind 1. The views count falls back to 0 and is
                // shortened with integer division: 2,500,000 gives 2M+ Views, 12,345 gives 12K+
                // Views, 999 gives 999 Views, and 1, 0 or a missing count takes the singular, such
                // as 0 View.
                holder.binding.apply {
                    report.thumbnail?.src?.let { src ->
                        Glide.with(imgReport as RoundedImageView).load(toMediaUrl(src))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.color.colorGrayLight)
                            .into(imgReport as RoundedImageView)
                    }
                    (grReport as AppCompatTextView).text = report.title ?: ""
                    (grAddPhoto as AppCompatTextView).text = when {
                        (report.views ?: 0) >= 1000000 -> "${(report.views ?: 0) / 1000000}" + "M+ Views"
                        (report.views ?: 0) >= 1000 -> "${(report.views ?: 0) / 1000}K+ Views"
                        (report.views ?: 0) <= 1 -> "${report.views ?: 0} View"
                        else -> "${report.views ?: 0} Views"
                    }
                }
            }

            else -> {
                val holder = viewHolder as PermissionReminderAdapter.PermissionViewHolder
                val permission = reports[position] as ReminderPermission
                holder.binding.apply {
                    // The binding fields are read under local names and cast to the widget types
                    // that the rows below use.
                    val imgPermission = grReport as AppCompatImageView
                    val imgCheckmark = grAddPhoto as AppCompatImageView
                    val tvEnable = imgDelete as AppCompatTextView
                    // The icon, title and description all come from resource IDs held by the
                    // ReminderPermission.
                    imgPermission.setBackgroundResource(permission.iconRes)
                    (imgReport as AppCompatTextView).setText(permission.titleRes)
                    (imgCamera as AppCompatTextView).setText(permission.descriptionRes)
                    // A granted permission hides the enable text with invisible, which keeps its
                    // space, and shows the checkmark; otherwise the checkmark is removed with
                    // gone. Both branches set both views because holders are recycled between
                    // rows.
                    if (permission.isPermissionAccess) {
                        makeViewInvisible(tvEnable)
                        makeViewVisible(imgCheckmark)
                    } else {
                        makeViewVisible(tvEnable)
                        makeViewGone(imgCheckmark)
                    }
                }
            }
        }
    }

}
