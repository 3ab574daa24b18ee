/*
 * Hosts the creation flow. It binds the layout to this activity and its creation view model, and
 * when the intent carries a video id it seeds the view model to jump to the publish step. It then
 * attaches observer objects to view-model LiveData for navigation, step, loading, toasts and
 * results. The seeding happens before the observers are attached, so they receive the seeded step
 * and navigation action once the activity is started. onAction decides whether the primary action
 * publishes through the link view model or advances the step.
 */
package com.selrevel.ui.fanbasepluscreation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.creation.fragment.CreationLoadingObserver
import app.ui.creation.fragment.CreationLoadingStatusObserver
import app.ui.creation.fragment.CreationMessageObserver
import app.ui.creation.fragment.CreationNavigationObserver
import app.ui.creation.fragment.CreationResultObserver
import app.ui.creation.fragment.CreationStatusObserver
import app.ui.creation.fragment.CreationStepObserver
import app.ui.creation.fragment.CreationToastStatusObserver
import app.ui.creation.fragment.CreatorProfileModel
import app.databinding.CreationBinding
import com.selrevel.R
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel
import com.selrevel.refactor.fanbaseplusdetail.GalreBexDetailViewModel
import com.selrevel.ui.fanbasepluscreation.ytlink.YTLinkViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalreBexCreationActivity : Hilt_GalreBexCreationActivity(), CreatorProfileModel {

    val viewModel: GalreBexCreationViewModel by viewModels()
    private val detailViewModel: GalreBexDetailViewModel by viewModels()
    private val ytLinkViewModel: YTLinkViewModel by viewModels()

    lateinit var binding: CreationBinding
    lateinit var navController: NavController

    companion object {
        val TAG: String = GalreBexCreationActivity::class.java.simpleName

        fun createIntent(context: Context): Intent {
            return Intent(context, GalreBexCreationActivity::class.java)
        }

        /**
         * These extra keys must match the ones read in onCreate; a nonzero videoId is what
         * switches the activity into publishing an existing episode.
         */
        fun createIntentWithExtras(
            context: Context, videoId: Int, preview: String,
            title: String,
            description: String
        ): Intent {
            return Intent(context, GalreBexCreationActivity::class.java).apply {
                putExtra("VIDEO_ID", videoId)
                putExtra("PREVIEW", preview)
                putExtra("TITLE", title)
                putExtra("DESCRIPTION", description)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lifecycle owner lets the layout's bindings follow view-model LiveData, and the
        // activity itself is bound as the item.
        binding = DataBindingUtil.setContentView<CreationBinding>(this, R.layout.activity_selrevel_plus_creation).apply {
            lifecycleOwner = this@GalreBexCreationActivity
            setItem(this@GalreBexCreationActivity)
            setViewModel(this@GalreBexCreationActivity.viewModel)
        }
        // A missing VIDEO_ID yields 0, which the check below treats as a fresh creation; missing
        // strings become empty.
        val episodeId = intent.getIntExtra("VIDEO_ID", 0)
        val preview = intent.getStringExtra("PREVIEW") ?: ""
        val title = intent.getStringExtra("TITLE") ?: ""
        val description = intent.getStringExtra("DESCRIPTION") ?: ""

        // With an id such as 42, the view model receives the episode's title, description and
        // preview as tagline. The step is set to PUBLISH and the navigation action points from the
        // type fragment to the publish fragment.
        if(episodeId !=0){
            viewModel.episodeId.value = episodeId
            viewModel.step.value = GalreBexCreationStep.PUBLISH
            viewModel.episodeTitle.value = title
            viewModel.description.value = description
            viewModel.tagline.value = preview
            viewModel.navigationAction.value = R.id.action_FBPlusTypeFragment_to_FBPlusPublishFragment
        }

        // The cast throws at runtime if that container is not a NavHostFragment. navController is
        // assigned before any observer is registered, so it is set when they first receive values.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_media_fragment) as NavHostFragment
        navController = navHostFragment.navController
        viewModel.navigationAction.observe(this, CreationNavigationObserver(this))
        viewModel.step.observe(this, CreationStepObserver(this))
        viewModel.loading.observe(this, CreationLoadingStatusObserver(this))
        viewModel.uploadStatusData.observe(this, CreationToastStatusObserver(this))
        viewModel.publishStatusData.observe(this, CreationStatusObserver(this))
        viewModel.seriesCreationStatusData.observe(this, CreationResultObserver(this))
        // Publishing state from the link view model drives its own loading observer, separate from
        // viewModel.loading.
        ytLinkViewModel.isPublishing.observe(this, CreationLoadingObserver(this))
        viewModel.updateStatusData.observe(this, CreationMessageObserver(this))
    }

    override fun onAction() {
        // The YouTube link step publishes through its own view model; every other step advances
        // (advanceStep has nothing to do for YT_LINK, and a link publish elsewhere would send an
        // empty episode).
        if (viewModel.step.value == GalreBexCreationStep.YT_LINK) {
            ytLinkViewModel.validateDataAndPublish()
        } else {
            viewModel.advanceStep()
        }
    }
}
