package com.lanvirix.android.hiddencamera.ui.profile

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.BundleKt
import androidx.core.widget.NestedScrollView
import com.lanvirix.android.hiddencamera.databinding.FragmentProfileBinding
import com.makeramen.roundedimageview.RoundedImageView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapter that exposes FragmentProfileBinding.bind as a one-argument function from View to
 * binding. Callers can pass this object wherever a Function1<View, FragmentProfileBinding> is
 * expected, and each call creates a fresh binding for the given root view.
 */
object ProfileFragmentBindingFunction : FunctionReferenceImpl(1, FragmentProfileBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/lanvirix/android/hiddencamera/databinding/FragmentProfileBinding;", 0), Function1<View, FragmentProfileBinding> {
    /**
     * Looks up each required child of the given root view by id, one at a time, in a fixed order.
     * Every lookup must return a non-null view before the next one runs. If any lookup returns
     * null, control falls out of the nested blocks to the final throw, so a partly built binding
     * is never returned. The first id that is missing is the one reported. If several views are
     * absent, only the earliest in this order is named, and the later ones are never looked up.
     */
    final override fun invoke(view: View): FragmentProfileBinding {
      // Holds the id of the view being looked up, so a missing one can be named in the error
      var i = com.lanvirix.android.hiddencamera.R.id.appCompatImageView3
      // Each lookup is cast to a nullable type, so a missing view gives null and takes the error
      // path. A view that is present but of another class fails the cast with ClassCastException
      // instead of the missing-view error.
      val appCompatImageView3 = BundleKt.findChildViewById(i, view) as AppCompatImageView?
      if (appCompatImageView3 != null) {
        i = com.lanvirix.android.hiddencamera.R.id.barrierSignInTop
        val barrierSignInTop = BundleKt.findChildViewById(i, view) as Barrier?
        if (barrierSignInTop != null) {
          i = com.lanvirix.android.hiddencamera.R.id.btnGetNow
          // The button is looked up only after the image and the barrier above it have been found.
          // A layout missing either of those fails here before the button's own id is checked.
          val btnGetNow = BundleKt.findChildViewById(i, view) as AppCompatButton?
          if (btnGetNow != null) {
            i = com.lanvirix.android.hiddencamera.R.id.grBanner
            // Groups are looked up like plain views, but each must still be present as a child of
            // the root for the binding to succeed.
            val grBanner = BundleKt.findChildViewById(i, view) as Group?
            if (grBanner != null) {
              i = com.lanvirix.android.hiddencamera.R.id.grBannerCountDown
              val grBannerCountDown = BundleKt.findChildViewById(i, view) as Group?
              if (grBannerCountDown != null) {
                i = com.lanvirix.android.hiddencamera.R.id.grReward
                val grReward = BundleKt.findChildViewById(i, view) as Group?
                if (grReward != null) {
                  i = com.lanvirix.android.hiddencamera.R.id.grSignIn
                  val grSignIn = BundleKt.findChildViewById(i, view) as Group?
                  if (grSignIn != null) {
                    i = com.lanvirix.android.hiddencamera.R.id.imgBackgroundBanner
                    val imgBackgroundBanner = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                    if (imgBackgroundBanner != null) {
                      i = com.lanvirix.android.hiddencamera.R.id.imgBannerCountDown
                      val imgBannerCountDown = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                      if (imgBannerCountDown != null) {
                        i = com.lanvirix.android.hiddencamera.R.id.imgDiscount
                        val imgDiscount = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                        if (imgDiscount != null) {
                          i = com.lanvirix.android.hiddencamera.R.id.imgGift
                          val imgGift = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                          if (imgGift != null) {
                            i = com.lanvirix.android.hiddencamera.R.id.imgGuide
                            val imgGuide = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                            if (imgGuide != null) {
                              i = com.lanvirix.android.hiddencamera.R.id.imgHistory
                              val imgHistory = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                              if (imgHistory != null) {
                                i = com.lanvirix.android.hiddencamera.R.id.imgNextReminder
                                val imgNextReminder = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                                if (imgNextReminder != null) {
                                  i = com.lanvirix.android.hiddencamera.R.id.imgNextReward
                                  val imgNextReward = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                                  if (imgNextReward != null) {
                                    i = com.lanvirix.android.hiddencamera.R.id.imgPolicy
                                    val imgPolicy = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                                    if (imgPolicy != null) {
                                      i = com.lanvirix.android.hiddencamera.R.id.imgRatting
                                      val imgRatting = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                                      if (imgRatting != null) {
                                        i = com.lanvirix.android.hiddencamera.R.id.imgReminder
                                        val imgReminder = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                                        if (imgReminder != null) {
                                          i = com.lanvirix.android.hiddencamera.R.id.imgReward
                                          val imgReward = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                                          if (imgReward != null) {
                                            i = com.lanvirix.android.hiddencamera.R.id.imgShare
                                            val imgShare = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                                            if (imgShare != null) {
                                              i = com.lanvirix.android.hiddencamera.R.id.imgSignIn
                                              // This lookup expects a RoundedImageView rather than
                                              // an AppCompatImageView. Changing the widget class
                                              // in the layout means changing this cast as well, or
                                              // binding fails with ClassCastException.
                                              val imgSignIn = BundleKt.findChildViewById(i, view) as RoundedImageView?
                                              if (imgSignIn != null) {
                                                i = com.lanvirix.android.hiddencamera.R.id.imgTerm
                                                val imgTerm = BundleKt.findChildViewById(i, view) as AppCompatImageView?
                                                if (imgTerm != null) {
                                                  i = com.lanvirix.android.hiddencamera.R.id.nestScrollView
                                                  // The scroll container is looked up through the same
                                                  // root, so the search covers the whole hierarchy
                                                  // under it, not just direct children.
                                                  val nestScrollView = BundleKt.findChildViewById(i, view) as NestedScrollView?
                                                  if (nestScrollView != null) {
                                                    i = com.lanvirix.android.hiddencamera.R.id.tvBannerDesc
                                                    val tvBannerDesc = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                    if (tvBannerDesc != null) {
                                                      i = com.lanvirix.android.hiddencamera.R.id.tvBannerPremium
                                                      val tvBannerPremium = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                      if (tvBannerPremium != null) {
                                                        i = com.lanvirix.android.hiddencamera.R.id.tvBannerTitle
                                                        val tvBannerTitle = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                        if (tvBannerTitle != null) {
                                                          i = com.lanvirix.android.hiddencamera.R.id.tvDescCountDown
                                                          val tvDescCountDown = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                          if (tvDescCountDown != null) {
                                                            i = com.lanvirix.android.hiddencamera.R.id.tvExpired
                                                            val tvExpired = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                            if (tvExpired != null) {
                                                              i = com.lanvirix.android.hiddencamera.R.id.tvFree
                                                              val tvFree = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                              if (tvFree != null) {
                                                                i = com.lanvirix.android.hiddencamera.R.id.tvGuide
                                                                val tvGuide = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                if (tvGuide != null) {
                                                                  i = com.lanvirix.android.hiddencamera.R.id.tvHistory
                                                                  val tvHistory = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                  if (tvHistory != null) {
                                                                    i = com.lanvirix.android.hiddencamera.R.id.tvPolicy
                                                                    val tvPolicy = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                    if (tvPolicy != null) {
                                                                      i = com.lanvirix.android.hiddencamera.R.id.tvRatting
                                                                      val tvRatting = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                      if (tvRatting != null) {
                                                                        i = com.lanvirix.android.hiddencamera.R.id.tvReminder
                                                                        val tvReminder = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                        if (tvReminder != null) {
                                                                          i = com.lanvirix.android.hiddencamera.R.id.tvReminderStatus
                                                                          val tvReminderStatus = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                          if (tvReminderStatus != null) {
                                                                            i = com.lanvirix.android.hiddencamera.R.id.tvReward
                                                                            val tvReward = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                            if (tvReward != null) {
                                                                              i = com.lanvirix.android.hiddencamera.R.id.tvShare
                                                                              val tvShare = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                              if (tvShare != null) {
                                                                                i = com.lanvirix.android.hiddencamera.R.id.tvSignIn
                                                                                val tvSignIn = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                                if (tvSignIn != null) {
                                                                                  i = com.lanvirix.android.hiddencamera.R.id.tvTerm
                                                                                  val tvTerm = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                                  if (tvTerm != null) {
                                                                                    i = com.lanvirix.android.hiddencamera.R.id.tvTitle
                                                                                    // This lookup is typed as a plain TextView, unlike
                                                                                    // the AppCompatTextView casts around it. Either
                                                                                    // class satisfies the cast, because
                                                                                    // AppCompatTextView extends TextView.
                                                                                    val tvTitle = BundleKt.findChildViewById(i, view) as TextView?
                                                                                    if (tvTitle != null) {
                                                                                      i = com.lanvirix.android.hiddencamera.R.id.tvTitleCountDown
                                                                                      val tvTitleCountDown = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                                      if (tvTitleCountDown != null) {
                                                                                        i = com.lanvirix.android.hiddencamera.R.id.tvtYourAccount
                                                                                        val tvtYourAccount = BundleKt.findChildViewById(i, view) as AppCompatTextView?
                                                                                        if (tvtYourAccount != null) {
                                                                                          i = com.lanvirix.android.hiddencamera.R.id.viewFeature
                                                                                          // From here on, the lookups keep the plain View type
                                                                                          // with no cast. A view of any class satisfies these
                                                                                          // ids, and only a missing one fails.
                                                                                          val viewFeature = BundleKt.findChildViewById(i, view)
                                                                                          if (viewFeature != null) {
                                                                                            i = com.lanvirix.android.hiddencamera.R.id.viewGuide
                                                                                            val viewGuide = BundleKt.findChildViewById(i, view)
                                                                                            if (viewGuide != null) {
                                                                                              i = com.lanvirix.android.hiddencamera.R.id.viewHistory
                                                                                              val viewHistory = BundleKt.findChildViewById(i, view)
                                                                                              if (viewHistory != null) {
                                                                                                i = com.lanvirix.android.hiddencamera.R.id.viewInfo
                                                                                                val viewInfo = BundleKt.findChildViewById(i, view)
                                                                                                if (viewInfo != null) {
                                                                                                  i = com.lanvirix.android.hiddencamera.R.id.viewLine1
                                                                                                  val viewLine1 = BundleKt.findChildViewById(i, view)
                                                                                                  if (viewLine1 != null) {
                                                                                                    i = com.lanvirix.android.hiddencamera.R.id.viewLine2
                                                                                                    val viewLine2 = BundleKt.findChildViewById(i, view)
                                                                                                    if (viewLine2 != null) {
                                                                                                      i = com.lanvirix.android.hiddencamera.R.id.viewLine3
                                                                                                      val viewLine3 = BundleKt.findChildViewById(i, view)
                                                                                                      if (viewLine3 != null) {
                                                                                                        i = com.lanvirix.android.hiddencamera.R.id.viewLine4
                                                                                                        val viewLine4 = BundleKt.findChildViewById(i, view)
                                                                                                        if (viewLine4 != null) {
                                                                                                          i = com.lanvirix.android.hiddencamera.R.id.viewLine5
                                                                                                          val viewLine5 = BundleKt.findChildViewById(i, view)
                                                                                                          if (viewLine5 != null) {
                                                                                                            i = com.lanvirix.android.hiddencamera.R.id.viewLine6
                                                                                                            val viewLine6 = BundleKt.findChildViewById(i, view)
                                                                                                            if (viewLine6 != null) {
                                                                                                              i = com.lanvirix.android.hiddencamera.R.id.viewPolicy
                                                                                                              val viewPolicy = BundleKt.findChildViewById(i, view)
                                                                                                              if (viewPolicy != null) {
                                                                                                                i = com.lanvirix.android.hiddencamera.R.id.viewRatting
                                                                                                                val viewRatting = BundleKt.findChildViewById(i, view)
                                                                                                                if (viewRatting != null) {
                                                                                                                  i = com.lanvirix.android.hiddencamera.R.id.viewReminder
                                                                                                                  val viewReminder = BundleKt.findChildViewById(i, view)
                                                                                                                  if (viewReminder != null) {
                                                                                                                    i = com.lanvirix.android.hiddencamera.R.id.viewReward
                                                                                                                    val viewReward = BundleKt.findChildViewById(i, view)
                                                                                                                    if (viewReward != null) {
                                                                                                                      // The root is cast here, after viewReward has been
                                                                                                                      // found and before viewShare is looked up. A root
                                                                                                                      // that is not a ConstraintLayout throws
                                                                                                                      // ClassCastException only when every earlier lookup
                                                                                                                      // has succeeded. If an earlier lookup fails first,
                                                                                                                      // the missing-view error is thrown instead.
                                                                                                                      val layout = view as ConstraintLayout
                                                                                                                      i = com.lanvirix.android.hiddencamera.R.id.viewShare
                                                                                                                      // viewShare, viewSignIn and viewTerm are still
                                                                                                                      // required after the root cast, so a layout lacking
                                                                                                                      // them fails after the cast has already passed.
                                                                                                                      val viewShare = BundleKt.findChildViewById(i, view)
                                                                                                                      if (viewShare != null) {
                                                                                                                        i = com.lanvirix.android.hiddencamera.R.id.viewSignIn
                                                                                                                        val viewSignIn = BundleKt.findChildViewById(i, view)
                                                                                                                        if (viewSignIn != null) {
                                                                                                                          i = com.lanvirix.android.hiddencamera.R.id.viewTerm
                                                                                                                          val viewTerm = BundleKt.findChildViewById(i, view)
                                                                                                                          if (viewTerm != null) {
                                                                                                                            // The binding receives the root layout followed by a
                                                                                                                            // subset of the views found above, in the order its
                                                                                                                            // constructor declares. Every view looked up earlier
                                                                                                                            // still had to be non-null to reach this line,
                                                                                                                            // whether or not it is passed here. Adding an
                                                                                                                            // argument here means adding its lookup above, in a
                                                                                                                            // position that keeps the error naming the first
                                                                                                                            // missing id.
                                                                                                                            return FragmentProfileBinding(layout, btnGetNow, grBanner, grBannerCountDown, grReward, grSignIn, imgBackgroundBanner, imgBannerCountDown, imgGift, tvExpired, tvFree, tvReminderStatus, tvtYourAccount, viewFeature, viewGuide, viewHistory, viewInfo, viewLine1, viewLine2, viewLine3, viewLine4, viewLine5, viewLine6, viewPolicy, viewRatting, viewReminder, viewReward, viewShare, viewSignIn, viewTerm)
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
      // Reached only when some lookup returned null. At that point i still holds the id of that
      // lookup, because each id is assigned just before its lookup. getResourceName turns that id
      // into its full resource name for the message. It throws Resources.NotFoundException if the
      // id is not known to the view's resources.
      throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }
}
