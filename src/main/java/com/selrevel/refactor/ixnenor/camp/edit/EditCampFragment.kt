/*
 * Turns the camp-creation screen into an edit screen for an existing camp. On its first view
 * creation it fills the name, description, image and interests from the navigation arguments.
 * Later views get the form back from the activity-scoped view model: saveCampDetails stores it and
 * restoreCampDetails reads it. The toolbar save action sends the current form, with the camp id
 * from the arguments, to EditCampViewModel.updateCamp. The resulting uiState goes to
 * EditCampStateObserver, and onDestroy resets the shared state.
 */
package com.selrevel.refactor.ixnenor.camp.edit

import app.anim.hide
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.camp.edit.callbacks.EditCampFragmentArgs
import app.camp.edit.callbacks.EditCampStateObserver
import app.camp.edit.callbacks.InterestsNavigationClickListener
import app.camp.edit.callbacks.InterestsSelectionObserver
import app.core.feature.common.data.remote.model.RoomUserItem
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.ixnenor.camp.create.CreateCampFragment
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CreateCampRequest

class EditCampFragment : CreateCampFragment() {

    var loadingDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Scoped to the activity, so the draft and uiState outlive this fragment's view and must be
     * reset in onDestroy.
     */
    val viewModel : EditCampViewModel by activityViewModels()
    val navArgs: EditCampFragmentArgs by navArgs()
    /**
     * Only restoreCampDetails sets this to false; it also decides whether onCreateView seeds
     * interests from the arguments.
     */
    private var firstLoad = true

    override fun restoreCampDetails() {
        with(binding) {
            // On the first call the fields are filled from the navigation arguments in onCreateView
            if (firstLoad) {
                firstLoad = false
                return
            }

            // Null once onDestroy has cleared it, and then nothing is restored.
            viewModel.campRequest.value?.let {
                searchInput.setText(it.name)
                descriptionInput.text = it.description

                // An empty media path skips the image load and leaves the current image in place.
                if(it.media.isNotEmpty()) {
                    ImageLoader.loadImage(clearImage, requireContext(), it.media)
                }
            }


        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Runs the create screen's setup first, so the toolbar and field changes below override
        // it.
        super.onCreateView(inflater,container,savedInstanceState)

        // stateObserver is a property set at construction, so it already exists here even though
        // it is declared further down.
        viewModel.uiState.observe(viewLifecycleOwner, stateObserver)

        with(binding) {
            with(toolbar) {
                setEnableActionEnd(true)
                // Save builds the request from the fields as they are now, not from
                // viewModel.campRequest, and sends it with the camp id from the navigation
                // arguments.
                setActionEnd {

                    val request = with(binding) {
                        CreateCampRequest(
                            1,
                            searchInput.text.toString(),
                            descriptionInput.text,
                            media = mediaPath,
                            interests = interestsViewModel.selectedOptions.value?.map { it.key } ?: ArrayList()
                        )
                    }

                    viewModel.updateCamp(
                        request,
                        navArgs.camp.id
                    )
                }
                setTextAction(getString(R.string.save))
                setTitle(getString(R.string.more_option_edit_camp))
            }

            if (navArgs.camp.data?.media?.isNotEmpty() == true) {
                ImageLoader.loadImage(clearImage, requireContext(), navArgs.camp.data?.media ?: "")
            }

            searchInput.setText(navArgs.camp.data?.name)
            descriptionInput.text = navArgs.camp.data?.description ?: ""

            // Seeds interests only while firstLoad is still true, so a recreated view does not add
            // the argument interests again.
            if (firstLoad) {
                with(interestsViewModel) {
                    // Each interest goes into the selection map keyed by its id, so repeated ids
                    // overwrite each other; if the map value is null nothing is added.
                    navArgs.camp.data?.interests?.forEach { item ->
                        selectedOptions.value?.put(
                            item.id,
                            RoomUserItem(item.id, item.name, item.image, "it.type")
                        )
                        postSelectedOptions(selectedOptions)
                    }
                }
            }

            suggestedInterests.setOnClickListener(InterestsNavigationClickListener(this@EditCampFragment))
            selectedInterests.hide()
            contentFrame.hide()
            interestsViewModel.selectedOptions.observe(viewLifecycleOwner, InterestsSelectionObserver(this@EditCampFragment))

            return root
        }
    }
    private val stateObserver =  EditCampStateObserver(this)

    /**
     * Takes a snapshot of the form into the shared view model so that restoreCampDetails can put
     * it back on a later view.
     */
    override fun saveCampDetails() {
        viewModel.campRequest.value = with(binding) {
            CreateCampRequest(
                1,
                searchInput.text.toString(),
                descriptionInput.text,
                media = mediaPath,
                interests = interestsViewModel.selectedOptions.value?.map { it.key } ?: ArrayList()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both values become null rather than fresh defaults, so a later edit screen in the same
        // activity starts without this one's state.
        viewModel.run {
            uiState.value = null
            campRequest.value = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
