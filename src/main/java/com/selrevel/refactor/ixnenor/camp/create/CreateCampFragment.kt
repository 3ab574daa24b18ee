/*
 * Collects a new camp's name, description, image path, interests and admin invites, and keeps them
 * in activity-scoped view models so they survive trips to other screens. Each pause writes the
 * fields into a CreateCampRequest in CreateCampViewModel, and each resume reads them back into the
 * views. Observers on the interests and admin view models update the binding. The toolbar end
 * action, which navigates to the invite screen, is enabled only while a name and at least one
 * interest are present. Destroying the fragment clears the shared draft, the interests and the
 * admin selection.
 */
package com.selrevel.refactor.ixnenor.camp.create

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.databinding.InterestsEditBinding
import app.image.ImageLoader
import app.chat.listeners.JsonParser
import camp.create.AdminSelectionObserver
import camp.create.ImagePickResultListener
import camp.create.InterestsObserver
import camp.create.OpenAldaTroClickListener
import camp.create.OpenInterestsClickListener
import camp.create.OpenInviteAdminClickListener
import com.selrevel.R
import com.selrevel.refactor.ixnenor.camp.addadmin.AdminCampViewModel
import com.selrevel.refactor.ixnenor.interests.InterestsViewModel
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CreateCampRequest

open class CreateCampFragment : Fragment() {

    lateinit var binding: InterestsEditBinding
    /**
     * activityViewModels shares these three instances with every fragment of the host activity,
     * which is why the draft outlives this fragment's view.
     */
    val createCampViewModel: CreateCampViewModel by activityViewModels()
    val interestsViewModel: InterestsViewModel by activityViewModels()
    val adminViewModel: AdminCampViewModel by activityViewModels()
    /**
     * An empty string means no image; the path is copied into the request on save and loaded into
     * clearImage on restore only when non-empty.
     */
    var mediaPath: String = ""
    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment is started, as the Activity Result API requires; results go to
     * ImagePickResultListener.
     */
    val mediaPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ImagePickResultListener(this),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are set again on every onCreate, before any view or observer exists.
        interestsViewModel.selectedCategoryId = 3
        adminViewModel.maxAdmins = 10
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_camp, container, false)

        binding.toolbar.setActionStart { JsonParser.goBackIfPresent(findNavController()) }
        binding.toolbar.setActionEnd {
            JsonParser.navigateIfPresent(
                findNavController(),
                ActionOnlyNavDirections(R.id.action_createCampFragment_to_inviteFragment),
            )
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a non-null empty text gives the default typeface; any text, or a null
                // sequence, gives bold.
                binding.searchInput.typeface =
                    if (s?.isEmpty() == true) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including the setText done by restoreCampDetails.
                updateToolbarActionEnd()
            }
        })

        binding.clearImage.setOnClickListener(OpenAldaTroClickListener(this))
        binding.suggestedInterests.setOnClickListener(OpenInterestsClickListener(this))
        binding.selectedInterests.setOnClickListener(OpenInviteAdminClickListener(this))

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models are activity-scoped, so the draft camp state is cleared here
        createCampViewModel._camp.value = null
        interestsViewModel.selectedOptions.value = linkedMapOf()
        adminViewModel.apply {
            selectedUsers.value = mutableListOf()
            // isSelected is changed in place on each admin's user, so the list reference itself
            // stays the same.
            admins.value?.forEach { it.user.isSelected = false }
            // Re-emit so observers pick up the cleared selection
            admins.value = admins.value
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        interestsViewModel.selectedOptions.observe(
            viewLifecycleOwner,
            InterestsObserver(binding),
        )
        adminViewModel.admins.observe(viewLifecycleOwner, AdminSelectionObserver(binding))
        // The TextWatcher only reacts to later edits, so the toolbar state is computed once here
        // for the initial content.
        updateToolbarActionEnd()
    }

    open fun restoreCampDetails() {
        // Returns without touching the fields when the draft is null, as onDestroy leaves it.
        val savedRequest = createCampViewModel._camp.value ?: return
        // setText fires the TextWatcher, so the typeface and toolbar state follow the restored
        // name.
        binding.searchInput.setText(savedRequest.name)
        binding.descriptionInput.text = savedRequest.description

        if (mediaPath.isNotEmpty()) {
            ImageLoader.loadImage(
                binding.clearImage,
                requireContext(),
                mediaPath,
            )
        }
    }

    open fun saveCampDetails() {
        // Replaces the whole draft. Interests take the keys of the selected-options map in its
        // insertion order, admin invites take the ids of the selected users, and a null source
        // gives an empty list.
        createCampViewModel._camp.value = CreateCampRequest(
            campTypeId = 1,
            name = binding.searchInput.text.toString(),
            description = binding.descriptionInput.text,
            media = mediaPath,
            interests = interestsViewModel.selectedOptions.value?.map { it.key } ?: mutableListOf(),
            adminInvites = adminViewModel.selectedUsers.value?.map { it.user.id } ?: mutableListOf(),
        )
    }

    override fun onPause() {
        super.onPause()
        // Saving here and restoring in onResume brings the typed fields back when the user returns
        // from another screen.
        saveCampDetails()
    }

    override fun onResume() {
        super.onResume()
        restoreCampDetails()
    }

    fun updateToolbarActionEnd() {
        // When selectedOptions holds no value, the enabled state is left as it was. For example,
        // two interests and the name "Hike" enable the action, and clearing the name disables it
        // again.
        interestsViewModel.selectedOptions.value?.let {
            binding.toolbar.setEnableActionEnd(
                it.isNotEmpty() && binding.searchInput.text.isNotEmpty(),
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
