package com.lanvirix.android.hiddencamera.ui.paywall

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.FragmentPaywallFirstOptionBinding
import com.lanvirix.android.hiddencamera.ui.widget.loading.ProgressView
import com.lottiefiles.welverio.core.widget.WelveRioAnimation

// Binds the layout; fails with the resource name of the first missing view
object PaywallFirstOptionFragmentBindingFunction :
	(View) -> FragmentPaywallFirstOptionBinding {
	
	override fun invoke(p1: View): FragmentPaywallFirstOptionBinding {
		val view: View = p1
		var id = R.id.btnContinue
		val btnContinue: AppCompatButton? = ViewBindings.findChildViewById(view, id)
		
		if (btnContinue != null) {
			id = R.id.imgBackground
			val imgBackground: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
			
			if (imgBackground != null) {
				id = R.id.imgClose
				val imgClose: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
				
				if (imgClose != null) {
					id = R.id.llTerms
					val llTerms: LinearLayoutCompat? = ViewBindings.findChildViewById(view, id)
					
					if (llTerms != null) {
						id = R.id.lottieAnimation
						val lottieAnimation: WelveRioAnimation? = ViewBindings.findChildViewById(view, id)
						
						if (lottieAnimation != null) {
							id = R.id.progressView
							val progressView: ProgressView? =
								ViewBindings.findChildViewById(view, id)
							
							if (progressView != null) {
								id = R.id.recyclerViewPaywall
								val recyclerView: RecyclerView? =
									ViewBindings.findChildViewById(view, id)
								
								if (recyclerView != null) {
									id = R.id.tvContinueWithLimited
									val tvContinueWithLimited: AppCompatTextView? =
										ViewBindings.findChildViewById(view, id)
									
									if (tvContinueWithLimited != null) {
										id = R.id.tvStepRenew
										val tvStepRenew: AppCompatTextView? =
											ViewBindings.findChildViewById(view, id)
										
										if (tvStepRenew != null) {
											id = R.id.tvTitle
											val tvTitle: AppCompatTextView? =
												ViewBindings.findChildViewById(view, id)
											
											if (tvTitle != null) {
												id = R.id.tvYearItem
												val tvYearItem: AppCompatTextView? =
													ViewBindings.findChildViewById(view, id)
												
												if (tvYearItem != null) {
													id = R.id.viewBenefits
													val viewBenefits: LinearLayout? =
														ViewBindings.findChildViewById(view, id)
													
													if (viewBenefits != null) {
														id = R.id.viewPagerReviews
														val viewPagerReviews: ViewPager? =
															ViewBindings.findChildViewById(view, id)
														
														if (viewPagerReviews != null) {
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
		
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: ".plus(resourceName))
	}
}
