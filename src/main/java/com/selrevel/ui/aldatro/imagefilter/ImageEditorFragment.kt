/*
 * Turns an image passed in the fragment arguments into a set of filtered previews and lets the
 * user pick one inside a PhotoEditor view before moving on. In onCreate, Glide loads the image at
 * "imagePath" and posts it to the shared PostCreationViewModel's thumbnail. The view observes that
 * thumbnail, builds previews off the main thread with getFilters and hands them to FilterAdapter.
 * Choosing a preview swaps the editor's source image. Dismissing saves the editor content back
 * into thumbnail and posts a publish action to selectedIndex, which the back press also uses to
 * request the media picker.
 */
package com.selrevel.ui.aldatro.imagefilter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PhotoEditorBinding
import app.editor.filter.FilterAdapter
import app.editor.filter.FilterDismissListener
import app.editor.filter.FilterListener
import app.editor.filter.FilterPreview
import app.post.PostCreationViewModel
import com.selrevel.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.photofilters.geometry.Point as a
import com.zomato.photofilters.imageprocessors.SubFilter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter as b
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter as d
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter
import ja.burhanrashid52.photoeditor.OnSaveBitmap
import ja.burhanrashid52.photoeditor.PhotoEditor

class ImageEditorFragment : Fragment(), FilterDismissListener, FilterListener {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding : PhotoEditorBinding
    /**
     * Built in onViewCreated around binding.editorView; onDismiss reads from it, so dismissing
     * before the view is created would fail.
     */
    private lateinit var photoEditor: PhotoEditor
    /**
     * Filled with previews each time thumbnail changes.
     */
    private lateinit var adapter :  FilterAdapter

    /**
     * Shared at activity scope, so thumbnail and selectedIndex are the same objects the other
     * post-creation screens see.
     */
    val viewModel by activityViewModels<PostCreationViewModel>()

    /**
     * Coroutines launched here run on the main thread and are cancelled when the fragment's view
     * is destroyed.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Registers back handling and starts the image load here rather than in onCreateView, so the
     * load happens once per fragment instance rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed; it replaces the default back behaviour with a request posted to
        // selectedIndex.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.selectedIndex.postValue(R.id.action_imageEditorFragment_to_mediaPickerFragment)
        }


        // A missing or empty "imagePath" skips the load entirely, so thumbnail keeps whatever
        // value the shared view model already holds.
        arguments?.getString("imagePath")?.let { imagePath ->
            if(imagePath.isNotEmpty()) {
                // Re-reads the same argument as imagePath, so the parsed Uri always matches the
                // checked value.
                val requestBuilder = Glide.with(this).asBitmap().load(Uri.parse(arguments?.getString("imagePath")))
                // The 800 by 800 target size asks Glide to decode a reduced bitmap, which keeps
                // the nine full copies made later in getFilters smaller.
                requestBuilder.into(object : CustomTarget<Bitmap>(800, 800) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // postValue is used so the update is delivered on the main thread; the
                        // view's observer then rebuilds the preview list.
                        viewModel.thumbnail.postValue(resource)
                    }

                    // Nothing here keeps a reference to the bitmap apart from the view model, so
                    // there is nothing to release.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }
    }

    /**
     * The binding is inflated from fragment_image_editor and gets two layout variables: this
     * fragment and the shared view model.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_editor, container, false)
        binding.viewModel = this
        binding.setEditorState(viewModel)

        return binding.root
    }

    /**
     * Cancelling only the children, not the Job, stops preview building and saving that would
     * touch a dead binding, yet keeps the scope usable when a new view is created.
     */
    override fun onDestroyView() {
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * The editor and adapter must exist before the observer is registered, because the observer
     * fires at once if thumbnail already holds a value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val editorBuilder = PhotoEditor.Builder(requireContext(), binding.editorView)
        // Text added in the editor cannot be resized with a pinch gesture.
        editorBuilder.isTextPinchScalable = false
        photoEditor = editorBuilder.build()


        // Previews scroll sideways in a single row.
        binding.toolList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        adapter = FilterAdapter(this, requireContext())
        binding.toolList.adapter = adapter

        // Bound to the view lifecycle, so no updates arrive while the view is gone; saving in
        // onDismiss also posts to thumbnail and so triggers this again.
        viewModel.thumbnail.observe(viewLifecycleOwner) { bitmap ->
            scope.launch {
                // getFilters runs on the IO dispatcher; the assignment and refresh run back on the
                // main thread.
                adapter.items = getFilters(bitmap)
                adapter.notifyDataSetChanged()
            }
        }


    }

    /**
     * The chosen bitmap replaces the editor's source image, so a later saveAsBitmap captures it
     * together with any edits drawn on top.
     */
    override fun onFilterSelected(bitmap: Bitmap?) {
        binding.editorView.source.setImageBitmap(bitmap)
    }

    override fun onDismiss() {
        // Groups the success and failure handling that the coroutine below calls directly.
        val onSaveBitmap = object : OnSaveBitmap {
            override fun onBitmapReady(saveBitmap: Bitmap) {

                // The saved image replaces thumbnail before the publish action is posted, so both
                // updates are queued in that order.
                viewModel.thumbnail.postValue(saveBitmap)
                viewModel.selectedIndex.postValue(R.id.action_imageEditorFragment_to_publishPostFragment)
            }

            // Shows a short toast when saving throws.
            fun onFailure(exception: Exception) {
                Toast.makeText(context, "FAIL GETTING IMAGE", Toast.LENGTH_SHORT).show()
            }

        }
        // Runs on the main dispatcher and is cancelled with the view like the preview work.
        scope.launch {
            try {
                // Any Exception from saving goes to onFailure, so neither value is posted to the
                // view model on failure.
                onSaveBitmap.onBitmapReady(photoEditor.saveAsBitmap())
            } catch (e: Exception) {
                onSaveBitmap.onFailure(e)
            }
        }
    }

    // Builds one preview per filter. A filter that runs out of memory is retried once
    // after a GC and skipped if it fails again.
    private suspend fun getFilters(sourceBitmap: Bitmap?) = withContext(Dispatchers.IO) {

        val filters = ArrayList<FilterPreview>()

        // The unfiltered source is always the first entry; a null bitmap makes the non-null
        // assertion throw before any preview is built.
        filters.add(FilterPreview("NORMAL", sourceBitmap!!))

        // Each control point maps an input level to an output level on a 0 to 255 scale; (56, 68)
        // lifts darker tones slightly, and the fixed end points leave pure black and white
        // unchanged.
        val contrastCurve =
            arrayOf(a(0f, 0f), a(56f, 68f), a(196f, 206f), a(255f, 255f))
        val redCurve =
            arrayOf(a(0f, 0f), a(46f, 77f), a(160f, 200f), a(255f, 255f))
        val greenCurve =
            arrayOf(a(0f, 0f), a(33f, 86f), a(126f, 220f), a(255f, 255f))

        // Sub-filters run in list order, each on the result of the one before: contrast, then
        // brightness, then the tone curves.
        val clarendonFilters = ArrayList<SubFilter>(
            listOf(
                ContrastSubFilter(1.5f),
                BrightnessSubFilter(-10),
                ToneCurveSubFilter(
                    null,
                    contrastCurve,
                    redCurve,
                    greenCurve
                )
            )
        )

        // A mutable copy lets the sub-filters change pixels without touching sourceBitmap, which
        // later previews copy again; if the copy returns null, the loop is skipped and that null
        // is what gets added.
        var clarendonFilterBitmap = sourceBitmap.copy(sourceBitmap.config, true)

        if (clarendonFilterBitmap != null) {
            for (filter in clarendonFilters) {
                try {
                    // process may return a new bitmap, so the variable is reassigned and the next
                    // sub-filter works on the latest result.
                    clarendonFilterBitmap = filter.process(clarendonFilterBitmap)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                    try {
                        // If this second try also runs out of memory, the error is swallowed and
                        // the bitmap keeps the output of the earlier steps, so the preview may be
                        // only partly filtered.
                        clarendonFilterBitmap = filter.process(clarendonFilterBitmap)
                    } catch (e: OutOfMemoryError) {
                    }
                }

            }
        }

        // The label here is what the adapter receives for this entry.
        filters.add(FilterPreview("CLARENDOM", clarendonFilterBitmap))



        // Each curve in this preset has its own number of points; for example (80, 43) darkens the
        // lower midtones, while the ends stay pinned at (0, 0) and (255, 255).
        val masterCurve = arrayOf(a(0f, 0f), a(80f, 43f), a(149f, 102f), a(201f, 173f), a(255f, 255f))
        val masterCurveRedRed = arrayOf(a(0f, 0f), a(125f, 147f), a(177f, 199f), a(213f, 228f), a(255f, 255f))
        val masterCurveGreenGreen = arrayOf(a(0f, 0f), a(57f, 76f), a(103f, 130f), a(167f, 192f), a(211f, 229f), a(255f, 255f))
        val masterCurveBlue = arrayOf(a(0f, 0f), a(38f, 62f), a(75f, 112f), a(116f, 158f), a(171f, 204f), a(212f, 233f), a(255f, 255f))
        // A single tone-curve filter that gets all four curve arguments, so every curve position
        // is adjusted in one pass.
        val awestruckFilters: List<SubFilter> = listOf(
            ToneCurveSubFilter(
                masterCurve,
                masterCurveRedRed,
                masterCurveGreenGreen,
                masterCurveBlue
            )
        )

        var awestruckFilterBitmap = sourceBitmap.copy(sourceBitmap.config, true)

        if (awestruckFilterBitmap != null) {
            for (filter in awestruckFilters) {
                try {
                    awestruckFilterBitmap = filter.process(awestruckFilterBitmap)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                    try {
                        awestruckFilterBitmap = filter.process(awestruckFilterBitmap)
                    } catch (e: OutOfMemoryError) {
                    }
                }

            }
        }

        filters.add(FilterPreview("AWESTRUCK", awestruckFilterBitmap))

        // Every point lies at or below the identity line, so this curve darkens, pulling input 117
        // down to 41; BrightnessSubFilter(30) then raises the result.
        val blueMessCurve = arrayOf(a(0f, 0f), a(86f, 34f), a(117f, 41f), a(146f, 80f), a(170f, 151f), a(200f, 214f), a(225f, 242f), a(255f, 255f))

        val blueMessFilters = ArrayList<SubFilter>(
            listOf(
                ToneCurveSubFilter(null, blueMessCurve, null, null),
                BrightnessSubFilter(30),
                ContrastSubFilter(1f)
            )
        )

        var blueMessFilterBitmap = sourceBitmap.copy(sourceBitmap.config, true)

        if (blueMessFilterBitmap != null) {
            for (filter in blueMessFilters) {
                try {
                    blueMessFilterBitmap = filter.process(blueMessFilterBitmap)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                    try {
                        blueMessFilterBitmap = filter.process(blueMessFilterBitmap)
                    } catch (e: OutOfMemoryError) {
                    }
                }

            }
        }

        filters.add(FilterPreview("BLUE MESS", blueMessFilterBitmap))



        // Only the last curve position is set; with (165, 114), mid-to-high input levels come out
        // lower, and the other positions are null.
        val redCurveLimeStutter = arrayOf(a(0f, 0f), a(165f, 114f), a(255f, 255f))
        val limeStutterFilters: List<SubFilter> = listOf(
            ToneCurveSubFilter(
                null,
                null,
                null,
                redCurveLimeStutter
            )
        )

        var limeStutterFilterBitmap = sourceBitmap.copy(sourceBitmap.config, true)

        if (limeStutterFilterBitmap != null) {
            for (filter in limeStutterFilters) {
                try {
                    limeStutterFilterBitmap = filter.process(limeStutterFilterBitmap)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                    try {
                        limeStutterFilterBitmap = filter.process(limeStutterFilterBitmap)
                    } catch (e: OutOfMemoryError) {
                    }
                }

            }
        }

        filters.add(FilterPreview("LIME STUTTER", limeStutterFilterBitmap))


        // Each curve here has three or four points with the same fixed ends, for example (174,
        // 109) on the first.
        val masterCurveNightWhisper = arrayOf(a(0f, 0f), a(174f, 109f), a(255f, 255f))
        val masterCurveRedNightWhisper = arrayOf(a(0f, 0f), a(70f, 114f), a(157f, 145f), a(255f, 255f))
        val masterCurveGreenNightWhisper = arrayOf(a(0f, 0f), a(109f, 138f), a(255f, 255f))
        val masterCurveBlueNightWhisper = arrayOf(a(0f, 0f), a(113f, 152f), a(255f, 255f))

        val nightWhisperFilters: List<SubFilter> = listOf(
            ToneCurveSubFilter(
                masterCurveNightWhisper,
                masterCurveRedNightWhisper,
                masterCurveGreenNightWhisper,
                masterCurveBlueNightWhisper
            )
        )

        var nightWhisperFilterBitmap = sourceBitmap.copy(sourceBitmap.config, true)

        if (nightWhisperFilterBitmap != null) {
            for (filter in nightWhisperFilters) {
                try {
                    nightWhisperFilterBitmap = filter.process(nightWhisperFilterBitmap)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                    try {
                        nightWhisperFilterBitmap = filter.process(nightWhisperFilterBitmap)
                    } catch (e: OutOfMemoryError) {
                    }
                }

            }
        }

        filters.add(FilterPreview("NIGHT WHISPER", nightWhisperFilterBitmap))




        // An S-shaped curve: input 34 falls to 6 and input 207 rises to 233, which deepens shadows
        // and brightens highlights.
        val masterCurveStarLift = arrayOf(a(0f, 0f), a(34f, 6f), a(69f, 23f), a(100f, 58f), a(150f, 154f), a(176f, 196f), a(207f, 233f), a(255f, 255f))

        val starliftFilters = ArrayList<SubFilter>(
            listOf(
                ToneCurveSubFilter(
                    masterCurveStarLift,
                    null,
                    null,
                    null
                )
            )
        )

        var starliftFilterBitmap = sourceBitmap.copy(sourceBitmap.config, true)

        if (starliftFilterBitmap != null) {
            for (filter in starliftFilters) {
                try {
                    starliftFilterBitmap = filter.process(starliftFilterBitmap)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                    try {
                        starliftFilterBitmap = filter.process(starliftFilterBitmap)
                    } catch (e: OutOfMemoryError) {
                    }
                }

            }
        }

        filters.add(FilterPreview("STAR LIFT", starliftFilterBitmap))


        // A single saturation sub-filter with a negative argument makes up this preset.
        val grayScaleFilters = ArrayList<SubFilter>(
            listOf(
                d(-10f)
            )
        )

        var grayScaleFilterBitmap = sourceBitmap.copy(sourceBitmap.config, true)

        if (grayScaleFilterBitmap != null) {
            for (filter in grayScaleFilters) {
                try {
                    grayScaleFilterBitmap = filter.process(grayScaleFilterBitmap)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                    try {
                        grayScaleFilterBitmap = filter.process(grayScaleFilterBitmap)
                    } catch (e: OutOfMemoryError) {
                    }
                }

            }
        }

        filters.add(FilterPreview("MONOCHROME", grayScaleFilterBitmap))


        val masterCurveSepia =
            arrayOf(a(0f, 0f), a(73f, 38f), a(255f, 255f))

        // Saturation runs first, then the colour overlay, and the curve last, so the overlay is
        // applied to the desaturated image.
        val sepiaFilters = ArrayList<SubFilter>(
            listOf(
                d(-0.99f),
                b(50, 0f, 0.38f, 0f),
                ToneCurveSubFilter(masterCurveSepia, null, null, null)
            )
        )

        var sepiaFilterBitmap = sourceBitmap.copy(sourceBitmap.config, true)

        if (sepiaFilterBitmap != null) {
            for (filter in sepiaFilters) {
                try {
                    sepiaFilterBitmap = filter.process(sepiaFilterBitmap)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                    try {
                        sepiaFilterBitmap = filter.process(sepiaFilterBitmap)
                    } catch (e: OutOfMemoryError) {
                    }
                }

            }
        }

        filters.add(FilterPreview("SEPIA", sepiaFilterBitmap))


        // The curve is applied before the saturation change here, the reverse of the sepia order.
        val masterCurveCuteness = arrayOf(a(0f, 0f), a(65f, 34f), a(255f, 255f))

        val cutenessFilters = ArrayList<SubFilter>(
            listOf(
                ToneCurveSubFilter(
                    masterCurveCuteness,
                    null,
                    null,
                    null
                ),
                d(1.72f)

            )
        )

        var cutenessFilterBitmap = sourceBitmap.copy(sourceBitmap.config, true)

        if (cutenessFilterBitmap != null) {
            for (filter in cutenessFilters) {
                try {
                    cutenessFilterBitmap = filter.process(cutenessFilterBitmap)
                } catch (e: OutOfMemoryError) {
                    System.gc()
                    try {
                        cutenessFilterBitmap = filter.process(cutenessFilterBitmap)
                    } catch (e: OutOfMemoryError) {
                    }
                }

            }
        }

        filters.add(FilterPreview("CUTENESS", cutenessFilterBitmap))


        // The list is returned in insertion order, unfiltered first, and the adapter shows the
        // entries in that order.
        filters
    }
}
