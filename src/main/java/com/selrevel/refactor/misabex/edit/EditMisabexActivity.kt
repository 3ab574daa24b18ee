/*
 * Edit screen for a saved item's caption. It binds the layout to EditMisabexViewModel and seeds
 * the preview, caption and id from intent extras. LoadingStateObserver watches the view model's
 * loading flag. The player callback onRelease starts saveMisabex in the view model scope. The
 * onPlay and onHashtagClick callbacks append "@" or "#" to the description.
 */
package com.selrevel.refactor.misabex.edit

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.databinding.MisabexEditBinding
import app.misabex.edit.listeners.BackPressClickListener
import app.misabex.edit.listeners.LoadingStateObserver
import app.misabex.edit.listeners.PlayerCallbacks
import app.misabex.edit.listeners.SaveResultObserver
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData
import com.selrevel.utils.suggestions.SuggestionView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Implements PlayerCallbacks, so the save and the marker insertions are driven by those callbacks
 * rather than by the activity itself.
 */
@AndroidEntryPoint
class EditMisabexActivity : Hilt_EditMisabexActivity(), PlayerCallbacks {
    lateinit var binding: MisabexEditBinding
    lateinit var loadingDialog: AlertDialog
    private val viewModel: EditMisabexViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is set to not cancelable, so back presses and outside taps do not dismiss it.
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setView(R.layout.loading_view)
        loadingDialog = builder.create()
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_edit_misabex)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        binding.editState = this
        binding.suggestionView.bindTextField(
            binding.descriptionInput,
            binding.toolsLayout,
        )
        intent.getStringExtra("preview")?.let {
            viewModel.previewUrl.value = it
        }
        intent.getStringExtra("caption")?.let {
            viewModel.caption.value = it
        }
        // A missing extra falls back to 0, the same as the view model's initial id.
        val id = intent.getIntExtra("currentMisabexId", 0)
        viewModel.currentMisabexId.value = id
        viewModel.loadingState.observe(this, LoadingStateObserver(this))
        binding.avatarImage.setOnClickListener(BackPressClickListener(this))
    }

    override fun onRelease() {
        viewModel.loadingState.postValue(true)
        // Each save gets its own LiveData, so SaveResultObserver sees only this save's pair of
        // success flag and returned data.
        val resultLiveData = MutableLiveData<Pair<Boolean, MisabexData?>>()
        // The job is kept on the view model, so it belongs to the view model scope rather than the
        // activity.
        viewModel.saveJob = viewModel.viewModelScope.launch {
            saveMisabex(viewModel, resultLiveData)
        }
        resultLiveData.observe(this, SaveResultObserver(this))
        // Sends the done action to the description field, as a keyboard done key press would.
        binding.descriptionInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    override fun onPlay() {
        insertAtEnd("@")
    }

    override fun onHashtagClick() {
        insertAtEnd("#")
    }

    /**
     * Always appends at the end whatever the cursor position, then puts the cursor after the new
     * text: "hi" becomes "hi#" with the cursor at 3.
     */
    private fun insertAtEnd(mention: String) {
        val currentText = binding.descriptionInput.text
        val newText = "${currentText}${mention}"
        binding.descriptionInput.setText(newText)
        binding.descriptionInput.setSelection(newText.length)
    }
}
