/*
 * Implements many unrelated callback and service interfaces with one object, each method reading
 * the single subWriter field as the type that method needs. Constructors fix classId and fill
 * subWriter, but classId steers only the int constructor and accept. Every other method casts
 * subWriter without checking classId, so calling it on an instance built for another purpose
 * throws ClassCastException.
 */
package com.google.zxing.oned

import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.util.Pair
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.`Fragment$7`
import androidx.room.concurrent.FileLock
import androidx.tracing.Trace

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.internal.client.zzeh
import com.google.android.gms.ads.nonagon.signalgeneration.zzap
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.service.zai
import com.google.android.gms.common.internal.service.zap
import com.google.android.gms.internal.ads.zzgdo
import com.google.android.gms.internal.auth_api.zbae
import com.google.android.gms.internal.auth_api.zbaf
import com.google.android.gms.internal.auth_api.zbaq
import com.google.android.gms.internal.auth_api.zbc
import com.google.android.gms.internal.auth_api.zbv
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.consent_sdk.zzbk
import com.google.android.gms.internal.consent_sdk.zzcn
import com.google.android.gms.internal.consent_sdk.zzco
import com.google.android.gms.internal.consent_sdk.zzcp
import com.google.android.gms.internal.consent_sdk.zzdk
import com.google.android.gms.internal.measurement.zzdy
import com.google.android.gms.internal.measurement.`zzdy$zzb`
import com.google.android.gms.internal.measurement.zzeg
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zznv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.button.`MaterialButton$OnPressedChangeListener`
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.analytics.connector.internal.zzd
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix

import java.util.EnumMap

import kotlinx.coroutines.CancellableContinuation

import okio.`JvmSystemFileSystem$$ExternalSyntheticOutline0`

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class UPCAWriter(@JvmField val classId: Int, @JvmField var subWriter: Any?) : zzgdo, RemoteCall<Any?, Any?>, zzdk, zzgu,
    Continuation<Any?, Any?>, `MaterialButton$OnPressedChangeListener`, OnApplyWindowInsetsListener,
    SuccessContinuation<Any?, Any?>, Writer, Callback<Any?> {

  /**
   * Id 5 keeps accept on its sign-in branch, which reads subWriter as this request.
   */
  constructor(client: zbaf, request: BeginSignInRequest) : this(5, request)

  constructor(list: List<*>) : this(10, list)

  constructor(classId: Int) : this(classId, null) {
    // Id 1 builds a zzeh and seeds its zzd, id 8 leaves subWriter null, and every other id wraps
    // EAN8Writer(1), which encode depends on.
    when (classId) {
      1 -> {
        val requestBuilder = zzeh()
        subWriter = requestBuilder
        // addNetworkExtrasBundle removes this same string when the bundle asks for it.
        requestBuilder.zzd.add("B3EEABB8EE11C2BE770B684D95219ECB")
      }
      8 -> {
        // nothing is wrapped
      }
      else -> subWriter = EAN8Writer(1)
    }
  }

  override fun then(task: Task<Any?>): Any? {
    val list = ArrayList<Any?>()
    // Copying into a fresh ArrayList makes the result a snapshot that later changes to the wrapped
    // list do not reach; the task argument is not read.
    list.addAll(subWriter as List<*>)
    return Trace.forResult(list)
  }

  override fun zza_5(): ListenableFuture<*> {
    val signalGenerator = subWriter as zzap
    // Passes the generator's own zzg, "BANNER" and an empty Bundle, then takes zzbt.zzb() of the
    // result as the future.
    return signalGenerator.zzR(signalGenerator.zzg, null, "BANNER", null, null, Bundle()).zzbt.zzb() as ListenableFuture<*>
  }

  override fun then(result: Any?): Task<Any?> {
    val settings = result as Settings?
    val fileLock = subWriter as FileLock?
    if (settings == null) {
      return Trace.forResult(null)
    }
    val controller = fileLock!!.lockChannel as CrashlyticsController
    CrashlyticsController.`_access$800`(controller)
    // Reports are sent before unsentReportsHandled completes, so anything waiting on it runs after
    // they were dispatched; trySetResult does not throw if that source already completed.
    controller.reportingCoordinator.sendReports(null, controller.crashlyticsWorkers.common)
    controller.unsentReportsHandled.trySetResult(null)
    return Trace.forResult(null)
  }

  override fun zza(): Any {
    val component: zzcn = zzco.zzb
    zzcp.zza(component)
    return zzbk(subWriter as `Fragment$7`?, component)
  }

  override fun zza(tag: String?, code: Int, error: Throwable?, data: ByteArray?, extras: Map<*, *>?) {
    (subWriter as zznv).zzb(tag, code, error, data, extras)
  }

  override fun accept(client: Any?, resultSource: Any?) {
    // Only id 4 takes the telemetry branch; every other id, including 5 from the sign-in
    // constructor, takes the sign-in branch.
    when (classId) {
      4 -> {
        val serviceClient = client as zap
        val source = resultSource as TaskCompletionSource<Any?>
        val service: zaa = serviceClient.getService() as zai
        val telemetryData = subWriter as TelemetryData?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.zab)
        // A leading 0 marks null TelemetryData and 1 marks that its fields follow, letting the
        // reader tell the two apart.
        if (telemetryData == null) {
          parcel.writeInt(0)
        } else {
          parcel.writeInt(1)
          telemetryData.writeToParcel(parcel, 0)
        }
        try {
          // Flag 1 is the one-way flag, so the call does not wait for a reply, which is why the
          // reply parcel is null.
          service.zaa.transact(1, parcel, null, 1)
        } finally {
          // The parcel is recycled even when transact throws; the exception then skips setResult,
          // leaving source incomplete.
          parcel.recycle()
        }
        source.setResult(null)
      }
      else -> {
        val signInClient = client as zbaq
        val source = resultSource as TaskCompletionSource<Any?>
        // The source is not completed in this method; it is handed to zbae, which is written into
        // the parcel as a binder.
        val callback = zbae(source, 1)
        val service: zaa = signInClient.getService() as zbv
        val request = subWriter as BeginSignInRequest?
        val parcel = service.zba()
        parcel.writeStrongBinder(callback)
        zbc.zbc(parcel, request)
        service.zbb(parcel, 1)
      }
    }
  }

  fun addNetworkExtrasBundle(bundle: Bundle) {
    val requestBuilder = subWriter as zzeh
    requestBuilder.zzb.putBundle(AdMobAdapter::class.java.name, bundle)
    // getBoolean yields false for an absent key, so the seeded string stays unless the flag is
    // present and true.
    if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
      requestBuilder.zzd.remove("B3EEABB8EE11C2BE770B684D95219ECB")
    }
  }

  /** Prefixes a zero and delegates to the wrapped writer. */
  override fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix {
    // Any format other than 15 throws before the wrapped writer is touched.
    if (format != 15) {
      throw IllegalArgumentException("Can only encode UPC-A, but got " +
          `JvmSystemFileSystem$$ExternalSyntheticOutline0`.`stringValueOf$4`(format))
    }

    // For example "12345678901" becomes "012345678901", which the EAN8Writer encodes as format 8
    // with the caller's hints.
    return (subWriter as EAN8Writer).encode("0$contents", 8, hints)
  }

  override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
    val bottomBar = subWriter as BaseTransientBottomBar<*>
    // Only bottom, left and right insets are copied; updateMargins runs after all three are set,
    // and compat is returned as received.
    bottomBar.extraBottomMarginWindowInset = compat.systemWindowInsetBottom
    bottomBar.extraLeftMarginWindowInset = compat.systemWindowInsetLeft
    bottomBar.extraRightMarginWindowInset = compat.systemWindowInsetRight
    bottomBar.updateMargins()
    return compat
  }

  override fun onFailure(call: Call<Any?>, t: Throwable) {
    val continuation = subWriter as CancellableContinuation<Any?>
    continuation.resumeWith(Result.failure(t))
  }

  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    val continuation = subWriter as CancellableContinuation<Any?>
    // The body, possibly null, is returned only for a successful raw response; otherwise the
    // coroutine fails with an HttpException carrying the response, and the return keeps it from
    // being resumed twice.
    if (response.rawResponse.isSuccessful) {
      continuation.resumeWith(Result.success(response.body))
      return
    }
    continuation.resumeWith(Result.failure(HttpException(response)))
  }

  fun registerOnMeasurementEventListener(listener: zzd) {
    val measurement = subWriter as zzdy
    // The duplicate check and the add share one lock on zzf, so two threads cannot both add the
    // same listener; the return inside the inline synchronized block exits the whole method.
    val wrapper = synchronized(measurement.zzf) {
      for (i in 0 until measurement.zzf.size) {
        if (listener == (measurement.zzf[i] as Pair<*, *>).first) {
          return
        }
      }
      val created = `zzdy$zzb`(listener)
      measurement.zzf.add(Pair(listener, created))
      created
    }
    // A successful direct registration on zzj returns without queueing.
    if (measurement.zzj != null) {
      // Any of these failures falls back to queueing the registration below.
      try {
        measurement.zzj.registerOnMeasurementEventListener(wrapper)
        return
      } catch (e: RemoteException) {
      } catch (e: BadParcelableException) {
      } catch (e: IllegalArgumentException) {
      } catch (e: IllegalStateException) {
      } catch (e: NetworkOnMainThreadException) {
      } catch (e: NullPointerException) {
      } catch (e: SecurityException) {
      } catch (e: UnsupportedOperationException) {
      }
    }
    // Reached when zzj is null or threw, this queues a zzeg carrying the wrapper and 3 through
    // zza.
    measurement.zza(zzeg(measurement, wrapper, 3))
  }
}
