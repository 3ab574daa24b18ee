/*
 * Shares one camera through getInstance. Work that needs the provider is queued with
 * whenProviderReady and runs on the main executor. startPreview records the facing and keeps the
 * bound camera for focusAndMeter. shoot binds a capture use case with the current flashMode and
 * writes to the capture activity's output uri. transformListener copies rotation and size into
 * currentOrientation and imageSize, then notifies the weakly held listeners.
 */
package ly.img.android.acs

import android.content.Context
import android.util.Log
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.t
import androidx.camera.core.j
import androidx.camera.core.n
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.acs.constants.FlashMode
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import ly.img.android.pesdk.utils.SingletonReference
import unnamed.AA
import unnamed.AppContextProvider
import unnamed.ImageSavedCallback
import unnamed.KR
import unnamed.Kx
import unnamed.OrientationListener
import unnamed.ProviderListener
import unnamed.Sm1
import unnamed.fT0
import unnamed.mo0
import unnamed.nT0
import unnamed.po0
import unnamed.uF0
import unnamed.xt0

/**
 * Singleton instance to open a camera.
 */
class Camera(context: Context) {
    //region custom types

    inner class Dimensions {
        var width: Int = 0
        var height: Int = 0

        /**
         * Equality is by width and height only, matching hashCode below.
         */
        override fun equals(obj: Any?): Boolean {
            return (obj is Dimensions) && width == obj.width && height == obj.height
        }

        override fun hashCode(): Int {
            // For 1024 by 1024, 32713 * 1024 + 1024 gives 33499136; very large widths wrap around
            // in Int, which still gives a usable hash.
            return 32713 * width + height
        }
    }

    //endregion
    //region fields

    private val cameraProviderFuture =
        Sm1.b(context)

    /**
     * While this is non-null, shoot returns at once, so only one shot is started at a time.
     */
    private var captureActivity: CameraPreviewActivity? = null
    private val mainExecutor = KR.getMainExecutor(context)

    private var focusRectView: FocusRectView? = null

    /**
     * A fair lock that guards iteration over listeners during notification.
     */
    private val listenersLock = ReentrantLock(true)
    private val transformListener =
        fun(rotation: Int, width: Int, height: Int) {
            // State is stored before notifying, so listeners that read currentOrientation or
            // imageSize see the new values.
            currentOrientation = rotation
            imageSize.width = width
            imageSize.height = height
            listenersLock.withLock {
                listeners.forEach {
                    it.key.onOrientationChanged(rotation)
                }
            }
        }
    /**
     * Keys are held weakly, so collected listeners drop out without removal; values are unused.
     */
    private val listeners = WeakHashMap<OrientationListener, Void>()

    /**
     * Starts at 1024 by 1024 until the first transform update.
     */
    val imageSize: Dimensions = Dimensions().also {
        it.width = 1024
        it.height = 1024
    }
        @Synchronized get

    /**
     * Stays null until startPreview's binding succeeds, and focusAndMeter does nothing while it is
     * null.
     */
    private var boundCamera: fT0? = null // late init
    
    var previewActivity: CameraPreviewActivity? = null

    var flashMode = FlashMode.OFF
        @Synchronized get
        @Synchronized set

    var cameraFacing = CameraFacing.BACK

    var currentOrientation = 0
        private set

    //endregion

    init {
        // Holder for the preview use case; the instance itself is not kept
        SingletonReference<n> { }
    }

    /**
     * ProviderListener is handed block and this camera, and it runs on the main executor once the
     * provider future completes.
     */
    private fun whenProviderReady(block: (Sm1) -> Unit) {
        cameraProviderFuture.addListener(
            ProviderListener(block, this),
            mainExecutor
        )
    }
    
    @Synchronized
    fun focusAndMeter(action: mo0) {
        // When camera.c.a.e() is null, nothing happens. Otherwise a Kx listener is added on the
        // main executor, either to the po0 future or to one built from OperationCanceledException.
        boundCamera?.let { camera ->
            camera.c.a.e()?.let { camera2CameraControl ->
                (if (camera2CameraControl.m()) {
                    val meteringControl = camera2CameraControl.h
                    xt0.f(CallbackToFutureAdapter.a(po0(0, meteringControl, action)))
                } else {
                    uF0.a<Any>(CameraControl.OperationCanceledException("Camera is not active."))
                }).addListener(Kx(this, 0), mainExecutor)
            }
        }
    }

    /**
     * Binds the camera preview to the given lifecycle owner.
     */
    fun startPreview(
        lifecycleOwner: nT0,
        preview: n,
        cameraSelector: AA
    ) {
        // AA.c maps to BACK and AA.b to FRONT. Any other selector counts as BACK.
        cameraFacing = when (cameraSelector) {
            AA.c -> CameraFacing.BACK
            AA.b -> CameraFacing.FRONT
            else -> CameraFacing.BACK
        }

        whenProviderReady {
            try {
                // A failure in c() or in binding is only logged and leaves boundCamera unchanged.
                it.c()
                boundCamera = it.a(lifecycleOwner, cameraSelector, preview)
            } catch (e: Exception) {
                Log.e("IMGLY Camera", "Use case binding failed", e)
            }
        }
    }

    /**
     * Executes a shot with the camera.
     * The image is written to the output uri of the capture activity.
     *
     * @param activity the activity the capture is bound to
     * @param captureActivity the activity that provides the output uri
     */
    fun shoot(
        activity: CameraPreviewActivity,
        captureActivity: CameraPreviewActivity
    ) {
        if (this.captureActivity != null) return

        this.captureActivity = captureActivity

        // The lock covers only registering the listener; the block itself runs later on the main
        // executor.
        synchronized(this) {
            whenProviderReady {
                // This reverses startPreview's mapping. Any other facing picks AA.b.
                val lensFacing = when (cameraFacing) {
                    CameraFacing.FRONT -> AA.b
                    CameraFacing.BACK -> AA.c
                    else -> AA.b
                }

                val builder = j.f()
                builder.a.I(t.w, lensFacing)
                val capture: j = builder.e()
                cameraProviderFuture.get().c()
                // The result of a(...) is not stored, so boundCamera still refers to the preview
                // binding.
                cameraProviderFuture.get().a(
                    activity,
                    lensFacing,
                    capture
                )

                // Flash mode values of the capture use case
                capture.I(
                    when (flashMode) {
                        // This when has no else, so adding a FlashMode value makes this fail to
                        // compile until it is mapped.
                        FlashMode.ON -> 1
                        FlashMode.OFF -> 2
                        FlashMode.AUTO -> 0
                    }
                )

                // No picture is taken when there is no capture activity or uri. A null output
                // stream throws at the !!.
                this.captureActivity?.getOutputUri()?.also { uri ->
                    capture.J(
                        j.m(
                            null,
                            AppContextProvider.getAppContext().contentResolver.openOutputStream(uri)!!,
                            null
                        ),
                        mainExecutor,
                        ImageSavedCallback(this, capture, uri)
                    )
                }
                this.captureActivity = null
            }
        }
    }
    
    companion object {
        private val instanceHolder = SingletonReference<Camera>()

        /**
         * A Camera is built from context only when none is stored. Later calls ignore context and
         * return the stored instance.
         */
        @Synchronized
        fun getInstance(context: Context): Camera {
            val access = instanceHolder.access
            access.isUsed = true
            val holder = access.reference
            var instance = holder.value
            if (instance == null) {
                if (instance != null) {
                    holder.destroy.invoke(instance)
                }
                instance = Camera(context)
                access.reference.value = instance
            }
            return instance
        }
    }
}
