/*
 * Lets the user pick a photo from the system picker or take one with the camera, then returns it
 * to the caller as a fragment result with key "REQUEST_THUMBNAIL_PHOTO" and the Uri under "uri",
 * and closes the sheet. The camera path runs in order: permission request, capture intent,
 * thumbnail bitmap, a file in the cache dir, then a file Uri. The launchers are property
 * initializers, so they are registered while the fragment is constructed. If the user cancels, or
 * any step yields null, no result is sent and the sheet stays open.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.report

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.fragment.app.setFragmentResult
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogAddPhotoBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment
import java.io.File
import java.io.FileOutputStream
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

class AddPhotoDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, which runs afterwards, so it is always
     * initialized when used.
     */
    private lateinit var binding: FragmentDialogAddPhotoBinding

    /**
     * PickVisualMedia Launcher
     */
    private val pickMedia = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) { uri ->
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        uri?.let {
            // The picker passes null when closed without a choice, so this block runs only for a
            // real selection.
            val data = Bundle().apply {
                putParcelable("uri", uri)
            }
            // The request key and the "uri" bundle key must match the listener that reads them;
            // the camera path uses the same pair.
            setFragmentResult("REQUEST_THUMBNAIL_PHOTO", data)
            dismiss()
        }
    }

    /**
     * Take picture Launcher
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // The camera app returns a thumbnail bitmap in the "data" extra
            val bitmap = intent?.extras?.run {
                // API 33+ has the typed getParcelable; older APIs use the untyped call plus a safe
                // cast, so a non-Bitmap extra yields null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("data", Bitmap::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable<Parcelable>("data") as? Bitmap
                }
            }

            val uri = bitmap?.run {
                // The name comes from the current time in milliseconds, so an existing file with
                // the same name is removed first.
                val filePath = requireContext().cacheDir.path + File.separator + System.currentTimeMillis() + ".png"
                val newFile = File(filePath)

                if (newFile.exists()) newFile.delete()
                try {
                    val stream = FileOutputStream(newFile)
                    // Quality 70 on the 0–100 scale trades size for fidelity.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)

                    stream.flush()
                    stream.close()
                    Uri.fromFile(newFile)
                } catch (e: Exception) {
                    e.message
                    // Any write failure yields a null Uri, so nothing is sent and the sheet stays
                    // open.
                    return@run null
                }
            }

            uri?.let { uri ->
                val data = Bundle().apply {
                    putParcelable("uri", uri)
                }
                setFragmentResult("REQUEST_THUMBNAIL_PHOTO", data)
                dismiss()
            }
        }
    }

    /**
     * Camera permission Launcher
     */
    private val requestPermissions = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Runs only when permission is granted; a denial leaves the sheet open with no other
            // response.
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureLauncher.launch(cameraIntent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isFullScreen = true
        isWhiteNavigationBar = true
        val viewDataBinding = FragmentDialogAddPhotoBinding
            .inflate(inflater, container, false)
            .also { this.binding = it }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Tapping the root dismisses the sheet, the same as the close icon.
            root.onClickedWithAvoidRapidAction {
                dismiss()
            }

            imgClose.onClickedWithAvoidRapidAction {
                dismiss()
            }

            viewLibrary.onClickedWithAvoidRapidAction {
                // ImageOnly limits the picker to images.
                pickMedia.launch(PickVisualMediaRequest(ImageOnly))
            }

            viewCamera.onClickedWithAvoidRapidAction {
                requestPermissions.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
