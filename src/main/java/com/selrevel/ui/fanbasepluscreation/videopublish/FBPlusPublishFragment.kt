package com.selrevel.ui.fanbasepluscreation.videopublish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.GalreBexCreationBinding2
import app.selrevel.publish.listeners.HashtagClickListener
import app.selrevel.publish.listeners.MentionClickListener
import app.selrevel.publish.listeners.SeriesLabelObserver
import com.selrevel.R
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The publish step of the series creation: title, description, exclusive and series choices, all
 * bound to the creation view model that the host activity shares.
 */
@AndroidEntryPoint
class FBPlusPublishFragment : Hilt_FBPlusPublishFragment() {

    private val viewModel: GalreBexCreationViewModel by activityViewModels()
    lateinit var binding: GalreBexCreationBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_f_b_plus_publish, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "#" and "@" shortcuts under the description.
        binding.limitText.setOnClickListener(HashtagClickListener(this))
        binding.emptyText.setOnClickListener(MentionClickListener(this))
        viewModel.seriesTitle.observe(viewLifecycleOwner, SeriesLabelObserver(this))
    }

    /** Types the text into the description at its cursor. */
    fun insertText(text: String) {
        val description = binding.captionEdit
        description.text.insert(description.selectionStart, text)
    }
}
