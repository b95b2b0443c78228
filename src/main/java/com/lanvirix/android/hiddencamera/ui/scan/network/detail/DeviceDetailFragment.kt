/*
 * Shows the details of one Device that arrives in the arguments bundle under the key "device". The
 * device's type ordinal decides between a red "unidentified" badge with placeholder names and a
 * green trusted badge that shows the device's own name. No view model is attached, and the back
 * button pops the parent back stack.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network.detail

import android.os.Bundle
import android.view.View
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.Device
import com.lanvirix.android.hiddencamera.databinding.FragmentDeviceDetailBinding
import com.lanvirix.android.hiddencamera.helper.DeviceType
import com.lanvirix.android.hiddencamera.helper.toIconResource
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

@AndroidEntryPoint
class DeviceDetailFragment : Hilt_OTPFragment(27) {

    private val binding by viewBinding(FragmentDeviceDetailBinding::bind)

    /**
     * Returns null so that no view model is attached to this screen, since everything it shows
     * comes from the arguments.
     */
    override val viewModel: BaseViewModel? get() {
        return null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewRoot.applySystemWindowInsetsPadding(bottom = true)

        binding.imgBack.onClickedWithAvoidRapidAction {
            parentFragmentManager.popBackStack()
        }

        // If the arguments or the "device" parcelable are missing, nothing is bound and the layout
        // keeps its defaults.
        arguments?.let { bundle ->
            val device = bundle.getParcelable<Device>("device")
            device?.let {
                with(binding) {
                    imgDevice.setImageResource(device.toIconResource())

                    // A missing type is treated like an unidentified device
                    if (device.type == null || device.type == DeviceType.OTHER.ordinal || device.type == DeviceType.CAMERA.ordinal) {
                        // The type is compared against enum ordinals, so reordering DeviceType
                        // would change which devices land here; OTHER and CAMERA both get this red
                        // badge.
                        tvDeviceStatus.background = requireContext().getDrawable(R.drawable.bg_red_alpha)
                        tvDeviceStatus.setTextColor(requireContext().getColor(R.color.colorRed))
                        tvDeviceStatus.text = getString(R.string.device_unidentified)

                        tvDeviceName.text = getString(R.string.unknown)
                        // Falls back to the unknown string when the host name is null.
                        tvHostName.text = device.hostName ?: getString(R.string.unknown)
                        tvTitle.text = getString(R.string.unknown_device)
                    } else {
                        tvDeviceStatus.background = requireContext().getDrawable(R.drawable.bg_green_alpha)
                        tvDeviceStatus.setTextColor(requireContext().getColor(R.color.colorGreen))
                        // The trust text is formatted with the device name as its argument.
                        tvDeviceStatus.text = getString(R.string.device_trust, device.deviceName)
                        tvDeviceName.text = device.deviceName
                        // Unlike the red branch, there is no fallback here, so a null host name
                        // leaves the field empty.
                        tvHostName.text = device.hostName
                        tvTitle.text = device.deviceName
                    }

                    // The IP address is shown in both branches.
                    tvIpAddress.text = device.ipAddress
                }
            }
        }
    }
}
