/*
 * Bundles many unrelated zero-argument actions into one Function0. The integer `$r8$classId` picks
 * a branch in invoke, and `f$0` holds the single object that branch casts and works on. Both are
 * fixed at construction, so an instance always runs the same branch. A mismatched id and object
 * fails with ClassCastException only when invoke runs, not when the instance is built. Branches
 * return the action's own result, Unit, or null (branch 1).
 */
package androidx.room

import android.app.job.JobScheduler
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.hardware.display.DisplayManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.camera.core.featuregroup.GroupableFeature
import androidx.cardview.widget.`CardView$1`
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.getWmJobScheduler
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.utils.EnqueueRunnable
import com.lanvirix.android.hiddencamera.data.database.AbsDao_Impl
import com.lanvirix.android.hiddencamera.data.database.AppDatabase_Impl
import com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredScanFragment
import com.lanvirix.android.hiddencamera.ui.news.NewsFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.report.ReportNewSpyFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchReportDialogFragment
import com.lanvirix.android.hiddencamera.ui.oboarding.demo.DemoFragment
import com.lanvirix.android.hiddencamera.ui.paywall.BillingHelper
import com.lanvirix.android.hiddencamera.ui.profile.ProfileFragment
import com.lanvirix.android.hiddencamera.ui.referral.ReferralDialogFragment
import com.lanvirix.android.hiddencamera.ui.referral.ReferralInvitedSuccessFragment
import com.lanvirix.android.hiddencamera.ui.scan.magnetic.MagneticFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceFragment
import com.lanvirix.android.hiddencamera.ui.splash.SplashActivity
import com.lanvirix.android.hiddencamera.ui.widget.CustomCameraView
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment
import com.lanvirix.android.hiddencamera.utils.screenrecorder.ScreenRecorder
import com.facebook.AccessTokenCache
import java.io.File
import java.util.concurrent.Callable
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.`RealWebSocket$$ExternalSyntheticLambda2`

class `RoomDatabase$$ExternalSyntheticLambda0`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: Any?
) : Function0<Any?> {
    /**
     * Nothing is cached between calls, so each invoke redoes the work; for example, branch 12
     * builds a new ScreenRecorder every time.
     */
    override fun invoke(): Any? {
        when (`$r8$classId`) {
            0 -> return run { (`f$0` as Runnable).run() }
            1 -> return run { (`f$0` as ComponentActivity).reportFullyDrawn(); null }
            2 -> return run {
                var result: Int
                // Maps the enum ordinal straight to the same number for the first four constants
                // (ordinal 2 gives 2). Any later constant reaches the throwing else branch instead
                // of getting its own number.
                when ((`f$0` as GroupableFeature).getFeatureTypeInternal().ordinal) {
                    0 -> result = 0
                    1 -> result = 1
                    2 -> result = 2
                    3 -> result = 3
                    else -> throw NoWhenBranchMatchedException()
                }
                result
            }

            3 -> return run {
                val tracker = (`f$0` as InvalidationTracker)
                // Yields true unless the database is in compatibility mode and not open
                // internally. Compatibility mode with an open database gives true, and outside
                // compatibility mode the open state is never checked.
                !(tracker.database.inCompatibilityMode() && !tracker.database.isOpenInternal())
            }

            4 -> return run { (`f$0` as Callable<*>).call() }
            5 -> return run { (`f$0` as SharedSQLiteStatement).createNewStatement() }
            // Passes SQLite's special ":memory:" name, so the connection goes to a private
            // in-memory database rather than to a file.
            6 -> return run { (`f$0` as `CardView$1`).open(":memory:") }
            7 -> return run {
                val pool = `f$0` as PassthroughConnectionPool
                // Each invoke opens a new connection to the pool's file through its driver.
                pool.driver.open(pool.fileName)
            }

            8 -> return run {
                val database = `f$0` as FrameworkSQLiteOpenHelper
                val name = database.name
                // With a non-null name and the no-backup flag set, the file lives in the context's
                // no-backup directory, passed as an absolute path. Otherwise the name passes
                // through as is, so a null name reaches the helper unchanged.
                val createdHelper: SQLiteOpenHelper = (if (name != null && database.useNoBackupDirectory)
                    (FrameworkSQLiteOpenHelper.OpenHelper(
                        database.context,
                        File(database.context.getNoBackupFilesDir(), name).getAbsolutePath(),
                        AccessTokenCache(17), database.callback,
                        database.allowDataLossOnRecovery
                    ))
                else
                    (FrameworkSQLiteOpenHelper.OpenHelper(
                        database.context,
                        database.name, AccessTokenCache(17),
                        database.callback, database.allowDataLossOnRecovery
                    )))
                // The write-ahead logging setting is applied before the helper is returned, so
                // callers get it already configured.
                createdHelper.setWriteAheadLoggingEnabled(database.writeAheadLoggingEnabled)
                createdHelper
            }

            9 -> return run { EnqueueRunnable.enqueue(`f$0` as WorkContinuationImpl); Unit }
            10 -> return run {
                val workManager = `f$0` as WorkManagerImpl
                val workDatabase: WorkDatabase = workManager.mWorkDatabase
                // From API 34 on, every job in the scheduler that getWmJobScheduler returns is
                // cancelled first, in addition to the per-job cancellation below.
                if (Build.VERSION.SDK_INT >= 34) {
                    getWmJobScheduler(workManager.mContext)
                        .cancelAll()
                }
                // getSystemService may return null here; the nullable scheduler is passed on to
                // getPendingJobs and cancelJobById as is.
                val jobScheduler = workManager.mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?

                val pendingJobs = SystemJobScheduler.getPendingJobs(workManager.mContext, jobScheduler)
                // A null or empty pending list skips cancellation entirely.
                if (pendingJobs != null && pendingJobs.size > 0) {
                    for (jobInfo in pendingJobs) {
                        SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.id)
                    }
                }

                val workSpecDao: WorkSpecDao_Impl = workDatabase.workSpecDao()
                // Fails before the shared statement is acquired if the caller is inside a
                // suspending transaction.
                workSpecDao.__db.assertNotSuspendingTransaction()
                // The statement belongs to the DAO's shared holder. The outer finally always
                // releases it, even when the update or the transaction throws.
                val statement: SupportSQLiteStatement = workSpecDao.__preparedStmtOfResetScheduledState.acquire()
                try {
                    workSpecDao.__db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        // If executeUpdateDelete throws, this line is skipped, so endTransaction
                        // in the inner finally ends the transaction without marking it successful.
                        workSpecDao.__db.setTransactionSuccessful()
                    } finally {
                        workSpecDao.__db.endTransaction()
                    }
                } finally {
                    workSpecDao.__preparedStmtOfResetScheduledState.release(statement)
                }

                // Scheduling runs last, after pending jobs are cancelled and the reset statement
                // has committed.
                Schedulers.schedule(workManager.mConfiguration, workDatabase, workManager.mSchedulers)
                Unit
            }

            11 -> return run { AbsDao_Impl(`f$0` as AppDatabase_Impl) }
            12 -> return run {
                ScreenRecorder(
                    (`f$0` as InfraredScanFragment).requireActivity().application
                )
            }

            // Each call shows a new dialog instance through the host fragment's child manager.
            // Branches 16, 17, 20 and 23 repeat this for other host fragments.
            13 -> return run {
                Room.showDialog(
                    ReferralDialogFragment(),
                    (`f$0` as NewsFragment).childFragmentManager
                )
                Unit
            }

            14 -> return run {
                Room.showDialog(
                    SearchReportDialogFragment(),
                    (`f$0` as CommunityReportFragment).childFragmentManager
                )
                Unit
            }

            // Missing arguments and a missing "placement" key both give an empty string, never
            // null.
            15 -> return run {
                (`f$0` as ReportNewSpyFragment).arguments?.getString("placement") ?: ""
            }

            16 -> return run {
                Room.showDialog(
                    ReferralDialogFragment(),
                    (`f$0` as DemoFragment).childFragmentManager
                )
                Unit
            }

            17 -> return run {
                Room.showDialog(
                    ReferralDialogFragment(),
                    (`f$0` as ProfileFragment).childFragmentManager
                )
                Unit
            }

            // Same fallback as branch 15: an absent bundle or key gives an empty string.
            18 -> return run {
                (`f$0` as ReferralInvitedSuccessFragment).arguments?.getString("referral_code") ?: ""
            }

            // Returns Unit whatever the handler does, so callers get no result from the magnetic
            // detection.
            19 -> return run { (`f$0` as MagneticFragment).handleProcessMagneticDetect(); Unit }
            20 -> return run {
                Room.showDialog(
                    ReferralDialogFragment(),
                    (`f$0` as DeviceFragment).childFragmentManager
                )
                Unit
            }

            // With no BillingHelper instance, the splash screen passes false and null to the
            // user-type check and then proceeds directly. Otherwise initBilling receives the
            // activity and two callback objects, and this branch itself never calls
            // proceedToNextStep.
            21 -> return run {
                val helper = BillingHelper.Companion.getInstance()
                if (helper == null) {
                    (`f$0` as SplashActivity).handleCheckUserType(false, null)
                    (`f$0` as SplashActivity).proceedToNextStep()
                } else helper.initBilling(
                    (`f$0` as SplashActivity),
                    `RealWebSocket$$ExternalSyntheticLambda2`(helper, 3, (`f$0` as SplashActivity)),
                    `TransactorKt$$ExternalSyntheticLambda0`(28)
                )
                Unit
            }

            // If getSystemService returns null, the cast to a non-null DisplayManager throws.
            22 -> return run { (`f$0` as CustomCameraView).context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager }
            23 -> return run {
                Room.showDialog(
                    ReferralDialogFragment(),
                    (`f$0` as LimitScanDialogFragment).childFragmentManager
                )
                Unit
            }

            // Each invoke returns a fresh iterator that starts at the first element.
            24 -> return run { (`f$0` as Array<*>).iterator() }
            25 -> return run { (`f$0` as Iterable<*>).iterator() }
            // Branches 26 through the final else only forward `f$0`, cast to the matching OkHttp
            // type, as the sole argument of a static helper on that class.
            26 -> return run { ConnectPlan.`$r8$lambda$yQMzsuzk64cqOfLOzWKf4CggZjU`(`f$0` as Handshake) }
            27 -> return run { Http2Connection.`$r8$lambda$caSQCBBWWFk3YQTNOXEbS7q8UGE`(`f$0` as Http2Connection) }
            else -> return run {
                // Reached by id 28 and by any other unmatched id, so those ids all need `f$0` to
                // be a RealWebSocket.
                RealWebSocket.`$r8$lambda$71vgLqUVwuvHLfcSDpjRCWnSFsc`(`f$0` as RealWebSocket)
            }
        }
    }
}
