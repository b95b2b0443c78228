/*
 * Decides, for one constraint kind fixed at construction, whether a WorkSpec asks for that
 * constraint and whether the tracker's latest value leaves it unmet. Each constructor sets
 * controllerKind and reason together and passes its tracker, cast to ConstraintTracker<Any>, to
 * BaseConstraintController. hasConstraint and isConstrained both branch on controllerKind, so the
 * kind must match the value type the tracker delivers.
 */
package androidx.work.impl.constraints.controllers

import android.os.Build
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker24
import androidx.work.impl.model.WorkSpec

/**
 * A single controller class that serves several constraints. [controllerKind] selects which:
 * 0 battery not low, 1 charging, 2 network connected, 3 network unmetered, anything else storage not low.
 */
@Suppress("UNCHECKED_CAST")
class BatteryNotLowController : BaseConstraintController<Any> {
    /**
     * Kinds 2 and 3 make isConstrained expect a NetworkState; every other kind makes it expect a
     * Boolean.
     */
    @JvmField
    val controllerKind: Int

    override val reason: Int

    /**
     * The Byte parameter is never read; its type only selects this overload, as the Char parameter
     * does below.
     */
    constructor(tracker: BatteryNotLowTracker, chargingMarker: Byte) : super(tracker as ConstraintTracker<Any>) {
        controllerKind = 1
        reason = 6
    }

    constructor(tracker: BatteryNotLowTracker) : super(tracker as ConstraintTracker<Any>) {
        controllerKind = 0
        reason = 5
    }

    constructor(tracker: BatteryNotLowTracker, storageMarker: Char) : super(tracker as ConstraintTracker<Any>) {
        controllerKind = 4
        reason = 9
    }

    /**
     * Only kinds 2 and 3 give network checks; any other kind falls to the storage and Boolean
     * branches.
     */
    constructor(tracker: NetworkStateTracker24, kind: Int) : super(tracker as ConstraintTracker<Any>) {
        controllerKind = kind
        reason = 7
    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        when (controllerKind) {
            0 -> workSpec.constraints.requiresBatteryNotLow
            1 -> workSpec.constraints.requiresCharging
            2 -> workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
            3 -> {
                val requiredNetworkType = workSpec.constraints.requiredNetworkType
                // TEMPORARILY_UNMETERED satisfies this kind only from API 30.
                requiredNetworkType == NetworkType.UNMETERED ||
                    (Build.VERSION.SDK_INT >= 30 && requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED)
            }
            else -> workSpec.constraints.requiresStorageNotLow
        }

    /**
     * True means the constraint is not met: kind 3 with a connected but metered network gives
     * true, and a Boolean tracker value of true gives false.
     */
    override fun isConstrained(value: Any): Boolean =
        when (controllerKind) {
            2 -> {
                val state = (value as NetworkState)
                !state.isConnected || !state.isValidated
            }
            3 -> {
                val state = (value as NetworkState)
                !state.isConnected || state.isMetered
            }
            else -> !(value as Boolean)
        }
}
