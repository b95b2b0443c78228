/*
 * Turns an inflated profile-screen root into a FragmentProfileBinding by looking up each required
 * descendant by id, in one fixed order, and passing the root plus a set of the found views to the
 * binding's constructor. Each step stores its id in a local before searching, so when a lookup
 * comes back null the chain unwinds to one shared throw that names that id. The object keeps no
 * fields, so one instance serves every call and can stand in wherever a function from View to
 * FragmentProfileBinding is expected. The final six lookups throw in place rather than nesting,
 * with the same message.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.lanvirix.android.hiddencamera.databinding.FragmentProfileBinding
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Calling this object with a view runs invoke. Nothing needs resetting between calls, because the
 * only working value is a local of invoke, created fresh on each call.
 */
object ProfileFragmentBindingFunction : (View) -> FragmentProfileBinding {
    /**
     * Expects the root view of the profile layout, because lookups search only below it and the
     * root itself is later cast to ConstraintLayout. The method either returns a complete new
     * binding or throws: NullPointerException for an absent id, ClassCastException for a view
     * whose class does not match its cast. Callers therefore never get a binding with a null view,
     * and each call builds a distinct binding object.
     */
    final override fun invoke(view: View): FragmentProfileBinding {
      // Holds the id of the view being looked up, so a missing one can be named in the error
      var i = com.lanvirix.android.hiddencamera.R.id.appCompatImageView3
      // findChildViewById returns null rather than throwing when the root is not a ViewGroup or no
      // descendant has the id. It skips the root itself and searches each child subtree in order,
      // depth first, so when two descendants share an id the first match in that order is bound. A
      // root that is a plain View therefore fails right here, with appCompatImageView3 in the
      // message.
      val appCompatImageView3 = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
      if (appCompatImageView3 != null) {
        // Reassigning i before each lookup keeps the error accurate: without it, a missing barrier
        // would be reported under appCompatImageView3. Any lookup inserted into this chain needs
        // the same assignment, its own nested if, and a matching closing brace further down.
        i = com.lanvirix.android.hiddencamera.R.id.barrierSignInTop
        // The nullable cast only lets a null through. A view that exists under this id but is not
        // a Barrier throws ClassCastException here and never reaches the missing-view error. The
        // same holds for every typed cast that follows.
        val barrierSignInTop = ViewBindings.findChildViewById<View>(view, i) as Barrier?
        if (barrierSignInTop != null) {
          i = com.lanvirix.android.hiddencamera.R.id.btnGetNow
          // The cast accepts AppCompatButton or any subclass of it. An instance that is only a
          // plain Button would fail here.
          val btnGetNow = ViewBindings.findChildViewById<View>(view, i) as AppCompatButton?
          if (btnGetNow != null) {
            i = com.lanvirix.android.hiddencamera.R.id.grBanner
            // grBanner opens four consecutive Group lookups. A Group is a ConstraintLayout helper
            // view, so it is found by id like any other descendant.
            val grBanner = ViewBindings.findChildViewById<View>(view, i) as Group?
            if (grBanner != null) {
              i = com.lanvirix.android.hiddencamera.R.id.grBannerCountDown
              // Order decides which id is reported. If grBannerCountDown and grSignIn are both
              // absent, the message names grBannerCountDown, and grSignIn is never looked up.
              val grBannerCountDown = ViewBindings.findChildViewById<View>(view, i) as Group?
              if (grBannerCountDown != null) {
                i = com.lanvirix.android.hiddencamera.R.id.grReward
                // grReward is among the views passed to the binding. checkUserStatus shows or
                // hides a grReward that it reaches through the fragment's binding.
                val grReward = ViewBindings.findChildViewById<View>(view, i) as Group?
                if (grReward != null) {
                  i = com.lanvirix.android.hiddencamera.R.id.grSignIn
                  // grSignIn is the last of the four consecutive Group casts. The fifth Group,
                  // grBoxPremium, is looked up only at the very end, with an in-place throw.
                  val grSignIn = ViewBindings.findChildViewById<View>(view, i) as Group?
                  if (grSignIn != null) {
                    i = com.lanvirix.android.hiddencamera.R.id.imgBackgroundBanner
                    // The image lookups from imgBackgroundBanner to imgTerm all cast to
                    // AppCompatImageView except imgSignIn. Each of those layout entries must
                    // therefore inflate to that class or a subclass of it.
                    val imgBackgroundBanner = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                    if (imgBackgroundBanner != null) {
                      i = com.lanvirix.android.hiddencamera.R.id.imgBannerCountDown
                      val imgBannerCountDown = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                      if (imgBannerCountDown != null) {
                        i = com.lanvirix.android.hiddencamera.R.id.imgDiscount
                        val imgDiscount = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                        if (imgDiscount != null) {
                          i = com.lanvirix.android.hiddencamera.R.id.imgGift
                          // Worked case: with imgGift and imgShare both missing, the chain stops
                          // here and the message names imgGift. imgShare is checked later and is
                          // never reached.
                          val imgGift = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                          if (imgGift != null) {
                            i = com.lanvirix.android.hiddencamera.R.id.imgGuide
                            val imgGuide = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                            if (imgGuide != null) {
                              i = com.lanvirix.android.hiddencamera.R.id.imgHistory
                              val imgHistory = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                              if (imgHistory != null) {
                                i = com.lanvirix.android.hiddencamera.R.id.imgNextReminder
                                val imgNextReminder = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                                if (imgNextReminder != null) {
                                  i = com.lanvirix.android.hiddencamera.R.id.imgNextReward
                                  // imgNextReminder is checked before imgNextReward. If both ids
                                  // are removed from the layout, only imgNextReminder appears in
                                  // the error.
                                  val imgNextReward = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                                  if (imgNextReward != null) {
                                    i = com.lanvirix.android.hiddencamera.R.id.imgPolicy
                                    val imgPolicy = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                                    if (imgPolicy != null) {
                                      i = com.lanvirix.android.hiddencamera.R.id.imgRatting
                                      val imgRatting = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                                      if (imgRatting != null) {
                                        i = com.lanvirix.android.hiddencamera.R.id.imgReminder
                                        val imgReminder = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                                        if (imgReminder != null) {
                                          i = com.lanvirix.android.hiddencamera.R.id.imgReward
                                          val imgReward = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                                          if (imgReward != null) {
                                            i = com.lanvirix.android.hiddencamera.R.id.imgShare
                                            val imgShare = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                                            if (imgShare != null) {
                                              i = com.lanvirix.android.hiddencamera.R.id.imgSignIn
                                              // imgSignIn is cast to RoundedImageView. Any view
                                              // under this id that is not a RoundedImageView
                                              // throws ClassCastException here, even though the
                                              // image lookups around it accept AppCompatImageView.
                                              val imgSignIn = ViewBindings.findChildViewById<View>(view, i) as RoundedImageView?
                                              if (imgSignIn != null) {
                                                i = com.lanvirix.android.hiddencamera.R.id.imgTerm
                                                val imgTerm = ViewBindings.findChildViewById<View>(view, i) as AppCompatImageView?
                                                if (imgTerm != null) {
                                                  i = com.lanvirix.android.hiddencamera.R.id.nestScrollView
                                                  // Each lookup searches all descendants, so the views
                                                  // after this one may sit inside the scroll view or
                                                  // outside it; nesting does not change whether they
                                                  // are found.
                                                  val nestScrollView = ViewBindings.findChildViewById<View>(view, i) as NestedScrollView?
                                                  if (nestScrollView != null) {
                                                    i = com.lanvirix.android.hiddencamera.R.id.tvBannerDesc
                                                    // tvBannerDesc starts the text lookups. Most of them
                                                    // cast to AppCompatTextView, so an id whose view is
                                                    // only a TextView fails at its cast.
                                                    val tvBannerDesc = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                    if (tvBannerDesc != null) {
                                                      i = com.lanvirix.android.hiddencamera.R.id.tvBannerPremium
                                                      val tvBannerPremium = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                      if (tvBannerPremium != null) {
                                                        i = com.lanvirix.android.hiddencamera.R.id.tvBannerTitle
                                                        val tvBannerTitle = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                        if (tvBannerTitle != null) {
                                                          i = com.lanvirix.android.hiddencamera.R.id.tvDescCountDown
                                                          val tvDescCountDown = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                          if (tvDescCountDown != null) {
                                                            i = com.lanvirix.android.hiddencamera.R.id.tvExpired
                                                            val tvExpired = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                            if (tvExpired != null) {
                                                              i = com.lanvirix.android.hiddencamera.R.id.tvFree
                                                              // If only tvFree is missing, every earlier lookup
                                                              // succeeds and this check fails. The braces then
                                                              // unwind with i equal to R.id.tvFree, which the
                                                              // final throw turns into the message.
                                                              val tvFree = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                              if (tvFree != null) {
                                                                i = com.lanvirix.android.hiddencamera.R.id.tvGuide
                                                                val tvGuide = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                if (tvGuide != null) {
                                                                  i = com.lanvirix.android.hiddencamera.R.id.tvHistory
                                                                  val tvHistory = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                  if (tvHistory != null) {
                                                                    i = com.lanvirix.android.hiddencamera.R.id.tvPolicy
                                                                    val tvPolicy = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                    if (tvPolicy != null) {
                                                                      i = com.lanvirix.android.hiddencamera.R.id.tvRatting
                                                                      val tvRatting = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                      if (tvRatting != null) {
                                                                        i = com.lanvirix.android.hiddencamera.R.id.tvReminder
                                                                        val tvReminder = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                        if (tvReminder != null) {
                                                                          i = com.lanvirix.android.hiddencamera.R.id.tvReminderStatus
                                                                          val tvReminderStatus = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                          if (tvReminderStatus != null) {
                                                                            i = com.lanvirix.android.hiddencamera.R.id.tvReward
                                                                            val tvReward = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                            if (tvReward != null) {
                                                                              i = com.lanvirix.android.hiddencamera.R.id.tvShare
                                                                              val tvShare = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                              if (tvShare != null) {
                                                                                i = com.lanvirix.android.hiddencamera.R.id.tvSignIn
                                                                                val tvSignIn = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                                if (tvSignIn != null) {
                                                                                  i = com.lanvirix.android.hiddencamera.R.id.tvTerm
                                                                                  val tvTerm = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                                  if (tvTerm != null) {
                                                                                    i = com.lanvirix.android.hiddencamera.R.id.tvTitle
                                                                                    // tvTitle alone in this run is cast to TextView, so
                                                                                    // it accepts AppCompatTextView or any other TextView
                                                                                    // subclass.
                                                                                    val tvTitle = ViewBindings.findChildViewById<View>(view, i) as TextView?
                                                                                    if (tvTitle != null) {
                                                                                      i = com.lanvirix.android.hiddencamera.R.id.tvTitleCountDown
                                                                                      // tvTitleCountDown returns to the stricter
                                                                                      // AppCompatTextView cast right after tvTitle's
                                                                                      // looser one. Moving a view between these two ids
                                                                                      // can therefore change whether binding succeeds.
                                                                                      val tvTitleCountDown = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                                      if (tvTitleCountDown != null) {
                                                                                        i = com.lanvirix.android.hiddencamera.R.id.tvtYourAccount
                                                                                        val tvtYourAccount = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView?
                                                                                        if (tvtYourAccount != null) {
                                                                                          i = com.lanvirix.android.hiddencamera.R.id.viewFeature
                                                                                          // From viewFeature on, results stay as View with no
                                                                                          // cast. For these ids only presence is checked, and
                                                                                          // any view class passes.
                                                                                          val viewFeature = ViewBindings.findChildViewById<View>(view, i)
                                                                                          if (viewFeature != null) {
                                                                                            i = com.lanvirix.android.hiddencamera.R.id.viewGuide
                                                                                            val viewGuide = ViewBindings.findChildViewById<View>(view, i)
                                                                                            if (viewGuide != null) {
                                                                                              i = com.lanvirix.android.hiddencamera.R.id.viewHistory
                                                                                              val viewHistory = ViewBindings.findChildViewById<View>(view, i)
                                                                                              if (viewHistory != null) {
                                                                                                i = com.lanvirix.android.hiddencamera.R.id.viewInfo
                                                                                                val viewInfo = ViewBindings.findChildViewById<View>(view, i)
                                                                                                if (viewInfo != null) {
                                                                                                  i = com.lanvirix.android.hiddencamera.R.id.viewLine1
                                                                                                  // viewLine1 through viewLine6 are six separate ids,
                                                                                                  // checked in numeric order. A layout with only lines
                                                                                                  // one to five fails at viewLine6.
                                                                                                  val viewLine1 = ViewBindings.findChildViewById<View>(view, i)
                                                                                                  if (viewLine1 != null) {
                                                                                                    i = com.lanvirix.android.hiddencamera.R.id.viewLine2
                                                                                                    val viewLine2 = ViewBindings.findChildViewById<View>(view, i)
                                                                                                    if (viewLine2 != null) {
                                                                                                      i = com.lanvirix.android.hiddencamera.R.id.viewLine3
                                                                                                      val viewLine3 = ViewBindings.findChildViewById<View>(view, i)
                                                                                                      if (viewLine3 != null) {
                                                                                                        i = com.lanvirix.android.hiddencamera.R.id.viewLine4
                                                                                                        val viewLine4 = ViewBindings.findChildViewById<View>(view, i)
                                                                                                        if (viewLine4 != null) {
                                                                                                          i = com.lanvirix.android.hiddencamera.R.id.viewLine5
                                                                                                          val viewLine5 = ViewBindings.findChildViewById<View>(view, i)
                                                                                                          if (viewLine5 != null) {
                                                                                                            i = com.lanvirix.android.hiddencamera.R.id.viewLine6
                                                                                                            val viewLine6 = ViewBindings.findChildViewById<View>(view, i)
                                                                                                            if (viewLine6 != null) {
                                                                                                              i = com.lanvirix.android.hiddencamera.R.id.viewPolicy
                                                                                                              // viewPolicy, viewRatting, viewReminder and
                                                                                                              // viewReward follow viewLine6 in that order. Like
                                                                                                              // the other untyped lookups, they fail only when
                                                                                                              // absent, never because of their class.
                                                                                                              val viewPolicy = ViewBindings.findChildViewById<View>(view, i)
                                                                                                              if (viewPolicy != null) {
                                                                                                                i = com.lanvirix.android.hiddencamera.R.id.viewRatting
                                                                                                                val viewRatting = ViewBindings.findChildViewById<View>(view, i)
                                                                                                                if (viewRatting != null) {
                                                                                                                  i = com.lanvirix.android.hiddencamera.R.id.viewReminder
                                                                                                                  val viewReminder = ViewBindings.findChildViewById<View>(view, i)
                                                                                                                  if (viewReminder != null) {
                                                                                                                    i = com.lanvirix.android.hiddencamera.R.id.viewReward
                                                                                                                    val viewReward = ViewBindings.findChildViewById<View>(view, i)
                                                                                                                    if (viewReward != null) {
                                                                                                                      // The root is cast here, after viewReward is found
                                                                                                                      // and before viewShare is searched. A root that is a
                                                                                                                      // ViewGroup but not a ConstraintLayout passes every
                                                                                                                      // earlier lookup and then throws ClassCastException
                                                                                                                      // here, even if viewShare, viewSignIn or viewTerm
                                                                                                                      // are also missing.
                                                                                                                      val layout = view as ConstraintLayout
                                                                                                                      i = com.lanvirix.android.hiddencamera.R.id.viewShare
                                                                                                                      val viewShare = ViewBindings.findChildViewById<View>(view, i)
                                                                                                                      // A missing viewShare is reported only if the root
                                                                                                                      // passed the cast just above, since that cast runs
                                                                                                                      // first.
                                                                                                                      if (viewShare != null) {
                                                                                                                        i = com.lanvirix.android.hiddencamera.R.id.viewSignIn
                                                                                                                        val viewSignIn = ViewBindings.findChildViewById<View>(view, i)
                                                                                                                        if (viewSignIn != null) {
                                                                                                                          i = com.lanvirix.android.hiddencamera.R.id.viewTerm
                                                                                                                          val viewTerm = ViewBindings.findChildViewById<View>(view, i)
                                                                                                                          // A null viewTerm skips the block below, so the six
                                                                                                                          // trailing lookups run only after every nested check
                                                                                                                          // has passed.
                                                                                                                          if (viewTerm != null) {
                                                                                                                            // The binding receives the root layout followed by a
                                                                                                                            // subset of the views found above, in the order its
                                                                                                                            // constructor declares. Every view looked up earlier
                                                                                                                            // still had to be non-null to reach this line,
                                                                                                                            // whether or not it is passed here. Adding an
                                                                                                                            // argument here means adding its lookup above, in a
                                                                                                                            // position that keeps the error naming the first
                                                                                                                            // missing id.
                                                                                                                            // The premium box skeleton and the countdown digits are looked up last, in the same way.
                                                                                                                            i = com.lanvirix.android.hiddencamera.R.id.grBoxPremium
                                                                                                                            // The elvis throws at once with the id just stored
                                                                                                                            // in i, so the message matches the shared throw at
                                                                                                                            // the bottom, which these six lookups never reach.
                                                                                                                            // For example, a missing tvHours gives a resource
                                                                                                                            // name ending in id/tvHours.
                                                                                                                            val grBoxPremium = ViewBindings.findChildViewById<View>(view, i) as Group? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
                                                                                                                            i = com.lanvirix.android.hiddencamera.R.id.shimViewPremium
                                                                                                                            // shimViewPremium is kept as a plain View, so only
                                                                                                                            // its presence is checked.
                                                                                                                            val shimViewPremium = ViewBindings.findChildViewById<View>(view, i) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
                                                                                                                            i = com.lanvirix.android.hiddencamera.R.id.tvDay
                                                                                                                            // The four time fields are looked up from tvDay to
                                                                                                                            // tvSeconds. With tvMinutes and tvSeconds both
                                                                                                                            // absent, the error names tvMinutes.
                                                                                                                            val tvDay = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
                                                                                                                            i = com.lanvirix.android.hiddencamera.R.id.tvHours
                                                                                                                            // The as cast binds tighter than the elvis, so a
                                                                                                                            // view of the wrong class throws ClassCastException
                                                                                                                            // before the null check is reached.
                                                                                                                            val tvHours = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
                                                                                                                            i = com.lanvirix.android.hiddencamera.R.id.tvMinutes
                                                                                                                            val tvMinutes = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
                                                                                                                            i = com.lanvirix.android.hiddencamera.R.id.tvSeconds
                                                                                                                            // Once tvSeconds is found, every id this method
                                                                                                                            // requires has been located.
                                                                                                                            val tvSeconds = ViewBindings.findChildViewById<View>(view, i) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
                                                                                                                            // Arguments are positional: swapping two of the same
                                                                                                                            // type, such as two Groups or two Views, still
                                                                                                                            // compiles but binds the wrong views. The first
                                                                                                                            // argument is the ConstraintLayout-typed root from
                                                                                                                            // the earlier cast, not the untyped view parameter.
                                                                                                                            return FragmentProfileBinding(layout, btnGetNow, grBanner, grBannerCountDown, grReward, grSignIn, imgBackgroundBanner, imgBannerCountDown, imgGift, tvExpired, tvFree, tvReminderStatus, tvtYourAccount, viewFeature, viewGuide, viewHistory, viewInfo, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewPolicy, viewRatting, viewReminder, viewReward, viewShare, viewSignIn, viewTerm, grBoxPremium, shimViewPremium, tvDay, tvHours, tvMinutes, tvSeconds)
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
                  }
                }
              }
            }
          }
        }
      }
      // Every failed nested check falls through its closing braces to this one throw, with i still
      // holding the failed id. For example, if every lookup up to tvExpired succeeds and tvExpired
      // is null, the message names tvExpired. getResourceName gives the full package:id/name form.
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }
}
