/*
 * Shows one picked image or video in a preview box sized to fit the window, and reports back
 * whether the user toggled its selection. onCreateView sizes the box from the window size minus
 * fixed padding and the media size in args. onViewCreated wires the action button and the blurred
 * backdrop to sendResult and loads the still image; for a video, the load's success or failure
 * callback starts playback on the SurfaceView. Both sendResult and the back press go through
 * animateTransition, which pops the back stack when the animation ends. The view model's player
 * pauses, plays and is released along with the fragment's lifecycle.
 */
package com.fenriro.sdk.gallery.ui.preview

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.ui.anim.dpToPx
import app.gallery.preview.AnimationEndListener
import app.gallery.preview.PreviewPreDrawListener
import app.gallery.preview.PreviewViewModel
import app.gallery.preview.ViewTransformationHolder
import app.ui.ext.fadeVisibleOrInvisible
import app.ui.ext.setOneFirePerIntervalClickListener
import app.media.effects.ImageLoader
import com.fenriro.sdk.core.ui.SdkBaseFragment
import com.fenriro.sdk.core.ui.widget.RoundedConstraintLayout
import com.fenriro.sdk.core.ui.widget.blur.BlurView
import com.selrevel.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PreviewFragment : SdkBaseFragment() {

    private val viewModel by viewModel<PreviewViewModel>()
    private val imageLoader by inject<ImageLoader> { parametersOf(this@PreviewFragment) }
    /**
     * Reads the args that newInstance stored under the same key; this throws if the fragment was
     * created without them. NONE mode adds no locking, so the value should only be read from the
     * main thread.
     */
    internal val args: PreviewArgs by lazy(LazyThreadSafetyMode.NONE) {
            requireArguments().getParcelable<PreviewArgs>("EXTRA_PREVIEW_ARGS")
                ?: throw IllegalArgumentException("'parcelable' data must be set!")
    }

    override val layoutResId: Int
        get() = R.layout.fragment_preview

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Makes the video surface a media overlay, so it stacks above any other regular
        // SurfaceView in the window.
        view?.findViewById<SurfaceView>(R.id.previewVideoSurface)?.setZOrderMediaOverlay(true)

        view?.let {
            // The box keeps 20dp on the left and right and 78dp at the top and bottom, so twice
            // each padding comes off the window size.
            val horizontalPadding = dpToPx(20.0f)
            val verticalPadding = dpToPx(78.0f)

            // API 30 and up read the window bounds from WindowMetrics; older versions fall back to
            // the deprecated Display metrics.
            val (screenWidth, screenHeight) = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //BUILD version R ---> API - 30; WindowMetrics
                val windowMetrics = requireActivity().windowManager.currentWindowMetrics

                val bounds = windowMetrics.bounds
                val width = bounds.right - bounds.left
                val height = bounds.bottom - bounds.top

                width to height
            } else {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                (requireActivity().windowManager.defaultDisplay).getMetrics(displayMetrics)
                displayMetrics.widthPixels to displayMetrics.heightPixels
            }

            val maxPreviewWidth = (screenWidth - 2 * horizontalPadding).toInt()
            val maxPreviewHeight = (screenHeight - 2 * verticalPadding).toInt()

            val maxPreviewSize = Size(maxPreviewWidth, maxPreviewHeight)
            val imageSize = args.mediaSize

            // If any size is zero the result is 0 to 0, so the container is laid out with zero
            // width and height.
            val (finalWidth, finalHeight) = checkImageSize(maxPreviewSize, imageSize)
            // toInt truncates the Float parts of the result, dropping any fraction of a pixel.
            val finalSize = Size(finalWidth.toInt(), finalHeight.toInt())
            val container = it.findViewById<RoundedConstraintLayout>(R.id.previewContainer)
            val lp = container.layoutParams as ConstraintLayout.LayoutParams
            lp.height = finalSize.height
            lp.width = finalSize.width
            container.layoutParams = lp
        }

        return view
    }

    /**
     * Fits the media into maxPreviewSize while keeping its aspect ratio. First the width is scaled
     * to the full max width, and the height is scaled by the same ratio. If that height is still
     * too tall, both sides are divided by height/maxHeight. Example: max 1000x1600 and image
     * 500x2000 gives ratio 2, so the height becomes 4000; 4000/1600 = 2.5, so the result is 400 to
     * 1600. Example: max 1000x2000 and image 2000x1000 gives ratio 2, so the result is 1000 to
     * 500.
     */
    private fun checkImageSize(maxPreviewSize: Size, imageSize: Size): Pair<Number, Number> {
        var result: Pair<Number, Number> = 0 to 0

        if (maxPreviewSize.width != 0 && maxPreviewSize.height != 0 &&
            imageSize.width != 0 && imageSize.height != 0
        ) {
            if (imageSize.width >= maxPreviewSize.width) {
                val scaleRatio = imageSize.width / maxPreviewSize.width.toFloat()
                // as width ratio is bigger we need to find how height changes with same ratio
                val size = imageSize.height / scaleRatio
                result = if (size >= maxPreviewSize.height) {
                    val scaleRatio2 = size / maxPreviewSize.height
                    maxPreviewSize.width / scaleRatio2 to size / scaleRatio2
                } else {
                    maxPreviewSize.width to size
                }
            } else {
                // A narrower image is scaled up, so it can come out larger than its own size.
                val scaleRatio = maxPreviewSize.width / imageSize.width.toFloat()
                // as width ratio is bigger we need to find how height changes with same ratio
                val size = imageSize.height * scaleRatio
                result = if (size >= maxPreviewSize.height) {
                    val scaleRatio2 = size / maxPreviewSize.height
                    maxPreviewSize.width / scaleRatio2 to size / scaleRatio2
                } else {
                    maxPreviewSize.width to size
                }
            }
        }

        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            findViewById<TextView>(R.id.previewActionBtn).apply {
                isSelected = args.isSelected
                text = if (args.isSelected) getString(R.string.preview_unselect) else getString(R.string.preview_select)
                // The action button reports selectionChanged = true whether the item was selected
                // or not; the caller decides the new state.
                setOneFirePerIntervalClickListener {
                    sendResult(selected = true)
                }
            }

            // Tapping the blurred backdrop closes the preview and reports no change.
            findViewById<BlurView>(R.id.previewBlurView).setOneFirePerIntervalClickListener {
                sendResult(selected = false)
            }

            // Video starts in both callbacks, so playback begins even if the still frame fails to
            // load.
            imageLoader.loadWithCallbacks(findViewById<ImageView>(R.id.previewImageView), args.uri, null, null, false, 0, onResourceReady = {
                if (needsVideoStart()) {
                    showVideo()
                }
            }, onLoadFailed = {
                if (needsVideoStart()) {
                    showVideo()
                }
            })


            // Registers PreviewPreDrawListener on the container's view tree so it runs before the
            // container is drawn.
            findViewById<RoundedConstraintLayout>(R.id.previewContainer)
                .viewTreeObserver
                .addOnPreDrawListener(PreviewPreDrawListener(this@PreviewFragment))
        }
    }

    /**
     * The surface being visible shows that showVideo has already run, which keeps the two load
     * callbacks from starting the source twice.
     */
    private fun needsVideoStart(): Boolean {
        return args.isVideo && requireView().findViewById<SurfaceView>(R.id.previewVideoSurface).visibility != View.VISIBLE
    }

    private fun showVideo() {
        with(requireView().findViewById<SurfaceView>(R.id.previewVideoSurface)) {
            visibility = View.VISIBLE

            // The callback passed to setSource fades the still image out so the video surface
            // beneath it can be seen.
            viewModel.videoPlayer.setSource(holder, args.uri) {
                requireView().findViewById<ImageView>(R.id.previewImageView).fadeVisibleOrInvisible(visible = false)
            }
        }
    }

    private fun sendResult(selected: Boolean) {
        val result = PreviewResult(
            selectionChanged = selected,
            uri = args.uri
        )
        // The result goes to the activity's fragment manager under args.requestKey, so only a
        // listener registered there with that key receives it; the pop waits until the animation
        // ends.
        with (requireActivity().supportFragmentManager) {
            setFragmentResult(
                args.requestKey,
                bundleOf("KEY_PREVIEW_RESULT" to result)
            )
            animateTransition { popBackStack() }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tying the callback to this fragment's lifecycle means it only handles back presses while
        // the fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * When ViewTransformationHolder holds a transform, this scales and moves the container over
     * 150ms, pivoting on its top-left corner so the translation deltas apply from that corner.
     * onEnd is called from the animation's end listener.
     */
    private fun animateTransition(onEnd: () -> Unit) {
        val container = requireView().findViewById<RoundedConstraintLayout>(R.id.previewContainer)
        ViewTransformationHolder.viewTransformation?.let {
            container.pivotX = 0.0f
            container.pivotY = 0.0f
            container.animate()
                .scaleX(it.widthScale)
                .scaleY(it.heightScale)
                .translationX(it.leftDelta)
                .translationY(it.topDelta)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(150L)
                .setListener(AnimationEndListener(onEnd))
        }
    }

    /**
     * This is a property initializer, so it is built when the fragment is constructed and exists
     * before onAttach registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            animateTransition { requireActivity().supportFragmentManager.popBackStack() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        when {
            // Only video previews use the player, so image previews skip these lifecycle calls.
            args.isVideo -> {
                viewModel.videoPlayer.release()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        when {
            args.isVideo -> {
                viewModel.videoPlayer.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        when {
            args.isVideo -> {
                viewModel.videoPlayer.play()
            }
        }
    }

    override fun onDestroy() {
        // Clears the shared open flag before super runs, so a new preview can be opened.
        viewModel.previewHandler.isPreviewOpen = false
        super.onDestroy()
    }

    companion object {
        /**
         * Stores args under the key that the args property reads back.
         */
        internal fun newInstance(args: PreviewArgs) = PreviewFragment().apply {
            arguments = bundleOf("EXTRA_PREVIEW_ARGS" to args)
        }
    }
}
