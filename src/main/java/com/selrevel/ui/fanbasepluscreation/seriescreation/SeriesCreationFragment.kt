/*
 * Hosts the series-creation screen and keeps the shared creation state in step with it. On
 * creation it records CREATE_SERIES as the current step and turns back presses into a navigation
 * request to series selection. The inflated view is bound directly to the activity-scoped view
 * model.
 */
package com.selrevel.ui.fanbasepluscreation.seriescreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.GalreBexCreationBinding4
import com.selrevel.R
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel

class SeriesCreationFragment : Fragment() {

    private lateinit var binding: GalreBexCreationBinding4
    private val viewModel: GalreBexCreationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment as lifecycle owner, so this back override is active only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.navigationAction.setValue(R.id.action_seriesCreationFragment_to_seriesSelectionFragment)
        }

        viewModel.step.setValue(GalreBexCreationStep.CREATE_SERIES)
    }

    override fun onCreateView(
         inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<GalreBexCreationBinding4>(
        inflater,
        R.layout.fragment_series_creation,
        container,
        false
    ).also {
        binding = it
        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
