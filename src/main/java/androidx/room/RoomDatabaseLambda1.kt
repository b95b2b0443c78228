/*
 * Implements one function object that runs one of many unrelated bodies, picked by classId,
 * against the object held in captured. The bodies cover several jobs: building a Room open helper,
 * deleting a network row, starting the ads SDK and setting its test devices, tracking an auth
 * event, showing or hiding the ad banner, moving the selection in several list adapters,
 * forwarding view-holder clicks, and dismissing or clearing dialogs. The caller must pair each
 * classId with a captured object of the type that branch casts to, and with a p1 of the matching
 * type. A mismatch only fails with ClassCastException when invoke runs. The secondary constructor
 * fixes classId 6 for the delete branch.
 */
package androidx.room

import android.app.Activity
import android.os.RemoteException
import android.text.Editable
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.RedirectableLiveData
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager.FragmentIntentSenderContract
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lanvirix.android.hiddencamera.data.database.AbsDao_Impl
import com.lanvirix.android.hiddencamera.data.models.Network
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationEvent
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationParam
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogSearchReportBinding
import com.lanvirix.android.hiddencamera.ui.ads.AdsConsentManager
import com.lanvirix.android.hiddencamera.ui.ads.AdsConsentManagerInitializeLambda1
import com.lanvirix.android.hiddencamera.ui.auth.AuthActivity
import com.lanvirix.android.hiddencamera.ui.auth.AuthViewModel
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.base.BaseFragment
import com.lanvirix.android.hiddencamera.ui.base.NoInternetDialogFragment
import com.lanvirix.android.hiddencamera.ui.guide.GuideActivity
import com.lanvirix.android.hiddencamera.ui.guide.GuideDetailActivity
import com.lanvirix.android.hiddencamera.ui.history.HistoryActivity
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.Adjust
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.AdjustAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.FilterAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse.HowToUseAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse.HowToUseContentFragment
import com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse.HowToUseDialogFragment
import com.lanvirix.android.hiddencamera.ui.infrared.scan.light.LightAdapter
import com.lanvirix.android.hiddencamera.ui.main.MainActivityLambda8
import com.lanvirix.android.hiddencamera.ui.news.articles.NewsArticleAdapter
import com.lanvirix.android.hiddencamera.ui.news.articles.NewsArticleDetailActivity
import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content.ReportContentAdapter
import com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchLocationAdapter
import com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchReportDialogFragment
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.internal.client.zzbe
import com.google.android.gms.ads.internal.client.zzex
import com.google.android.gms.ads.internal.util.client.zzb
import com.google.android.gms.ads.internal.util.client.zzm
import com.google.android.gms.ads.internal.zzh
import com.google.android.gms.ads.zza
import com.google.android.gms.ads.zzf
import com.google.android.gms.internal.ads.zzbby
import com.google.android.gms.internal.ads.zzbcn
import com.google.android.gms.internal.ads.zzbel
import com.google.android.gms.internal.ads.zzbpc
import com.google.android.gms.internal.ads.zzdvd
import kotlin.random.animationCloseRightToLeft

// One shared callback class; classId selects which body runs on the captured object.
public class RoomDatabaseLambda1(public val classId: Int, public val captured: Any?) : Function1<Any?, Any?> {
   /**
    * Most branches return Unit. Branches 0, 2, 3 and 5 return whatever the captured object
    * produces, and branch 2 ignores p1 entirely.
    */
   override operator fun invoke(p1: Any?): Any? {
      when (this.classId) {
         // p1 must be the DatabaseConfiguration to build the helper from.
         0 -> return (this.captured as RoomDatabase).createOpenHelper(p1 as DatabaseConfiguration)
         1 -> {
            (this.captured as RedirectableLiveData<Any?>).setValue(p1)
            return Unit
         }
         2 -> return (this.captured as CameraX).mInitInternalFuture
         3 -> return (this.captured as zzh).call()
         4 -> {
            (this.captured as RoomConnectionManager).supportDatabase = p1 as SupportSQLiteDatabase
            return Unit
         }
         5 -> return (this.captured as Function0<*>).invoke()
         6 -> {
            // captured may be null here; with a null Network no SQL runs and the branch only
            // returns Unit.
            val network: Network? = this.captured as Network?
            val _connection: SQLiteConnection = p1 as SQLiteConnection
            if (network != null) {
               // SQLite parameters are numbered from 1, so the id binds to the single placeholder.
               // The use block closes the statement even if step throws.
               _connection.prepare("DELETE FROM `tb_network` WHERE `id` = ?").use { _stmt ->
                  var _argIndex: Int = 1
                  _stmt.bindLong(_argIndex, network.id.toLong())
                  _stmt.step()
               }

               // changes() counts rows modified by the most recent statement on this same
               // connection, so it must run right after the DELETE on _connection. For example, it
               // gives 1 when a row with that id existed and 0 when none did.
               _connection.prepare("SELECT changes()").use { _stmtCheckUpdate ->
                  _stmtCheckUpdate.step()
                  _stmtCheckUpdate.getLong(0)
               }
            }

            return Unit
         }
         7 -> {
            val manager: AdsConsentManager = this.captured as AdsConsentManager
            // p1 must be a Boolean, but its value does not change what this branch does.
            p1 as Boolean
            val activity: Activity? = manager.activity
            val listener = AdsConsentManagerInitializeLambda1(manager)
            // Mobile Ads SDK initialization
            val adsClient: zzex = zzex.zzf()
            // The flags zzg and zzh and the listener list zzf are read and written only while
            // holding zzc, so concurrent callers see them consistently.
            val initLock: Any = adsClient.zzc
            run initialize@{
               synchronized(initLock) {
                  if (adsClient.zzg) {
                     adsClient.zzf.add(listener)
                     return@initialize
                  }
                  // When zzh is true, the listener is completed immediately on this thread after
                  // zze, instead of being queued.
                  if (adsClient.zzh) {
                     adsClient.zze()
                     listener.onInitializationComplete()
                     return@initialize
                  }
                  // Setting zzg before the lock is released means a second caller that arrives
                  // during the setup below takes the queueing path above.
                  adsClient.zzg = true
                  adsClient.zzf.add(listener)
               }
               // This check comes after zzg is set and the listener is queued, so throwing here
               // leaves both of those in place.
               if (activity == null) {
                  throw IllegalArgumentException("Context cannot be null.")
               }
               synchronized(adsClient.zzi) {
                  // A RemoteException from these calls is handed to zzm.zzm(5) instead of
                  // propagating, so zzbcn.zza and the thread selection still run.
                  try {
                     adsClient.zzC(activity)
                     adsClient.zzj.zzs(zzdvd(1, adsClient))
                     adsClient.zzj.zzo(zzbpc())
                     adsClient.zzl!!
                     adsClient.zzl!!
                  } catch (e: RemoteException) {
                     zzm.zzm(5)
                  }
                  zzbcn.zza(activity)
                  run selectThread@{
                     // The thread is chosen from two flags and the zzkO setting. If the first flag
                     // and the setting are both true, zzf runs on executor zzb.zza. Otherwise, if
                     // the second flag and the setting are true, zza runs on zzb.zzb. In every
                     // other case, for example when both flags are false, zzB runs synchronously
                     // on the calling thread.
                     if (zzbel.zza.zze() as Boolean) {
                        val setting: zzbby = zzbcn.zzkO
                        if (zzbe.zza.zzd.zza(setting) as Boolean) {
                           zzm.zze("Initializing on bg thread")
                           zzb.zza.execute(zzf(adsClient, 15, activity))
                           return@selectThread
                        }
                     }
                     if (zzbel.zzb.zze() as Boolean) {
                        val setting: zzbby = zzbcn.zzkO
                        if (zzbe.zza.zzd.zza(setting) as Boolean) {
                           zzb.zzb.execute(zza(adsClient, 15, activity))
                        } else {
                           zzm.zze("Initializing on calling thread")
                           adsClient.zzB(activity)
                        }
                     } else {
                        zzm.zze("Initializing on calling thread")
                        adsClient.zzB(activity)
                     }
                  }
               }
            }
            // Test device configuration
            val testDeviceIds: List<String> = listOf(
               "B66677A2C87DE00228352652DF7E3910",
               "8DE2CAC5ADA69A1C8A731C579FFEC137", "5EA5C1A4D3CEEE35588468AC77CB8345",
               "583C869A6929B5100B7C84BE891DA8CA", "583C869A6929B5100B7C84BE891DA8CA",
               "0A5BF4F97406B89B143C1B47F20A5E5B", "4D22A46230A55B7D0616ADEE38AFEB6E",
               "645FB0A849884D4CCBFC1CA3D729AB9C", "7DF9B2750A64647EB67CDEE09763CC83",
               "1F93EB7EA363AD690787B8C16D6757D0", "8557CFEC5B931330585641076878FC45"
            )
            // The fixed ID list is copied into a fresh ArrayList, which becomes the only list the
            // RequestConfiguration is built from.
            val deviceIds: ArrayList<String> = ArrayList()
            deviceIds.clear()
            if (testDeviceIds != null) {
               deviceIds.addAll(testDeviceIds)
            }
            val configuration: RequestConfiguration = RequestConfiguration(deviceIds)
            val configClient: zzex = zzex.zzf()
            val configLock: Any = configClient.zzi
            // This swap holds zzi, the same lock held around the setup above, so replacing zzl
            // cannot interleave with that setup on another thread.
            synchronized(configLock) {
               val previousConfiguration = configClient.zzl
               configClient.zzl = configuration
               if (configClient.zzj != null) {
                  previousConfiguration!!
               }
            }

            return Unit
         }
         8 -> {
            val activity: AuthActivity = this.captured as AuthActivity
            // p1 must be the user-type String; it is sent as the USER_TYPE parameter of the
            // OPTION_STARTED event.
            val userType: String = p1 as String
            val model: AuthViewModel = activity.viewModel
            val authenticationTrackingService = model.authenticationTrackingService
            authenticationTrackingService.trackEvent(AuthenticationEvent.OPTION_STARTED, mapOf(AuthenticationParam.USER_TYPE to userType))
            return Unit
         }
         9 -> {
            val activity: BaseActivity = this.captured as BaseActivity
            // A true p1 hides the ad view when one exists. A false p1 calls handleShowAdsBanner
            // only when the view exists and its visibility is not 0 (View.VISIBLE). The view is
            // then looked up again and made visible if present.
            if (p1 as Boolean) {
               val viewAds = activity.getViewAds()
               if (viewAds != null) {
                  FragmentIntentSenderContract.makeViewGone(viewAds)
               }
            } else {
               val viewAds = activity.getViewAds()
               if (viewAds != null && viewAds.visibility != 0) {
                  activity.handleShowAdsBanner()
               }

               val shownViewAds = activity.getViewAds()
               if (shownViewAds != null) {
                  FragmentIntentSenderContract.makeViewVisible(shownViewAds)
               }
            }

            return Unit
         }
         10 -> {
            val fragment: BaseFragment = this.captured as BaseFragment
            val showDialog: Boolean = p1 as Boolean
            val activity: FragmentActivity? = fragment.activity
            (activity as? BaseActivity)?.handleProgressDialogStatus(showDialog)
            return Unit
         }
         11 -> {
            val fragment: NoInternetDialogFragment = this.captured as NoInternetDialogFragment
            // The result goes out under "request_no_internet_dialog" with action set to true, and
            // only then is the dialog dismissed, so a listener registered for that key receives
            // it.
            Room.setFragmentResult(fragment, "request_no_internet_dialog", bundleOf("action" to true))
            fragment.dismissInternal(false, false)
            return Unit
         }
         12 -> {
            val activity: GuideActivity = this.captured as GuideActivity
            val position: Int = p1 as Int
            // The tapped position is captured in the callback passed to showInterstitialAds with
            // the "Guide" placement, so it is acted on only when that callback runs.
            activity.showInterstitialAds("Guide", MainActivityLambda8(activity, position, 1))
            return Unit
         }
         13 -> {
            val activity: GuideDetailActivity = this.captured as GuideDetailActivity
            val onBackPressedDispatcher = activity.onBackPressedDispatcher
            if (onBackPressedDispatcher != null) {
               // The back press is dispatched first, then the close transition is applied to the
               // activity.
               onBackPressedDispatcher.onBackPressed()
            }

            activity.animationCloseRightToLeft()
            return Unit
         }
         14 -> {
            (this.captured as HistoryActivity).finish()
            return Unit
         }
         15 -> {
            val adapter: AdjustAdapter = this.captured as AdjustAdapter
            val onItemClicked = adapter.onItemClicked
            val position: Int = p1 as Int
            // The RECORD position always becomes selected, even when it is tapped again. Any other
            // position toggles. For example, with prePositionSelected at 2, tapping 4 redraws rows
            // 4 and 2, stores 4 and calls onItemClicked(4). Tapping 4 again resets the selection
            // to -1 and calls onItemUnselected(4).
            if (position == Adjust.RECORD.ordinal) {
               adapter.positionDefaultSelected = position
               adapter.notifyItemChanged(position)
               // The old row is redrawn before prePositionSelected is overwritten; reversing these
               // two lines would redraw the new row twice and leave the old highlight showing.
               adapter.notifyItemChanged(adapter.prePositionSelected)
               adapter.prePositionSelected = position
               onItemClicked.invoke(position)
               return Unit
            }

            if (position == adapter.prePositionSelected) {
               adapter.positionDefaultSelected = -1
               adapter.notifyItemChanged(-1)
               adapter.notifyItemChanged(adapter.prePositionSelected)
               adapter.prePositionSelected = -1
               adapter.onItemUnselected.invoke(position)
            } else {
               adapter.positionDefaultSelected = position
               adapter.notifyItemChanged(position)
               adapter.notifyItemChanged(adapter.prePositionSelected)
               adapter.prePositionSelected = position
               onItemClicked.invoke(position)
            }

            return Unit
         }
         16 -> {
            val holder = this.captured as AdjustAdapter.AdjustViewHolder
            // layoutPosition is read when the click happens, not when the row was bound, so the
            // index follows the row's current place on screen.
            holder.onItemClicked.invoke(holder.layoutPosition)
            return Unit
         }
         17 -> {
            val adapter: FilterAdapter = this.captured as FilterAdapter
            val position: Int = p1 as Int
            // Unlike AdjustAdapter, this always selects. Tapping the current item again redraws it
            // and calls onItemClicked once more, with no unselect path.
            adapter.positionDefaultSelected = position
            adapter.notifyItemChanged(position)
            adapter.notifyItemChanged(adapter.prePositionSelected)
            adapter.prePositionSelected = position
            adapter.onItemClicked.invoke(position)
            return Unit
         }
         18 -> {
            val holder = this.captured as FilterAdapter.FilterViewHolder
            holder.onItemClicked.invoke(holder.layoutPosition)
            return Unit
         }
         19 -> {
            val adapter: HowToUseAdapter = this.captured as HowToUseAdapter
            val position: Int = p1 as Int
            val items = adapter.items
            // Each item's isSelected flips on its own, with no previous selection tracked. The
            // position must lie within items, or indexing throws IndexOutOfBoundsException.
            items[position].isSelected = !items[position].isSelected
            adapter.notifyItemChanged(position)
            return Unit
         }
         20 -> {
            val holder = this.captured as HowToUseAdapter.HowToUseViewHolder
            holder.onItemClicked.invoke(holder.layoutPosition)
            return Unit
         }
         21 -> {
            val fragment: HowToUseContentFragment = this.captured as HowToUseContentFragment
            (fragment.parentFragment as? HowToUseDialogFragment)?.dismiss()
            return Unit
         }
         22 -> {
            val adapter: LightAdapter = this.captured as LightAdapter
            val position: Int = p1 as Int
            // This follows the same always-select rule as FilterAdapter: both rows are redrawn,
            // then the previous position is replaced.
            adapter.positionDefaultSelected = position
            adapter.notifyItemChanged(position)
            adapter.notifyItemChanged(adapter.prePositionSelected)
            adapter.prePositionSelected = position
            adapter.onItemClicked.invoke(position)
            return Unit
         }
         23 -> {
            val holder = this.captured as LightAdapter.LightViewHolder
            holder.onItemClicked.invoke(holder.layoutPosition)
            return Unit
         }
         24 -> {
            val holder = this.captured as NewsArticleAdapter.NewsArticleViewHolder
            holder.onItemClicked.invoke(holder.layoutPosition)
            return Unit
         }
         25 -> {
            val activity: NewsArticleDetailActivity = this.captured as NewsArticleDetailActivity
            val onBackPressedDispatcher = activity.onBackPressedDispatcher
            if (onBackPressedDispatcher != null) {
               onBackPressedDispatcher.onBackPressed()
            }

            activity.animationCloseRightToLeft()
            return Unit
         }
         26 -> {
            val holder: ReportContentAdapter.ReportContentViewHolder = this.captured as ReportContentAdapter.ReportContentViewHolder
            val onPositionSelected = holder.onPositionSelected
            // bindingAdapterPosition is relative to this holder's own adapter, and RecyclerView
            // reports NO_POSITION (-1) when the holder is not bound.
            onPositionSelected.invoke(holder.bindingAdapterPosition)
            return Unit
         }
         27 -> {
            val holder = this.captured as SearchLocationAdapter.SearchLocationViewHolder
            holder.onItemClick.invoke(holder.layoutPosition)
            return Unit
         }
         28 -> {
            (this.captured as SearchReportDialogFragment).dismiss()
            return Unit
         }
         else -> {
            // The else branch handles every classId not listed above, including negative values.
            // It empties the search field's text in place, and does nothing if the text is null.
            val text: Editable? = (this.captured as FragmentDialogSearchReportBinding).edtSearch.text
            if (text != null) {
               text.clear()
            }

            return Unit
         }
      }
   }

   /**
    * The delete branch needs only the Network, so this constructor fixes classId to 6 and stores
    * the network as captured.
    */
   public constructor(impl: AbsDao_Impl, network: Network?) : this(6, network)
}
