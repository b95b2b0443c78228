/*
 * Binds the paywall layout by looking up each required child of the given root view and packing
 * the results into a FragmentPaywallBinding. Every lookup goes through findChildViewById, and a
 * missing view stops binding at once through missingView, which throws with the view's resource
 * name. The root itself is cast to ConstraintLayout, so a layout with another root type fails with
 * a ClassCastException.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings.findChildViewById
import androidx.viewpager.widget.ViewPager
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.FragmentPaywallBinding
import com.lanvirix.android.hiddencamera.ui.widget.loading.ProgressView

/**
 * Either returns a binding whose fields are all non-null or throws; no partially filled binding is
 * ever returned.
 */
internal fun bindPaywallFragment(rootView: View): FragmentPaywallBinding {
    val btnContinue = findChildViewById<AppCompatButton>(rootView, R.id.btnContinue)
        ?: missingView(rootView, R.id.btnContinue)

    // imgCamera is required in the layout but is not kept in the binding
    findChildViewById<AppCompatImageView>(rootView, R.id.imgCamera)
        ?: missingView(rootView, R.id.imgCamera)

    val imgClose = findChildViewById<AppCompatImageView>(rootView, R.id.imgClose)
        ?: missingView(rootView, R.id.imgClose)

    val progressView = findChildViewById<ProgressView>(rootView, R.id.progressView)
        ?: missingView(rootView, R.id.progressView)

    val recyclerViewPaywall = findChildViewById<RecyclerView>(rootView, R.id.recyclerViewPaywall)
        ?: missingView(rootView, R.id.recyclerViewPaywall)

    val tvRestorePurchase = findChildViewById<AppCompatTextView>(rootView, R.id.tvRestorePurchase)
        ?: missingView(rootView, R.id.tvRestorePurchase)

    val tvTerm = findChildViewById<TextView>(rootView, R.id.tvTerm)
        ?: missingView(rootView, R.id.tvTerm)

    val tvTermAndPrivacy = findChildViewById<AppCompatTextView>(rootView, R.id.tvTermAndPrivacy)
        ?: missingView(rootView, R.id.tvTermAndPrivacy)

    val tvTitle = findChildViewById<AppCompatTextView>(rootView, R.id.tvTitle)
        ?: missingView(rootView, R.id.tvTitle)

    val viewBenefits = findChildViewById<LinearLayout>(rootView, R.id.viewBenefits)
        ?: missingView(rootView, R.id.viewBenefits)

    val viewPagerReviews = findChildViewById<ViewPager>(rootView, R.id.viewPagerReviews)
        ?: missingView(rootView, R.id.viewPagerReviews)

    // The cast runs after most child lookups, so a missing child is reported before a wrong root
    // type would be.
    val root = rootView as ConstraintLayout

    val viewTermAndPrivacy = findChildViewById<View>(rootView, R.id.viewTermAndPrivacy)
        ?: missingView(rootView, R.id.viewTermAndPrivacy)

    // Arguments are positional and must follow the constructor's parameter order;
    // tvRestorePurchase, tvTermAndPrivacy and tvTitle share a type, so swapping them would still
    // compile.
    return FragmentPaywallBinding(
        root,
        btnContinue,
        imgClose,
        progressView,
        recyclerViewPaywall,
        tvRestorePurchase,
        tvTerm,
        tvTermAndPrivacy,
        tvTitle,
        viewBenefits,
        viewPagerReviews,
        viewTermAndPrivacy,
    )
}

/**
 * Returning Nothing lets each elvis call above narrow its lookup to a non-null type;
 * getResourceName throws Resources.NotFoundException if the id has no name.
 */
private fun missingView(view: View, id: Int): Nothing {
    val resName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resName")
}
