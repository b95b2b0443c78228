/*
 * Lists Bluetooth devices in a RecyclerView, with one ItemAdjustBinding row per entry in devices.
 * The view holder is also used by GuideAdapter: when it is given that adapter, a tap looks up the
 * guide at the row's bound position and passes it to onItemClicked. Rows created here get a null
 * adapter, so tapping them does nothing.
 */
package com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.lanvirix.android.hiddencamera.data.models.DeviceBluetooth
import com.lanvirix.android.hiddencamera.databinding.ItemAdjustBinding
import com.lanvirix.android.hiddencamera.ui.guide.GuideAdapter
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class BluetoothDevicesAdapter:
    RecyclerView.Adapter<BluetoothDevicesAdapter.BluetoothDeviceViewHolder> (){

    /**
     * Backing list; its size is the item count the RecyclerView sees.
     */
    private val devices = mutableListOf<DeviceBluetooth>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothDeviceViewHolder {
        val binding = ItemAdjustBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The adapter argument is null, so the click handler set up in the holder's init skips its
        // lookup for these rows.
        return BluetoothDeviceViewHolder(null, binding)
    }
    override fun onBindViewHolder(holder: BluetoothDeviceViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    /** Also the Bluetooth row of GuideAdapter, which hands its taps to onItemClicked. */
    class BluetoothDeviceViewHolder(
        adapter: GuideAdapter?,
        val binding: ItemAdjustBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.onClickedWithAvoidRapidAction {
                // bindingAdapterPosition is the row's position in the adapter that bound it, and
                // it is used as the index into guides.
                adapter?.let { it.onItemClicked(it.guides[bindingAdapterPosition]) }
            }
        }

    }
}
