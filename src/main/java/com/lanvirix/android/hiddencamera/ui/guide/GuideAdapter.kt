/*
 * Shows one of four lists in a single RecyclerView, picked by the kind fixed at construction:
 * guide cards, saved network scans, nearby Bluetooth devices, or network devices with section
 * headers. In kinds 1 to 3 a null entry in the list is drawn as an ad row, and getItemViewType
 * gives it its own view type. onCreateViewHolder reads that view type to inflate the right layout,
 * find each required child view and build the holder, throwing if a child is missing.
 * onBindViewHolder then casts the entry at that position to the model for the kind and fills the
 * holder. Guide rows report taps through onItemClicked.
 */
package com.lanvirix.android.hiddencamera.ui.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.Device
import com.lanvirix.android.hiddencamera.data.models.DeviceBluetooth
import com.lanvirix.android.hiddencamera.data.models.Guide
import com.lanvirix.android.hiddencamera.data.models.Network
import com.lanvirix.android.hiddencamera.databinding.ActivityAuthBinding
import com.lanvirix.android.hiddencamera.databinding.ItemAdjustBinding
import com.lanvirix.android.hiddencamera.databinding.ItemGuideBinding
import com.lanvirix.android.hiddencamera.databinding.ItemImageBinding
import com.lanvirix.android.hiddencamera.helper.DeviceType
import com.lanvirix.android.hiddencamera.helper.toIconResource
import com.lanvirix.android.hiddencamera.ui.ads.NativeAdsItemViewHolder
import com.lanvirix.android.hiddencamera.ui.history.HistoryAdapter.HistoryItemViewHolder
import com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result.BluetoothDevicesAdapter.BluetoothDeviceViewHolder
import com.lanvirix.android.hiddencamera.ui.scan.network.result.DeviceItemViewHolder
import com.lanvirix.android.hiddencamera.ui.scan.network.result.HeaderItemViewHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import com.lanvirix.android.hiddencamera.arch.extensions.convertTimeLongToString
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.toMediaUrl

class GuideAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Which list is shown: 0 guides, 1 network history, 2 bluetooth devices, 3 network devices
    val kind: Int
    /**
     * Entries are cast when bound: Guide for kind 0, Network for 1, DeviceBluetooth for 2 and
     * Device for any other kind. In kinds 1 to 3, a null entry becomes an ad row.
     */
    val guides: List<Any?>
    /**
     * Receives the entry of a tapped guide row. It does nothing until the owner assigns a handler.
     */
    var onItemClicked: (Any?) -> Unit = {}

    /**
     * Keeps the caller's list itself, not a copy, so entries the caller changes later are what
     * gets bound once the adapter is notified.
     */
    constructor(kind: Int, guides: ArrayList<*>) : super() {
        this.kind = kind
        this.guides = guides
    }

    /**
     * Used for the network-device list. Kind is fixed to 3, so header, device and ad rows can all
     * appear.
     */
    constructor(guides: List<*>) : super() {
        this.kind = 3
        this.guides = guides
    }

    /**
     * View types mean different things per kind. In kinds 1 and 2, 0 is an ad row and 1 a data
     * row. In kind 3, 2 is an ad, 0 a header and 1 a device. onCreateViewHolder reads them with
     * the same mapping.
     */
    override fun getItemViewType(position: Int): Int {
        // Kind 0 falls to the default RecyclerView implementation, which returns 0, so every guide
        // row shares one view type.
        return when (kind) {
            1 -> if (guides[position] == null) 0 else 1

            2 -> if (guides[position] == null) 0 else 1

            3 -> {
                if (guides[position] == null) {
                    2
                } else {
                    // A non-null title on its own makes the entry a header row, whatever other
                    // fields the Device carries. Without a title it is drawn as a device row.
                    val device = guides[position] as Device?
                    if (device?.title != null) {
                        0
                    } else {
                        1
                    }
                }
            }

            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return guides.size
    }

    /**
     * Holders are cast with as? in kinds 1 to 3, so a holder of another type, such as an ad row's,
     * is left untouched by a branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // Guide lists have no ad rows, so the holder and the entry are cast directly. A
                // null entry or any other holder type would throw here.
                val guideHolder = holder as GuideViewHolder
                val guide = guides[position] as Guide
                val binding = guideHolder.binding
                // The icon's src, null when the guide has no icon, goes through toMediaUrl, and
                // Glide loads the result into the row's image.
                val url = toMediaUrl(guide.icon?.src)
                Glide.with(guideHolder.itemView.context).load(url)
                    .into(binding.imgGuide as AppCompatImageView)
                (binding.tvTitleGuide as AppCompatTextView).text = guide.title
                (binding.tvSubTitleGuide as AppCompatTextView).text = guide.subTitle
            }

            1 -> {
                val deviceNetwork = (guides[position] as Network?)
                // A null entry is an ad row and is skipped. In the count below, a device whose
                // name is null is counted only if its type is OTHER, because null?.isBlank() ==
                // true is false.
                if (deviceNetwork != null) {
                    (holder as? HistoryItemViewHolder)?.apply {

                        (binding.imgCamera as AppCompatTextView).text = deviceNetwork.ssid
                        (binding.grReport as AppCompatTextView).text =
                            "IP: ${deviceNetwork.ipAddress}"

                        // Count devices that have a blank name or are of type OTHER
                        val filteredGuides = deviceNetwork.devices.filter { device ->
                            device.deviceName?.isBlank() == true || device.type == DeviceType.OTHER.ordinal
                        }

                        (binding.imgDelete as AppCompatTextView).text =
                            filteredGuides.size.toString()

                        // The full form serves two purposes: its month-day prefix decides the
                        // Today or Yesterday label, and it is the fallback text. The short form
                        // follows either label.
                        val time = convertTimeLongToString(deviceNetwork.time, "MMM dd, HH:mm")
                        val timeToday =
                            convertTimeLongToString(deviceNetwork.time, "HH:mm")

                        // Today's month and day in the default locale, for example "Mar 05". A
                        // scan timed "Mar 05, 14:30" is then shown as "Today 14:30".
                        val today = SimpleDateFormat("MMM dd", Locale.getDefault()).format(Date())

                        (binding.imgReport as AppCompatTextView).text = when {
                            time.startsWith(today) -> {
                                "Today $timeToday"
                            }

                            time.startsWith(SimpleDateFormat("MMM dd", Locale.getDefault()).let { dateFormat ->
                                val yesterday = Calendar.getInstance().apply {
                                    // Stepping the calendar back one day crosses month and year
                                    // bounds. On Mar 01 of a non-leap year, a scan at "Feb 28,
                                    // 09:10" becomes "Yesterday 09:10".
                                    add(Calendar.DAY_OF_MONTH, -1)
                                }
                                dateFormat.format(yesterday.time)
                            }) -> {
                                "Yesterday $timeToday"
                            }

                            else -> {
                                // Scans older than yesterday keep the full month, day and time,
                                // for example "Feb 20, 18:45".
                                convertTimeLongToString(deviceNetwork.time, "MMM dd, HH:mm")
                            }
                        }
                    }
                }
            }

            2 -> {
                val deviceBluetooth = (guides[position] as DeviceBluetooth?)
                // A null entry is an ad row and is skipped. The device's own icon resource is used
                // when set, and the generic Bluetooth drawable otherwise.
                if (deviceBluetooth != null) {
                    (holder as? BluetoothDeviceViewHolder)?.apply {

                        // Formatter uses the default locale. A distance of 3.456 becomes "3.46m"
                        // here, though some locales use a comma as the decimal mark.
                        val distanceMeter = Formatter().format(
                            "%.2f",
                            deviceBluetooth.distance,
                        ).toString() + "m"
                        val distance = deviceBluetooth.distance

                        // The ring value comes only from distance. Zero or a negative distance
                        // gives a full 100.
                        val progress = if (distance <= 0.0) {
                            100
                        } else {
                            // Distances at or beyond this many metres count as no signal
                            val weakThreshold = 20.0
                            // At 20 m or more the ring is empty. Below that it falls linearly and
                            // is truncated: 5.0 m gives (1 - 0.25) * 100 = 75, and 7.3 m gives 63.
                            if (distance >= weakThreshold) {
                                0
                            } else {
                                // Map distance in [0, threshold] to [100, 0]
                                ((1 - (distance / weakThreshold)) * 100).toInt()
                            }
                        }

                        (binding.imgIconPremium as AppCompatTextView).text = deviceBluetooth.name
                        (binding.tvAdjust as AppCompatTextView).text = distanceMeter
                        (binding.imgRecord as CircularProgressIndicator).progress =
                            if (progress < 0) 5 else progress
                        (binding.imgIconAdjust as ShapeableImageView).setImageResource(
                            deviceBluetooth.icon ?: R.drawable.ic_device_bluetooth
                        )
                    }
                }
            }

            else -> {
                // Serves kind 3 and any kind other than 0 to 2. Device and header entries both
                // reach this branch, and the as? casts mean only the matching holder is filled.
                val deviceCapture = (guides[position] as Device?)
                if (deviceCapture != null) {
                    (holder as? DeviceItemViewHolder)?.apply {
                        // The suspicious icon needs both names present and blank. If deviceName or
                        // hostName is null, the device's icon comes from toIconResource instead.
                        if (deviceCapture.deviceName?.isBlank() == true && deviceCapture.hostName?.isBlank() == true) {
                            (binding.imgIconAdjust as AppCompatImageView).setImageResource(R.drawable.ic_device_suspicious)
                        } else {
                            (binding.imgIconAdjust as AppCompatImageView).setImageResource(deviceCapture.toIconResource())
                        }

                        (binding.imgIconPremium as TextView).text = if (deviceCapture.deviceName?.isBlank() == true) {
                            // A blank name or the OTHER type shows the unknown-device text. A null
                            // name with any other type leaves the label empty, since TextView
                            // shows null as empty text.
                            holder.itemView.context.getString(R.string.unknown_device)
                        } else if ((deviceCapture.type == DeviceType.OTHER.ordinal)) {
                            holder.itemView.context.getString(R.string.unknown_device)
                        } else {
                            deviceCapture.deviceName
                        }
                        (binding.tvAdjust as TextView).text = deviceCapture.ipAddress
                        (binding.imgRecord as AppCompatImageView).setImageResource(
                            when {
                                // Types are stored as DeviceType ordinals, so the status icon
                                // depends on DeviceType keeping its order. CAMERA gets the warning
                                // icon, OTHER the unverified one, and every other type the trusted
                                // one.
                                deviceCapture.type == DeviceType.CAMERA.ordinal -> {
                                    R.drawable.ic_device_status_warning
                                }

                                deviceCapture.type == DeviceType.OTHER.ordinal -> {
                                    R.drawable.ic_device_status_unverified
                                }

                                else -> {
                                    R.drawable.ic_device_status_trust
                                }
                            }
                        )
                    }
                }

                // Header entries are Devices that carry a title. For them the device branch above
                // did nothing, because their holder is a HeaderItemViewHolder.
                val deviceTitle = (guides[position] as Device?)
                val title = deviceTitle?.title
                if (title != null) {
                    (holder as? HeaderItemViewHolder)?.apply {
                        (binding.contentFrame as TextView).text = title
                    }
                }
            }
        }
    }

    /**
     * Builds the holder for the view type from getItemViewType, reading it with the same per-kind
     * meaning. Each data layout is checked child by child before its binding is made.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_guide, parent, false)
                // missingId moves forward just before each lookup, so if a lookup fails, missingId
                // names the first child that was not found.
                var missingId = R.id.imgGuide
                val imgGuide = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgGuide)
                if (imgGuide != null) {
                    missingId = R.id.imgNext
                    // imgNext only has to exist. ItemGuideBinding is built without it.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgNext) != null) {
                        missingId = R.id.tvSubTitleGuide
                        val tvSubTitleGuide =
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSubTitleGuide)
                        if (tvSubTitleGuide != null) {
                            missingId = R.id.tvTitleGuide
                            val tvTitleGuide =
                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitleGuide)
                            if (tvTitleGuide != null) {
                                val binding = ItemGuideBinding(
                                    view as ConstraintLayout, imgGuide, tvSubTitleGuide, tvTitleGuide, 0
                                )
                                // The holder gets the adapter so its click handler can read guides
                                // and onItemClicked.
                                return GuideViewHolder(this, binding)
                            }
                        }
                    }
                }
                // Reached only when a lookup fails. The message uses the full resource name, which
                // includes the package and the "id/" type, for example ending in
                // "id/tvTitleGuide".
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            1 -> {
                // View type 1 is a saved network scan. Type 0, from a null entry, skips to the ad
                // holder below.
                if (viewType == 1) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
                    var missingId = R.id.btnMoreDetail
                    val btnMoreDetail = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnMoreDetail)
                    if (btnMoreDetail != null) {
                        missingId = R.id.imgDelete
                        // imgDelete and, further on, tvSuspiciousDevicesTitle must exist, but
                        // neither is handed to the binding.
                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgDelete) != null) {
                            missingId = R.id.tvIpAddress
                            val tvIpAddress =
                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvIpAddress)
                            if (tvIpAddress != null) {
                                missingId = R.id.tvSsid
                                val tvSsid = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSsid)
                                if (tvSsid != null) {
                                    missingId = R.id.tvSuspiciousDevices
                                    val tvSuspiciousDevices =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSuspiciousDevices)
                                    if (tvSuspiciousDevices != null) {
                                        missingId = R.id.tvSuspiciousDevicesTitle
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(
                                                view, R.id.tvSuspiciousDevicesTitle
                                            ) != null
                                        ) {
                                            missingId = R.id.tvTime
                                            val tvTime =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTime)
                                            if (tvTime != null) {
                                                val binding = ItemImageBinding(
                                                    view as ConstraintLayout, btnMoreDetail,
                                                    tvIpAddress, tvSsid, tvSuspiciousDevices, tvTime, 1
                                                )
                                                // HistoryItemViewHolder gets the adapter as well as
                                                // the binding, as GuideViewHolder does.
                                                return HistoryItemViewHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Thrown with the id of the first missing child, like the guide layout's
                    // check.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                    )
                }
                // Ad rows in kinds 1 and 2 share NativeAdsItemViewHolder, built on
                // ActivityAuthBinding inflated against the parent.
                return NativeAdsItemViewHolder(
                    ActivityAuthBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent
                    )
                )
            }

            2 -> {
                // Same split as kind 1: view type 1 is a Bluetooth device row, and anything else
                // is an ad row.
                if (viewType == 1) {
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_bluetooth_device, parent, false)
                    var missingId = R.id.appCompatImageView
                    // appCompatImageView must exist but is not kept in the binding. The four
                    // children after it are kept.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.appCompatImageView) != null) {
                        missingId = R.id.imgDeviceType
                        val imgDeviceType =
                            ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imgDeviceType)
                        if (imgDeviceType != null) {
                            missingId = R.id.progressSignal
                            val progressSignal =
                                ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progressSignal)
                            if (progressSignal != null) {
                                missingId = R.id.tvDistance
                                val tvDistance =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDistance)
                                if (tvDistance != null) {
                                    missingId = R.id.tvName
                                    val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName)
                                    if (tvName != null) {
                                        val binding = ItemAdjustBinding(
                                            view as ConstraintLayout, imgDeviceType, progressSignal,
                                            tvDistance, tvName
                                        )
                                        return BluetoothDeviceViewHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                    // Reached only if one of the five lookups failed, and names that child.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                    )
                }
                return NativeAdsItemViewHolder(
                    ActivityAuthBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent
                    )
                )
            }

            else -> {
                // Kind 3 uses all three view types from getItemViewType: 0 for a header, 2 for an
                // ad, and anything else for a device row.
                return when (viewType) {
                    0 -> {
                        val view =
                            LayoutInflater.from(parent.context).inflate(R.layout.item_device_header, parent, false)
                        if (view == null) {
                            throw NullPointerException("rootView")
                        }
                        // The header layout's root must itself be a TextView, or the cast throws.
                        // The same view fills both TextView slots of the binding.
                        val textView = view as TextView
                        HeaderItemViewHolder(ActivityAuthBinding(textView, textView, 2))
                    }

                    2 -> {
                        // Null entries in the device list get the same ad holder as kinds 1 and 2.
                        NativeAdsItemViewHolder(
                            ActivityAuthBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                ), parent
                            )
                        )
                    }

                    else -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false)
                        var missingId = R.id.imgDevice
                        val imgDevice = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgDevice)
                        if (imgDevice != null) {
                            missingId = R.id.imgNext
                            // imgNext must exist but is not passed to the binding. The other four
                            // children are.
                            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgNext) != null) {
                                missingId = R.id.imgStatus
                                val imgStatus =
                                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgStatus)
                                if (imgStatus != null) {
                                    missingId = R.id.tvDeviceName
                                    val tvDeviceName = ViewBindings.findChildViewById<TextView>(view, R.id.tvDeviceName)
                                    if (tvDeviceName != null) {
                                        missingId = R.id.tvIpAddress
                                        val tvIpAddress =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.tvIpAddress)
                                        if (tvIpAddress != null) {
                                            val binding = ItemAdjustBinding(
                                                view as ConstraintLayout, imgDevice, imgStatus,
                                                tvDeviceName, tvIpAddress, 5
                                            )
                                            // DeviceItemViewHolder is what the else branch of
                                            // onBindViewHolder expects for device rows.
                                            return DeviceItemViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                        // Names the first missing child of the device row layout.
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                        )
                    }
                }
            }
        }
    }

    /**
     * Holder for guide rows. Its click handler is set once, when the holder is created, so a
     * recycled holder keeps it and still reports the entry it is showing now.
     */
    class GuideViewHolder(adapter: GuideAdapter, val binding: ItemGuideBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        init {

            // Listen for item clicks here
            onClickedWithAvoidRapidAction(binding.rootView) {
                // bindingAdapterPosition is read at tap time, so the entry sent is the one at the
                // row's current place in guides, not the position it was first created for.
                adapter.onItemClicked(adapter.guides[bindingAdapterPosition])
            }
        }
    }

}
