/*
 * A fragment for the cover step of a video creation flow. It binds its layout to a fragment-scoped
 * cover view model and uses itself as the click presenter. It also reads from and writes to a
 * creation view model that the activity shares. After the view exists, it works out a frame size
 * from the screen height. It then attaches three observers, each built around this fragment, to
 * the video URI and the cover bitmap LiveData. The image picker is started from onUploadFinished,
 * and its result goes to GalleryResultCallback.
 */
package com.selrevel.ui.fanbasepluscreation.videocover

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selrevel.R
import app.databinding.SeekBarBinding
import app.ui.creation.videocover.AccountViewModel
import app.ui.creation.videocover.ClickPresenter
import app.ui.creation.videocover.CoverFramesObserver
import app.ui.creation.videocover.CoverThumbnailObserver
import app.ui.creation.videocover.CoverUriObserver
import app.ui.creation.videocover.GalleryResultCallback
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel

class FBPlusCoverFragment : Fragment(), ClickPresenter {

    lateinit var binding: SeekBarBinding
    @JvmField
    var thumbOffsetSet = false
    @JvmField
    var frameSize = 0

    @JvmField
    val TAG = "FB+Cover"

    ///// View-model

    val creationViewModel: GalreBexCreationViewModel by activityViewModels()
    /**
     * viewModels() scopes this state to the fragment, so cover data is dropped along with it.
     * creationViewModel is scoped to the activity and outlives it.
     */
    val coverViewModel: AccountViewModel by viewModels()

    ///// Activity results

    private val pickImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryResultCallback(this)
    )

    /**
     * The launcher is registered during property initialisation, before the fragment is created,
     * which the Activity Result API requires.
     */
    override fun onUploadFinished() {
        Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            pickImageLauncher.launch(this, null)
        }
    }

    ///// Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this ties the callback to the fragment's lifecycle. Back then sets a navigation
        // action rather than popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            creationViewModel.navigationAction.value = R.id.action_FBPlusCoverFragment_to_FBPlusPreviewFragment
        }

        // This runs on every onCreate, including recreation, so the shared step is set again each
        // time.
        creationViewModel.step.value = GalreBexCreationStep.COVER
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SeekBarBinding>(
            inflater,
            R.layout.fragment_f_b_plus_cover,
            container,
            false
        ).apply {
            // Using the view's lifecycle stops bound LiveData updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            settingsModel = coverViewModel
            presenter = this@FBPlusCoverFragment
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no WindowManager is available the metrics stay zero, so frameSize becomes 0. The
        // division truncates before multiplying, so a 2340 px screen gives 23 * 7 = 161.
        val metrics = DisplayMetrics()
        val display = requireContext().getSystemService(WindowManager::class.java)?.defaultDisplay
        display?.getRealMetrics(metrics)
        // 7% of the real screen height
        frameSize = metrics.heightPixels / 100 * 7

        // These observers are tied to viewLifecycleOwner, so they are removed in onDestroyView and
        // a recreated view does not collect duplicates.
        creationViewModel.videoUri.observe(viewLifecycleOwner, CoverUriObserver(this))
        coverViewModel.coverBitmap.observe(viewLifecycleOwner, CoverThumbnailObserver(this))
        coverViewModel.coverBitmaps.observe(viewLifecycleOwner, CoverFramesObserver(this))
    }

}
