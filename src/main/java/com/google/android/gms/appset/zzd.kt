/*
 * Builds Android Parcel objects for one of twenty-nine classId values (0 to 28), plus a fallback
 * for every other id, and each zzd instance is tied to one type by the classId given at
 * construction. createFromParcel works in one of three ways. For ids 1, 2, 4 and 5 it hands the
 * whole parcel to the type's own Parcel constructor. For id 3 it reads a fixed sequence of ints
 * and strings. For every other id it walks a tagged record: it takes an end position from
 * BundleKt.validateObjectHeader, reads header ints until dataPosition reaches that end, stores
 * each known field in a local, passes other ids to BundleKt.skipUnknownField, calls
 * BundleKt.ensureAtEnd, and then calls the target constructor. newArray uses the same id-to-type
 * table to allocate null-filled arrays, so the two when blocks must agree id for id; no state
 * beyond classId is kept between calls.
 */
package com.google.android.gms.appset

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.BundleKt
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.formats.PublisherAdViewOptions
import com.google.android.gms.ads.internal.offline.buffering.zza
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.util.zzba
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.zzl
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SavePasswordResult
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.identity.SignInPassword
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential

/**
 * Parcelable creator shared by several types; [classId] selects which type is read or allocated.
 */
class zzd(@JvmField val classId: Int) : Parcelable.Creator<Any?> {
    /**
     * Dispatches on classId: ids 0 to 28 each select one type, and any other value, including a
     * negative one, falls to the last branch and yields TelemetryData. Within a tagged record the
     * order of fields in the parcel does not matter. A field that never appears keeps its local
     * default (null, false, 0, 0L or 0f). A field id seen twice is read twice and the later value
     * is kept, because each branch simply reassigns its local.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (classId) {
            0 -> {
                // The returned value is used as an absolute end position, compared against
                // parcel.dataPosition(), not as a length; everything read from here up to that
                // position belongs to this one object.
                val size = BundleKt.validateObjectHeader(parcel)
                var id: String? = null
                var scope = 0
                // The loop stops once dataPosition reaches the end value; every pass reads at
                // least the four-byte header int with Parcel.readInt, so the position always moves
                // forward and the loop cannot spin in place.
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> id = BundleKt.createString(parcel, tag)
                        '\u0002' -> scope = BundleKt.readInt(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                // Reached only after the loop has stopped at or past the end value, and it is
                // given that same value; the constructor below runs only once this call returns,
                // so the object is never built from a partly walked record.
                BundleKt.ensureAtEnd(parcel, size)
                // The zzc constructor gets the string from field 1 and the int from field 2, in
                // that order; an empty record yields zzc(null, 0).
                zzc(id, scope)
            }
            // Ids 1, 2, 4 and 5 pass the whole parcel to the type's own Parcel constructor, so
            // their read order is set by those classes and not by the tagged-record loop used for
            // the other ids in this method.
            1 -> AuthenticationTokenClaims(parcel)
            2 -> AuthenticationTokenHeader(parcel)
            // This type has no header or tags: three ints and then four strings are read by
            // position, so the order must match the writer exactly. Kotlin evaluates arguments
            // left to right, which fixes that read order. The last three constructor arguments are
            // the constants null, null and false and are never read from the parcel.
            3 -> FacebookRequestError(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                null,
                null,
                false
            )
            // The type argument here is Parcelable; newArray uses a star projection for the same
            // type.
            4 -> GraphRequest.ParcelableResourceWithMimeType<Parcelable>(parcel)
            5 -> Profile(parcel)
            // Field 1 is a boolean and field 2 a binder; they default to false and null when
            // absent, and the constructor takes them in that order.
            6 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var ssbEnabled = false
                var adManagerListener: IBinder? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> ssbEnabled = BundleKt.readBoolean(parcel, tag)
                        '\u0002' -> adManagerListener = BundleKt.readIBinder(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                AdManagerAdViewOptions(ssbEnabled, adManagerListener)
            }
            // Same layout as id 6 with a second binder at field 3; the two binders are passed on
            // in wire order, 2 then 3, so swapping the branches would swap the listeners.
            7 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var ssbEnabled = false
                var onCustomTemplateAdLoadedListener: IBinder? = null
                var onCustomClickListener: IBinder? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> ssbEnabled = BundleKt.readBoolean(parcel, tag)
                        '\u0002' -> onCustomTemplateAdLoadedListener = BundleKt.readIBinder(parcel, tag)
                        '\u0003' -> onCustomClickListener = BundleKt.readIBinder(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                PublisherAdViewOptions(ssbEnabled, onCustomTemplateAdLoadedListener, onCustomClickListener)
            }
            // Three string fields, ids 1 to 3, feed zza by position; any field that is not present
            // reaches the constructor as null.
            8 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var id: String? = null
                var packageName: String? = null
                var instanceId: String? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> id = BundleKt.createString(parcel, tag)
                        '\u0002' -> packageName = BundleKt.createString(parcel, tag)
                        '\u0003' -> instanceId = BundleKt.createString(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                zza(id, packageName, instanceId)
            }
            // Field ids here start at 2, so a field 1, like any id above 11, goes to
            // skipUnknownField. Field 9 is built through Intent.CREATOR and field 10 is read as a
            // raw binder.
            9 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var orientation: String? = null
                var type: String? = null
                var configString: String? = null
                var configurationOverrideInfo: String? = null
                var customTemplateId: String? = null
                var packageName: String? = null
                var actionGmsgHandlerId: String? = null
                var intent: Intent? = null
                var gmsgJsonMap: IBinder? = null
                var gmsgPredefResponses = false
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0002' -> orientation = BundleKt.createString(parcel, tag)
                        '\u0003' -> type = BundleKt.createString(parcel, tag)
                        '\u0004' -> configString = BundleKt.createString(parcel, tag)
                        '\u0005' -> configurationOverrideInfo = BundleKt.createString(parcel, tag)
                        '\u0006' -> customTemplateId = BundleKt.createString(parcel, tag)
                        '\u0007' -> packageName = BundleKt.createString(parcel, tag)
                        '\u0008' -> actionGmsgHandlerId = BundleKt.createString(parcel, tag)
                        '\u0009' -> intent = BundleKt.createParcelable(parcel, tag, Intent.CREATOR)
                        '\n' -> gmsgJsonMap = BundleKt.readIBinder(parcel, tag)
                        '\u000b' -> gmsgPredefResponses = BundleKt.readBoolean(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                // Arguments follow wire ids 2 through 11 in order, so adding a field means adding
                // both a when branch and a constructor argument at the matching position.
                com.google.android.gms.ads.internal.overlay.zzc(
                    orientation,
                    type,
                    configString,
                    configurationOverrideInfo,
                    customTemplateId,
                    packageName,
                    actionGmsgHandlerId,
                    intent,
                    gmsgJsonMap,
                    gmsgPredefResponses
                )
            }
            // The largest record in this class. Its field 2 is decoded with the CREATOR of the
            // overlay zzc type that id 9 builds, and fields 14 and 17 use the CREATORs of
            // VersionInfoParcel and zzl, the types of ids 11 and 13.
            10 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var context: com.google.android.gms.ads.internal.overlay.zzc? = null
                var overlayConfig: IBinder? = null
                var messenger: IBinder? = null
                var msgId: IBinder? = null
                var mgLevel: IBinder? = null
                var callingPackage: String? = null
                var hasJavaScriptInterface = false
                var skipClose: String? = null
                var removeJsonMap: IBinder? = null
                var displayType = 0
                var pageRequestKey = 0
                var baseURL: String? = null
                var info: VersionInfoParcel? = null
                var httpEncoding: String? = null
                var adConfig: zzl? = null
                var orientation: IBinder? = null
                var contextSharedPreferencesName: String? = null
                var sharedPreferencesName: String? = null
                var logical_prefix: String? = null
                var calendar_prefix: IBinder? = null
                var drive_prefix: IBinder? = null
                var clientSideBehavior: IBinder? = null
                var setInitialPage = false
                // The only long field in this class; it stays 0L when field 30 is absent.
                var updatedAtMillis = 0L
                // Wire ids are not contiguous: 1, 15 and 20 through 23 have no branch and go to
                // skipUnknownField, so after id 19 the next kept id is 24, and ids run up to 30.
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0002' -> context = BundleKt.createParcelable(
                            parcel, tag, com.google.android.gms.ads.internal.overlay.zzc.CREATOR
                        )
                        '\u0003' -> overlayConfig = BundleKt.readIBinder(parcel, tag)
                        '\u0004' -> messenger = BundleKt.readIBinder(parcel, tag)
                        '\u0005' -> msgId = BundleKt.readIBinder(parcel, tag)
                        '\u0006' -> mgLevel = BundleKt.readIBinder(parcel, tag)
                        '\u0007' -> callingPackage = BundleKt.createString(parcel, tag)
                        '\u0008' -> hasJavaScriptInterface = BundleKt.readBoolean(parcel, tag)
                        '\u0009' -> skipClose = BundleKt.createString(parcel, tag)
                        '\n' -> removeJsonMap = BundleKt.readIBinder(parcel, tag)
                        '\u000b' -> displayType = BundleKt.readInt(parcel, tag)
                        '\u000c' -> pageRequestKey = BundleKt.readInt(parcel, tag)
                        '\r' -> baseURL = BundleKt.createString(parcel, tag)
                        '\u000e' -> info = BundleKt.createParcelable(parcel, tag, VersionInfoParcel.CREATOR)
                        '\u0010' -> httpEncoding = BundleKt.createString(parcel, tag)
                        '\u0011' -> adConfig = BundleKt.createParcelable(parcel, tag, zzl.CREATOR)
                        '\u0012' -> orientation = BundleKt.readIBinder(parcel, tag)
                        '\u0013' -> contextSharedPreferencesName = BundleKt.createString(parcel, tag)
                        '\u0018' -> sharedPreferencesName = BundleKt.createString(parcel, tag)
                        '\u0019' -> logical_prefix = BundleKt.createString(parcel, tag)
                        '\u001a' -> calendar_prefix = BundleKt.readIBinder(parcel, tag)
                        '\u001b' -> drive_prefix = BundleKt.readIBinder(parcel, tag)
                        '\u001c' -> clientSideBehavior = BundleKt.readIBinder(parcel, tag)
                        '\u001d' -> setInitialPage = BundleKt.readBoolean(parcel, tag)
                        '\u001e' -> updatedAtMillis = BundleKt.readLong(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                // Twenty-four arguments in the order the locals are declared, which is also
                // ascending wire-id order; the gaps in the wire ids leave no gaps in the argument
                // list.
                AdOverlayInfoParcel(
                    context,
                    overlayConfig,
                    messenger,
                    msgId,
                    mgLevel,
                    callingPackage,
                    hasJavaScriptInterface,
                    skipClose,
                    removeJsonMap,
                    displayType,
                    pageRequestKey,
                    baseURL,
                    info,
                    httpEncoding,
                    adConfig,
                    orientation,
                    contextSharedPreferencesName,
                    sharedPreferencesName,
                    logical_prefix,
                    calendar_prefix,
                    drive_prefix,
                    clientSideBehavior,
                    setInitialPage,
                    updatedAtMillis
                )
            }
            // The string at field 2 is the first id kept and is passed first; the two ints are
            // fields 3 and 4 and the booleans are fields 5 and 6, so the locals are declared in a
            // different order from their use.
            11 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var isSerialized = 0
                var productId = 0
                var number = false
                var id = false
                var platform: String? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0002' -> platform = BundleKt.createString(parcel, tag)
                        '\u0003' -> isSerialized = BundleKt.readInt(parcel, tag)
                        '\u0004' -> productId = BundleKt.readInt(parcel, tag)
                        '\u0005' -> number = BundleKt.readBoolean(parcel, tag)
                        '\u0006' -> id = BundleKt.readBoolean(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                // Constructor order is string, int, int, boolean, boolean; an empty record yields
                // (null, 0, 0, false, false).
                VersionInfoParcel(platform, isSerialized, productId, number, id)
            }
            // A string at field 1 and an int at field 2, passed to zzba in that order.
            12 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var instanceId: String? = null
                var start = 0
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> instanceId = BundleKt.createString(parcel, tag)
                        '\u0002' -> start = BundleKt.readInt(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                zzba(instanceId, start)
            }
            // Nine fields at ids 2 through 10: six booleans, one string, one Float (field 6) and
            // one Int (field 7); id 1 is skipped.
            13 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var isNonagon = false
                var isTablet = false
                var orientation: String? = null
                var isSummerParties = false
                var launchInfoPackage = 0f
                var launchInfoIntent = 0
                var platform = false
                var isLoggedOut = false
                var `object` = false
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0002' -> isNonagon = BundleKt.readBoolean(parcel, tag)
                        '\u0003' -> isTablet = BundleKt.readBoolean(parcel, tag)
                        '\u0004' -> orientation = BundleKt.createString(parcel, tag)
                        '\u0005' -> isSummerParties = BundleKt.readBoolean(parcel, tag)
                        '\u0006' -> {
                            // Field 6 is the only float in this class and has no separate reader
                            // call. BundleKt.zza receives the tag and the constant 4, and
                            // parcel.readFloat must follow it directly, so that the float is taken
                            // from the current position with no other read in between.
                            BundleKt.zza(parcel, tag, 4)
                            launchInfoPackage = parcel.readFloat()
                        }
                        '\u0007' -> launchInfoIntent = BundleKt.readInt(parcel, tag)
                        '\u0008' -> platform = BundleKt.readBoolean(parcel, tag)
                        '\u0009' -> isLoggedOut = BundleKt.readBoolean(parcel, tag)
                        '\n' -> `object` = BundleKt.readBoolean(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                // Passed in wire-id order 2 to 10; the fifth argument is the Float from field 6
                // and the sixth the Int from field 7.
                zzl(
                    isNonagon,
                    isTablet,
                    orientation,
                    isSummerParties,
                    launchInfoPackage,
                    launchInfoIntent,
                    platform,
                    isLoggedOut,
                    `object`
                )
            }
            // Fields 1, 2, 6 and 7 hold nested BeginSignInRequest option objects, each decoded by
            // its own CREATOR. Go by the declared types: field 1 is PasswordRequestOptions, 2
            // GoogleIdTokenRequestOptions, 6 PasskeysRequestOptions and 7
            // PasskeyJsonRequestOptions, whatever the local names suggest.
            14 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var googleIdTokenRequestOptions: BeginSignInRequest.PasswordRequestOptions? = null
                var passkeysRequestOptions: BeginSignInRequest.GoogleIdTokenRequestOptions? = null
                var direction: String? = null
                var withSignOut = false
                var builder = 0
                var passkeyJsonRequestOptions: BeginSignInRequest.PasskeysRequestOptions? = null
                var generator: BeginSignInRequest.PasskeyJsonRequestOptions? = null
                var isLoggedOut = false
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> googleIdTokenRequestOptions =
                            BundleKt.createParcelable(parcel, tag, BeginSignInRequest.PasswordRequestOptions.CREATOR)
                        '\u0002' -> passkeysRequestOptions =
                            BundleKt.createParcelable(parcel, tag, BeginSignInRequest.GoogleIdTokenRequestOptions.CREATOR)
                        '\u0003' -> direction = BundleKt.createString(parcel, tag)
                        '\u0004' -> withSignOut = BundleKt.readBoolean(parcel, tag)
                        '\u0005' -> builder = BundleKt.readInt(parcel, tag)
                        '\u0006' -> passkeyJsonRequestOptions =
                            BundleKt.createParcelable(parcel, tag, BeginSignInRequest.PasskeysRequestOptions.CREATOR)
                        '\u0007' -> generator =
                            BundleKt.createParcelable(parcel, tag, BeginSignInRequest.PasskeyJsonRequestOptions.CREATOR)
                        '\u0008' -> isLoggedOut = BundleKt.readBoolean(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                // Arguments follow wire ids 1 to 8; any nested option record that is absent
                // reaches the constructor as null.
                BeginSignInRequest(
                    googleIdTokenRequestOptions,
                    passkeysRequestOptions,
                    direction,
                    withSignOut,
                    builder,
                    passkeyJsonRequestOptions,
                    generator,
                    isLoggedOut
                )
            }
            // A single PendingIntent at field 1, built through PendingIntent.CREATOR; if it is
            // absent the result wraps null.
            15 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var withSignOut: PendingIntent? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> withSignOut = BundleKt.createParcelable(parcel, tag, PendingIntent.CREATOR)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                BeginSignInResult(withSignOut)
            }
            // Four strings at ids 1 to 4, then a boolean at 5 and an int at 6, passed on in that
            // order.
            16 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var sessionIndex: String? = null
                var sendPermanent: String? = null
                var streamId: String? = null
                var listenerId: String? = null
                var size3 = false
                var preview = 0
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> sessionIndex = BundleKt.createString(parcel, tag)
                        '\u0002' -> sendPermanent = BundleKt.createString(parcel, tag)
                        '\u0003' -> streamId = BundleKt.createString(parcel, tag)
                        '\u0004' -> listenerId = BundleKt.createString(parcel, tag)
                        '\u0005' -> size3 = BundleKt.readBoolean(parcel, tag)
                        '\u0006' -> preview = BundleKt.readInt(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                GetSignInIntentRequest(sessionIndex, sendPermanent, streamId, listenerId, size3, preview)
            }
            17 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var client = false
                var captureRate: String? = null
                var filePath: String? = null
                var postFailureReason = false
                var taskName: String? = null
                // Field 6 is read as a string list; if the field is absent the local stays null
                // rather than becoming an empty list.
                var arguments: ArrayList<String>? = null
                var uninstallInstantly = false
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> client = BundleKt.readBoolean(parcel, tag)
                        '\u0002' -> captureRate = BundleKt.createString(parcel, tag)
                        '\u0003' -> filePath = BundleKt.createString(parcel, tag)
                        '\u0004' -> postFailureReason = BundleKt.readBoolean(parcel, tag)
                        '\u0005' -> taskName = BundleKt.createString(parcel, tag)
                        '\u0006' -> arguments = BundleKt.createStringList(parcel, tag)
                        '\u0007' -> uninstallInstantly = BundleKt.readBoolean(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                // Seven arguments in wire-id order 1 to 7, with the list from field 6 passed as
                // the sixth argument.
                BeginSignInRequest.GoogleIdTokenRequestOptions(
                    client,
                    captureRate,
                    filePath,
                    postFailureReason,
                    taskName,
                    arguments,
                    uninstallInstantly
                )
            }
            // On the wire the boolean is field 1 and the string field 2, but the constructor takes
            // the string first, so here argument order is not wire order.
            18 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var captureRate: String? = null
                var rawOutputFile = false
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> rawOutputFile = BundleKt.readBoolean(parcel, tag)
                        '\u0002' -> captureRate = BundleKt.createString(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                BeginSignInRequest.PasskeyJsonRequestOptions(captureRate, rawOutputFile)
            }
            // Wire order is boolean (1), byte array (2), string (3); the constructor takes them as
            // 3, 1, 2, meaning string, boolean, byte array, so keep that mapping when editing.
            19 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var timelapseCapturePathEven: ByteArray? = null
                var timelapseCapturePathOdd = false
                var timelapsePicturePathOdd: String? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> timelapseCapturePathOdd = BundleKt.readBoolean(parcel, tag)
                        '\u0002' -> timelapseCapturePathEven = BundleKt.createByteArray(parcel, tag)
                        '\u0003' -> timelapsePicturePathOdd = BundleKt.createString(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                BeginSignInRequest.PasskeysRequestOptions(timelapsePicturePathOdd, timelapseCapturePathOdd, timelapseCapturePathEven)
            }
            // A single boolean at field 1, false when absent.
            20 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var timelapseCapturePath = false
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> timelapseCapturePath = BundleKt.readBoolean(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                BeginSignInRequest.PasswordRequestOptions(timelapseCapturePath)
            }
            // Field 1 is a nested SignInPassword decoded by its CREATOR; it is the same type that
            // id 24 builds here from two strings.
            21 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var id: SignInPassword? = null
                var outcome: String? = null
                var missedVideoHits = 0
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> id = BundleKt.createParcelable(parcel, tag, SignInPassword.CREATOR)
                        '\u0002' -> outcome = BundleKt.createString(parcel, tag)
                        '\u0003' -> missedVideoHits = BundleKt.readInt(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                SavePasswordRequest(id, outcome, missedVideoHits)
            }
            // Same single-PendingIntent layout as id 15, but it yields SavePasswordResult.
            22 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var withSignOut: PendingIntent? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> withSignOut = BundleKt.createParcelable(parcel, tag, PendingIntent.CREATOR)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                SavePasswordResult(withSignOut)
            }
            // Nine fields: strings at ids 1 to 4 and 6 to 8, a Uri at 5 and a PublicKeyCredential
            // at 9, all passed in wire-id order.
            23 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var summaryText: String? = null
                var earnedDate: String? = null
                var avgChange: String? = null
                var max: String? = null
                var reps: Uri? = null
                var lastViewed: String? = null
                var goalId: String? = null
                var displayDate: String? = null
                var googleS1Response: PublicKeyCredential? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> summaryText = BundleKt.createString(parcel, tag)
                        '\u0002' -> earnedDate = BundleKt.createString(parcel, tag)
                        '\u0003' -> avgChange = BundleKt.createString(parcel, tag)
                        '\u0004' -> max = BundleKt.createString(parcel, tag)
                        '\u0005' -> reps = BundleKt.createParcelable(parcel, tag, Uri.CREATOR)
                        '\u0006' -> lastViewed = BundleKt.createString(parcel, tag)
                        '\u0007' -> goalId = BundleKt.createString(parcel, tag)
                        '\u0008' -> displayDate = BundleKt.createString(parcel, tag)
                        '\u0009' -> googleS1Response = BundleKt.createParcelable(parcel, tag, PublicKeyCredential.CREATOR)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                SignInCredential(summaryText, earnedDate, avgChange, max, reps, lastViewed, goalId, displayDate, googleS1Response)
            }
            // Two strings at ids 1 and 2, passed in order; either one stays null when absent.
            24 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var firebaseAnalyticsEvent: String? = null
                var application: String? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> firebaseAnalyticsEvent = BundleKt.createString(parcel, tag)
                        '\u0002' -> application = BundleKt.createString(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                SignInPassword(firebaseAnalyticsEvent, application)
            }
            25 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var minPerDay = 0
                var maxPerDay = 0
                // Field 3 is read as a Bundle and follows the two ints at ids 1 and 2; all three
                // are passed in wire order.
                var assetPackLogMethods: Bundle? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> minPerDay = BundleKt.readInt(parcel, tag)
                        '\u0002' -> maxPerDay = BundleKt.readInt(parcel, tag)
                        '\u0003' -> assetPackLogMethods = BundleKt.createBundle(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                GoogleSignInOptionsExtensionParcelable(minPerDay, maxPerDay, assetPackLogMethods)
            }
            // Only ids 2 and 5 are kept; 1, 3, 4 and anything above 5 are skipped. Field 5 is a
            // nested GoogleSignInOptions built by its CREATOR.
            26 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var fingerprints: String? = null
                var auth: GoogleSignInOptions? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0002' -> fingerprints = BundleKt.createString(parcel, tag)
                        '\u0005' -> auth = BundleKt.createParcelable(parcel, tag, GoogleSignInOptions.CREATOR)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                SignInConfiguration(fingerprints, auth)
            }
            // The int is field 1 and the string field 2; Scope takes the int first, which matches
            // wire order even though the locals are declared the other way round.
            27 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var value: String? = null
                var t = 0
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> t = BundleKt.readInt(parcel, tag)
                        '\u0002' -> value = BundleKt.createString(parcel, tag)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                Scope(t, value)
            }
            // The locals are declared in a different order from the wire, but the constructor call
            // follows wire ids 1 to 4: int, string, PendingIntent, ConnectionResult.
            28 -> {
                val size = BundleKt.validateObjectHeader(parcel)
                var loggableTag: String? = null
                var connectionResult: ConnectionResult? = null
                var errorCode = 0
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> errorCode = BundleKt.readInt(parcel, tag)
                        '\u0002' -> loggableTag = BundleKt.createString(parcel, tag)
                        '\u0003' -> pendingIntent = BundleKt.createParcelable(parcel, tag, PendingIntent.CREATOR)
                        '\u0004' -> connectionResult = BundleKt.createParcelable(parcel, tag, ConnectionResult.CREATOR)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                Status(errorCode, loggableTag, pendingIntent, connectionResult)
            }
            else -> {
                // Reached for every classId outside 0 to 28. Field 1 is an int, and field 2 is a
                // typed list built element by element with MethodInvocation.CREATOR; an absent
                // list stays null.
                val size = BundleKt.validateObjectHeader(parcel)
                var list: ArrayList<MethodInvocation>? = null
                var serviceId = 0
                while (parcel.dataPosition() < size) {
                    val tag = parcel.readInt()
                    val field = tag.toChar()
                    when (field) {
                        '\u0001' -> serviceId = BundleKt.readInt(parcel, tag)
                        '\u0002' -> list = BundleKt.createTypedList(parcel, tag, MethodInvocation.CREATOR)
                        else -> BundleKt.skipUnknownField(parcel, tag)
                    }
                }
                BundleKt.ensureAtEnd(parcel, size)
                TelemetryData(serviceId, list)
            }
        }
    }

    /**
     * Allocates a null-filled array of the type that createFromParcel returns for the same
     * classId. The table must match that method id for id, including the else branch; otherwise
     * arrays would be created whose element type differs from the objects built for them.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (classId) {
            0 -> arrayOfNulls<zzc>(size)
            1 -> arrayOfNulls<AuthenticationTokenClaims>(size)
            2 -> arrayOfNulls<AuthenticationTokenHeader>(size)
            3 -> arrayOfNulls<FacebookRequestError>(size)
            // A star projection is used because an array of this generic type cannot carry its
            // type argument at runtime.
            4 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
            5 -> arrayOfNulls<Profile>(size)
            6 -> arrayOfNulls<AdManagerAdViewOptions>(size)
            7 -> arrayOfNulls<PublisherAdViewOptions>(size)
            8 -> arrayOfNulls<zza>(size)
            9 -> arrayOfNulls<com.google.android.gms.ads.internal.overlay.zzc>(size)
            10 -> arrayOfNulls<AdOverlayInfoParcel>(size)
            11 -> arrayOfNulls<VersionInfoParcel>(size)
            12 -> arrayOfNulls<zzba>(size)
            13 -> arrayOfNulls<zzl>(size)
            14 -> arrayOfNulls<BeginSignInRequest>(size)
            15 -> arrayOfNulls<BeginSignInResult>(size)
            16 -> arrayOfNulls<GetSignInIntentRequest>(size)
            17 -> arrayOfNulls<BeginSignInRequest.GoogleIdTokenRequestOptions>(size)
            18 -> arrayOfNulls<BeginSignInRequest.PasskeyJsonRequestOptions>(size)
            19 -> arrayOfNulls<BeginSignInRequest.PasskeysRequestOptions>(size)
            20 -> arrayOfNulls<BeginSignInRequest.PasswordRequestOptions>(size)
            21 -> arrayOfNulls<SavePasswordRequest>(size)
            22 -> arrayOfNulls<SavePasswordResult>(size)
            23 -> arrayOfNulls<SignInCredential>(size)
            24 -> arrayOfNulls<SignInPassword>(size)
            25 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
            26 -> arrayOfNulls<SignInConfiguration>(size)
            27 -> arrayOfNulls<Scope>(size)
            28 -> arrayOfNulls<Status>(size)
            else -> arrayOfNulls<TelemetryData>(size)
        }
    }
}
