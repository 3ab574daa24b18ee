/*
 * Shows the discover home screen and switches between the home content container and the search
 * content container. It shares the activity-scoped DiscoverViewModel, whose canLoadMore flag
 * records the current mode so the same mode comes back when the view is recreated. onViewCreated
 * installs callbacks on the view model that capture this fragment and its binding, and
 * onDestroyView clears them. onStart and onStop record timestamps, and onDurationChanged logs the
 * length of the session.
 */
package com.selrevel.refactor.discover.discoverfeed

import app.anim.hide
import app.anim.show
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.DiscoverBinding2
import app.discover.feed.DiscoverHomeClickListener
import app.discover.feed.DiscoverHomeSearchClearObserver
import app.discover.feed.DiscoverHomeVisibilityObserver
import app.discover.feed.HomeSearchTouchListener
import app.discover.feed.SearchClearClickListener
import app.discover.feed.SearchFocusChangeListener
import app.analytics.getFirebaseAnalytics
import app.singleton.Holder
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class DiscoverHomeFragment : Hilt_DiscoverHomeFragment() {

  /**
   * Assigned in onCreateView, so the methods below may only run while the view exists.
   */
  lateinit var binding: DiscoverBinding2

  /**
   * Activity-scoped, so its flags outlive this fragment's view.
   */
  val viewModel: DiscoverViewModel by activityViewModels()

  private val touchListener = HomeSearchTouchListener(this)

  /**
   * Hides the keyboard, then leaves search mode. If the input has focus, only its focus is
   * cleared; otherwise the fragment switches back to tab content directly.
   */
  fun clearSearch() {
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null) {
      if (imm.isAcceptingText && requireActivity().currentFocus != null) { // hide the soft keyboard if an editor is accepting text
        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
      }
    }

    if (binding.searchInput.hasFocus()) {
      binding.searchInput.clearFocus()
    } else {
      showTabContent()
    }

    // Does nothing if onRetry was never set.
    viewModel.onRetry?.invoke()
    binding.searchInput.text.clear()
  }

  fun showTabContent() {
    binding.discoverHomeContentFragmentContainer.show()
    binding.discoverTabContentFragmentContainer.hide()
    binding.cancel.hide()
    // canLoadMore = true marks home mode, which onViewCreated reads to restore the screen.
    viewModel.canLoadMore = true
    viewModel.onLoadMore?.invoke()
  }

  fun showSearchContent() {
    binding.discoverHomeContentFragmentContainer.hide()
    binding.discoverTabContentFragmentContainer.show()
    binding.cancel.show()
    viewModel.canLoadMore = false
    viewModel.isFirstLoad = true
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover_home, container, false)
    binding.viewModel = viewModel
    binding.setLifecycleOwner(viewLifecycleOwner)
    return binding.root
  }

  /**
   * The lambdas hold the binding, and the view model outlives the view, so they are cleared before
   * the view is destroyed.
   */
  override fun onDestroyView() {
    viewModel.apply {
      onBack = null
      onDismiss = null
      onDurationChanged = null
      onRefresh = null
    }
    super.onDestroyView()
  }

  override fun onStart() {
    // Recorded on every start. The duration lambda resets it to 0 after use.
    viewModel.startTimeMillis = Calendar.getInstance().timeInMillis
    super.onStart()
  }

  override fun onStop() {
    viewModel.apply {
      endTimeMillis = Calendar.getInstance().timeInMillis
      // onStop runs before onDestroyView, so the callback is still set at this point.
      onDurationChanged?.invoke(startTimeMillis, endTimeMillis)
    }
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Reset on every view creation.
    viewModel.isRequesting = false

    binding.searchInput.setOnTouchListener(touchListener)
    binding.searchInput.onFocusChangeListener = SearchFocusChangeListener(this)

    binding.cancel.setOnClickListener(DiscoverHomeClickListener(this))
    binding.clearButton.setOnClickListener(SearchClearClickListener(this))

    // Restores whichever mode was active before the view was recreated.
    if (viewModel.canLoadMore) {
      showTabContent()
    } else {
      showSearchContent()
    }

    viewModel.apply {
      onBack = { binding.searchInput.text.clear() }
      onDismiss = { clearSearch() }
      onDurationChanged = { start, end ->
        if (startTimeMillis > 0L) {
          // Integer division truncates the result. For example, start 10_000 and end 73_500 give
          // 63 seconds.
          val duration = (end - start) / 1000

          Holder.getFirebaseAnalytics().logEvent("dynamic_search_home_session", Bundle().apply { putLong("duration", duration) })
          Log.d("SEARCH_LOGS", "dynamic_search_home_session $duration seconds")
        }

          viewModel.startTimeMillis = 0L
      }
      onRefresh = { showSearchContent() }
    }

    viewModel.apply {
      // Bound to viewLifecycleOwner, so these observers are removed together with the view.
      isSearchEmpty.observe(viewLifecycleOwner, DiscoverHomeVisibilityObserver(this@DiscoverHomeFragment))
      isSearching.observe(viewLifecycleOwner, DiscoverHomeSearchClearObserver(this@DiscoverHomeFragment))
    }
  }
}
