/*
 * Shows a CameraX preview inside an inflated layout and binds preview, still-capture and
 * frame-analysis use cases to a caller's lifecycle. startCamera switches lens on each call, waits
 * for the camera provider future and then binds on the main thread, storing the resulting camera.
 * The pinch listener reads that stored camera to change zoom, so pinching has no effect until a
 * bind has finished. A colour overlay can be set as the view's foreground, and a display listener
 * stays registered only while the view is attached.
 */
package com.lanvirix.android.hiddencamera.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.Surface
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import com.lanvirix.android.hiddencamera.R
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CustomCameraView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    /**
     * Looked up in init from the inflated layout; if it is null, the bind listener returns without
     * binding anything.
     */
    private val previewView: PreviewView?
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    /**
     * Null until the first bind succeeds, and onScale ignores gestures while it is null.
     */
    private var camera: LifecycleCamera? = null
    /**
     * Starts false and is toggled before binding, so the first startCamera call selects the back
     * lens and each later call swaps lens.
     */
    private var isFrontCamera = false
    /**
     * Single background thread created in init, on which the analyzer receives its frames.
     */
    private val cameraExecutor: ExecutorService?
    internal fun startCamera(lifecycleOwner: LifecycleOwner) {
        isFrontCamera = !isFrontCamera
        imageAnalyzer = null
        imageCapture = null
        previewView?.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)
        // Taken from the view's size before the asynchronous wait; for an unmeasured 0x0 view the
        // ratio is 0/0 = NaN, both comparisons fail and 16:9 is chosen.
        val aspectRatio = aspectRatio(this.width, this.height)
        // Runs on the main executor once the provider is ready, so every use case is built and
        // bound on the UI thread.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            val viewFinder = previewView ?: return@addListener
            // Falls back to ROTATION_0 while the preview view has no display, as before it is
            // attached.
            val rotation = viewFinder.display?.rotation ?: Surface.ROTATION_0
            val preview = Preview.Builder()
                .setTargetRotation(rotation)
                .setTargetAspectRatio(if (aspectRatio == -1) AspectRatio.RATIO_4_3 else aspectRatio)
                .build()
            imageCapture = ImageCapture.Builder()
                .setTargetRotation(rotation)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .setTargetAspectRatio(if (aspectRatio == -1) AspectRatio.RATIO_4_3 else aspectRatio)
                .build()
            imageAnalyzer = ImageAnalysis.Builder()
                .setTargetRotation(rotation)
                .setTargetAspectRatio(if (aspectRatio == -1) AspectRatio.RATIO_4_3 else aspectRatio)
                .build()
                ?.apply {
                    // Each frame is only closed, which hands the image back so the analysis stream
                    // keeps delivering new frames.
                    cameraExecutor?.let { executor ->
                        setAnalyzer(executor) { imageProxy -> imageProxy.close() }
                    }
                }
            // The flag has already been toggled above, so "true" selects the back lens here
            val cameraSelector = if (isFrontCamera) {
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            } else {
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
            }
            // Drops observers on the previous camera's state so repeated calls do not leave them
            // on an unbound camera.
            camera?.cameraInfo?.cameraState?.removeObservers(lifecycleOwner)
            try {
                // Clearing every bound use case first lets the new lens replace the old one
                // instead of being added to it.
                cameraProvider?.unbindAll()
                camera = cameraProvider?.bindToLifecycle(
                    lifecycleOwner, cameraSelector, preview, imageCapture, imageAnalyzer
                ) as LifecycleCamera?
                preview.setSurfaceProvider(previewView?.surfaceProvider)
                camera?.cameraInfo?.cameraState?.observe(lifecycleOwner, {
                    it
                })
            } catch (e: Exception) {

            }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Lays the colour over the preview at the given opacity (0..1), like a coloured lens.
     */
    fun filterColor(context: Context, @ColorRes colorRes: Int, alpha: Float) {
        // Opacity is scaled to 0..255 and truncated, so 0.5 gives an alpha of 127.
        foreground = ColorDrawable(ColorUtils.setAlphaComponent(context.getColor(colorRes), (alpha * 255).toInt()))
    }

    // Picks the aspect ratio (4:3 or 16:9) closest to the given dimensions
    private fun aspectRatio(width: Int, height: Int): Int {
        // Longer side over shorter, so orientation does not matter: 1920x1080 gives 1.778,
        // matching 16:9 exactly, while 1000x1000 gives 1.0, nearer 4:3 (0.333 against 0.778). Ties
        // go to 4:3.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /**
     * Set in init from the preview's display, which gives -1 when the view has no display yet.
     */
    private var displayId = -1
    private val displayManager by lazy {
        context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * All three callbacks do nothing.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        override fun onDisplayChanged(displayId: Int) {}
    }

    private val scaleGestureDetector = ScaleGestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener {
            // Returning true tells the detector to keep tracking this pinch, so onScale calls
            // follow.
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            // Zoom is multiplied by the per-event factor: a current ratio of 2.0 and a factor of
            // 1.1 request 2.2.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val cameraControl = camera ?: return true
                //Get the current zoom ratio
                val currentZoomRatio: Float =
                    cameraControl.cameraInfo.zoomState.value?.zoomRatio ?: 1f
                //Get the pinch gesture's scaling factor
                val delta = detector.scaleFactor
                //Update the camera's zoom ratio. This is an asynchronous operation that returns
                //a ListenableFuture, allowing you to listen to when the operation completes.
                cameraControl.cameraControl.setZoomRatio(delta * currentZoomRatio)
                //Return true, as the event was handled.
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                return
            }
        })

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_camera_custom_view, this)
        previewView = rootView.findViewById(R.id.viewFinder)
        cameraExecutor = Executors.newSingleThreadExecutor()
        displayId = previewView?.display?.displayId ?: -1
        // Every touch on the preview goes only to the scale detector, and the listener returns the
        // detector's result.
        previewView?.setOnTouchListener { view, motionEvent ->
            scaleGestureDetector.onTouchEvent(motionEvent)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null handler makes the callbacks run on the looper of the calling thread.
        displayManager.registerDisplayListener(displayListener, null)
    }

    override fun onDetachedFromWindow() {
        // Unregistered before the superclass detach, pairing with the registration in
        // onAttachedToWindow.
        displayManager.unregisterDisplayListener(displayListener)
        super.onDetachedFromWindow()
    }
}
