/*
 * Collects up to ten photos, a place name, the current time, the device's Wi-Fi IP and an
 * IP-derived city and country, and submits them to the view model as a multipart report. The list
 * of photo URIs is shared by reference with the photo adapter, and a trailing null entry acts as
 * the "add photo" cell. Photos arrive through a fragment result from the add-photo sheet and leave
 * through the delete dialogs. Each of these paths, and every edit to the place name, recomputes
 * whether the report button is enabled.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.report

import android.content.Context
import android.icu.util.Calendar
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.lanvirix.android.hiddencamera.arch.extensions.*
import com.lanvirix.android.hiddencamera.arch.util.*
import com.lanvirix.android.hiddencamera.databinding.FragmentReportNewSpyBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment

import java.io.File
import java.util.Locale

import kotlinx.coroutines.flow.launchIn

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ReportNewSpyFragment : Hilt_OTPFragment(10) {

    val binding by viewBinding(FragmentReportNewSpyBinding::bind)

    override val viewModel: ReportNewSpyViewModel by viewModels()

    /**
     * Passed to ReportNewPhotoAdapter by reference, so every change here must be followed by an
     * adapter notify call. At most one null exists, always last, and the list never grows past 10
     * entries.
     */
    val uris = arrayListOf<Uri?> ()

    /**
     * Filled only when getLocationIp succeeds, so a report sent before that is sent with empty
     * city and country.
     */
    var city = ""
    var country = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.onClickedWithAvoidRapidAction {
            activity?.onBackPressedDispatcher?.onBackPressed()
            activity?.animationCloseRightToLeft()
        }

        binding.btnReport.onClickedWithAvoidRapidAction {
            val listImages = arrayListOf<MultipartBody.Part>()
            // map is used only for its side effect. The null add slot is skipped, and a URI whose
            // real path can't be resolved is dropped without any message.
            uris.map { uri ->
                if (uri != null) {
                    val path = realPath(requireContext(), uri)
                    if (path != null) {
                        val file = File(path)
                        val requestFile = file.asRequestBody(
                            file.getMimeType("image/*").toMediaType()
                        )
                        listImages.add(
                            MultipartBody.Part.createFormData(
                                "images",
                                file.name,
                                requestFile
                            )
                        )
                    }
                }
            }

            val cityBody = city.toRequestBody("text/plain".toMediaTypeOrNull())
            val countryBody = country.toRequestBody("text/plain".toMediaTypeOrNull())
            val placeName = binding.edtPlace.text.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // The pattern ends in a quoted 'Z', so the letter is appended literally after the
            // milliseconds.
            val placeDateTime = Calendar.getInstance().timeInMillis.convertTimeLongToString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").toRequestBody("text/plain".toMediaTypeOrNull())
            // If the Wi-Fi service can't be cast to WifiManager, an empty string is sent as the
            // IP.
            val ipAddress = (requireContext().getSystemService(Context.WIFI_SERVICE) as? WifiManager?)?.let {
                Formatter.formatIpAddress(it.connectionInfo.ipAddress)
            } ?: ""
            val ip = ipAddress.toRequestBody("text/plain".toMediaTypeOrNull())
            // Each tap starts a new collection in lifecycleScope. On success the activity result
            // is set to OK before the screen is popped.
            viewModel.createReportNewSpy(listImages, cityBody, countryBody, placeDateTime, placeName, ip).onSuccess {
                activity?.setResultOk()
                activity?.onBackPressedDispatcher?.onBackPressed()
                activity?.animationCloseRightToLeft()
            }.onError {
                handleShowError(it.message)
            }.launchIn(lifecycleScope)
        }

        binding.root.applySystemWindowInsetsPadding()
        // Seeded before the adapter is built, so the first cell is the add slot.
        uris.add(null)
        val adapter = ReportNewPhotoAdapter(
            uris = uris,
            onItemClick = ::eventItemClicked,
            onDeleteClick = ::eventDeleteClicked
        )
        binding.recyclerViewPhoto.adapter = adapter

        binding.tvDateTime.text = Calendar.getInstance().timeInMillis.convertTimeLongToString("HH:mm a dd'th' MMMM yyyy")

        // Hides the keyboard when a non-input child of the root is touched
        activity?.hideKeyboardWhenClickOutside(binding.root) {}

        viewModel.getLocationIp().onSuccess {
            // Missing fields fall back to "vi" and "VN". getDisplayCountry(Locale.ENGLISH) then
            // turns a code such as "VN" into "Vietnam", and that name is stored and shown.
            val locale = Locale(it.languages ?: "vi", it.country ?: "VN")
            val country = locale.getDisplayCountry(Locale.ENGLISH)
            val locationText = "${it.city}, $country"
            this.city = it.city ?: ""
            this.country = country
            binding.tvLocation.text = locationText
        }.onError {
            handleShowError(it.message)
        }.launchIn(lifecycleScope)

        binding.edtPlace.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The button needs both a non-blank place name and at least one real photo. The
                // same rule is repeated in the photo result listener and in both delete dialogs.
                binding.btnReport.isEnabled = s.toString().trim().isNotEmpty() && uris.filterNotNull().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // Tied to viewLifecycleOwner, so results are only handled while this view exists.
        childFragmentManager.setFragmentResultListener("REQUEST_THUMBNAIL_PHOTO", viewLifecycleOwner) { _, bundle ->
            BundleCompat.getParcelable(bundle, "uri", Uri::class.java).let {
                // The returned photo takes the place of the trailing null "add" slot, so the slot
                // position becomes a real photo.
                uris[uris.lastIndex] = it
            }
            // The slot is always last, so its position is lastIndex. Example: [a, null] plus photo
            // b gives [a, b]; the size is 2, not 10, so a new null is appended to make [a, b,
            // null]. When the tenth photo fills the slot, no add slot follows.
            binding.recyclerViewPhoto.adapter?.notifyItemChanged(uris.lastIndex)
            if (uris.size != 10) {
                uris.add(null)
                binding.recyclerViewPhoto.adapter?.notifyItemInserted(uris.lastIndex)
            }
            binding.btnReport.isEnabled = binding.edtPlace.text.toString().trim().isNotEmpty() && uris.filterNotNull().isNotEmpty()
        }

    }

    /**
     * The adapter passes the tapped position. A null entry opens the photo picker, and a photo
     * entry asks whether to delete it.
     */
    private fun eventItemClicked(position: Int) {
        if (uris[position] == null) {
            // The sheet answers with "REQUEST_THUMBNAIL_PHOTO" on this childFragmentManager.
            AddPhotoDialogFragment().showDialog(childFragmentManager)
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle("Delele photo")
                .setMessage("Do you want to delete this photo?")
                .setNegativeButton("No", null)
                .setPositiveButton("Yes") { _, _ ->
                    uris.removeAt(position)
                    // With no null left, the list had been full. Example: 10 photos, delete one,
                    // giving 9 photos plus a re-added slot. Because two changes happen at once,
                    // the whole list is refreshed instead of one removal.
                    if (!uris.contains(null)) {
                        uris.add(null)
                        binding.recyclerViewPhoto.adapter?.notifyDataSetChanged()
                    } else {
                        binding.recyclerViewPhoto.adapter?.notifyItemRemoved(position)
                    }
                    binding.btnReport.isEnabled = binding.edtPlace.text.toString().trim().isNotEmpty() && uris.filterNotNull().isNotEmpty()
                }
                .show()
        }
    }

    /**
     * Same confirmation and removal steps as tapping a photo, but nothing happens when the
     * position is the add slot.
     */
    private fun eventDeleteClicked(position: Int) {
        if (uris[position] != null) {
            AlertDialog.Builder(requireContext())
                .setTitle("Delele photo")
                .setMessage("Do you want to delete this photo?")
                .setNegativeButton("No", null)
                .setPositiveButton("Yes") { _, _ ->
                    uris.removeAt(position)
                    if (!uris.contains(null)) {
                        uris.add(null)
                        binding.recyclerViewPhoto.adapter?.notifyDataSetChanged()
                    } else {
                        binding.recyclerViewPhoto.adapter?.notifyItemRemoved(position)
                    }
                    binding.btnReport.isEnabled = binding.edtPlace.text.toString().trim().isNotEmpty() && uris.filterNotNull().isNotEmpty()
                }
                .show()
        }
    }

    companion object {
        /**
         * Stores the given placement, which may be null, under the key "placement" in the fragment
         * arguments.
         */
        fun newInstance(placement: String?) = ReportNewSpyFragment().apply { arguments = bundleOf("placement" to placement) }
    }

}
