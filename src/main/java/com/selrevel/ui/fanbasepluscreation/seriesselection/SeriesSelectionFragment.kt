/*
 * Lets the user pick a series from a list held by the shared creation view model. Creating the
 * fragment records SELECT_SERIES and turns back presses into a request for the publish screen.
 * Each view creation calls loadSeries, observes seriesList, and reloads when the list sits at its
 * top. Picking a row writes its position and name into the view model.
 */
package com.selrevel.ui.fanbasepluscreation.seriesselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GalreBexCreationBinding6
import app.post.adapter.SeriesAdapter
import app.ui.creation.seriesselection.SeriesListObserver
import com.selrevel.R
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationStep
import com.selrevel.refactor.fanbasepluscreation.GalreBexCreationViewModel

class SeriesSelectionFragment : Fragment(), SeriesAdapter.SeriesListener {

    lateinit var binding: GalreBexCreationBinding6
    private val viewModel: GalreBexCreationViewModel by activityViewModels()

    /**
     * Stores the raw row position as seriesId and the name in pendingVideoUrl.
     */
    override fun onSeriesSelected(position: Int, serieName: String) {
        viewModel.seriesId.setValue(position)
        viewModel.pendingVideoUrl.setValue(serieName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.navigationAction.setValue(R.id.action_seriesSelectionFragment_to_FBPlusPublishFragment)
        }

        viewModel.step.setValue(GalreBexCreationStep.SELECT_SERIES)
    }

    override fun onCreateView(
         inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_series_selection, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // Called on every view creation, so the list refreshes each time the view is rebuilt.
        viewModel.loadSeries()

        // Tied to the view lifecycle, so a rebuilt view does not leave a second observer active.
        viewModel.seriesList.observe(viewLifecycleOwner, SeriesListObserver(this))

        // Reload the series once the list is scrolled back to the top.
        binding.planList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This is also false for a list too short to scroll, so every scroll-state change
                // then reloads.
                if (!recyclerView.canScrollVertically(-1)) {
                    viewModel.loadSeries()
                }
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
