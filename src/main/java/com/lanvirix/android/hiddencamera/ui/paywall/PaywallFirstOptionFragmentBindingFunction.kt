/*
 * Builds a FragmentPaywallFirstOptionBinding from an inflated paywall root by looking up child
 * views by id in a fixed order. Each lookup runs only when the previous one found its view, and
 * the shared var id holds the id of the latest lookup attempted. When all are found, the root is
 * cast to ConstraintLayout and the views go into the binding; otherwise control drops out of the
 * nesting to the throw at the end.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.FragmentPaywallFirstOptionBinding
import com.lanvirix.android.hiddencamera.ui.widget.loading.ProgressView
import com.lottiefiles.welverio.core.widget.WelveRioAnimation

// Same lookup as ViewBindings.findChildViewById, with the id first
private fun <T : View> findChildViewById(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)

// Binds the layout; fails with the resource name of the first missing view
object PaywallFirstOptionFragmentBindingFunction :
	(View) -> FragmentPaywallFirstOptionBinding {
	
	// Since the object implements the function type, callers can write
	// PaywallFirstOptionFragmentBindingFunction(view) or pass the object wherever a (View) ->
	// binding function is expected.
	override fun invoke(p1: View): FragmentPaywallFirstOptionBinding {
		val view: View = p1
		// id is set just before each lookup and left alone after a null result, so it ends up
		// naming the view that was missing; for example, if imgClose is absent, id stays
		// R.id.imgClose.
		var id = R.id.btnContinue
		val btnContinue: AppCompatButton? = findChildViewById(id, view)
		
		// The nesting order decides which view gets reported: only the first missing one in this
		// sequence, even when later views are missing too.
		if (btnContinue != null) {
			id = R.id.imgBackground
			val imgBackground: AppCompatImageView? = findChildViewById(id, view)
			
			if (imgBackground != null) {
				id = R.id.imgClose
				val imgClose: AppCompatImageView? = findChildViewById(id, view)
				
				if (imgClose != null) {
					id = R.id.llTerms
					val llTerms: LinearLayoutCompat? = findChildViewById(id, view)
					
					if (llTerms != null) {
						id = R.id.lottieAnimation
						val lottieAnimation: WelveRioAnimation? = findChildViewById(id, view)
						
						if (lottieAnimation != null) {
							id = R.id.progressView
							val progressView: ProgressView? =
								findChildViewById(id, view)
							
							if (progressView != null) {
								id = R.id.recyclerViewPaywall
								val recyclerView: RecyclerView? =
									findChildViewById(id, view)
								
								if (recyclerView != null) {
									id = R.id.tvContinueWithLimited
									val tvContinueWithLimited: AppCompatTextView? =
										findChildViewById(id, view)
									
									if (tvContinueWithLimited != null) {
										id = R.id.tvStepRenew
										val tvStepRenew: AppCompatTextView? =
											findChildViewById(id, view)
										
										if (tvStepRenew != null) {
											id = R.id.tvTitle
											val tvTitle: AppCompatTextView? =
												findChildViewById(id, view)
											
											if (tvTitle != null) {
												id = R.id.tvYearItem
												val tvYearItem: AppCompatTextView? =
													findChildViewById(id, view)
												
												if (tvYearItem != null) {
													id = R.id.viewBenefits
													val viewBenefits: LinearLayout? =
														findChildViewById(id, view)
													
													if (viewBenefits != null) {
														id = R.id.viewPagerReviews
														val viewPagerReviews: ViewPager? =
															findChildViewById(id, view)
														
														if (viewPagerReviews != null) {
															// The root passed in must be a ConstraintLayout; any
															// other root type fails this cast with a
															// ClassCastException instead of the
															// NullPointerException below.
															return FragmentPaywallFirstOptionBinding(
																view as  ConstraintLayout,
																btnContinue,
																imgClose,
																llTerms,
																lottieAnimation,
																recyclerView,
																tvContinueWithLimited,
																tvYearItem,
																viewBenefits,
																viewPagerReviews,
															)
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		// getResourceName turns the numeric id into its package:type/entry name for a readable
		// message.
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: ".plus(resourceName))
	}
}
