/*
 * Hosts the payout list screen: it inflates the binding, then hands search input, buttons and
 * scroll events to listener objects that each receive this activity. It also binds the view
 * model's LiveData to observers that update the UI. The search query lives in
 * viewModel.filterQuery, which both clear buttons reset to an empty string along with the text
 * field. The binding and adapter are lateinit and set during onCreate, and the scroll and search
 * listeners are created before the adapter is assigned.
 */
package com.selrevel.refactor.revenue.revenuepayout

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RevenuePayoutBinding
import app.revenue.payout.ui.CancelSearchFocusListener
import app.revenue.payout.ui.CancelSearchVisibilityListener
import app.revenue.payout.ui.EmptyStateObserver
import app.revenue.payout.ui.LoadMorePayoutScrollListener
import app.revenue.payout.ui.PayoutSearchWatcher
import app.revenue.payout.ui.ProgressBarObserver
import app.revenue.payout.ui.RevenuePayoutAdapter
import app.revenue.payout.ui.SearchEditorActionListener
import app.revenue.payout.ui.SearchIconObserver
import app.revenue.payout.ui.SearchResultsObserver
import app.revenue.payout.ui.SearchTouchListener
import app.anim.hide
import app.anim.setThrottledClick
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RevenuePayoutActivity : Hilt_RevenuePayoutActivity() {
    /**
     * The viewModels delegate gives this activity the same instance across configuration changes.
     */
    val viewModel: RevenuePayoutViewModel by viewModels()
    lateinit var adapter: RevenuePayoutAdapter
    lateinit var binding: RevenuePayoutBinding


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RevenuePayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.payoutList.addOnScrollListener(LoadMorePayoutScrollListener(this))

        binding.searchInput.addTextChangedListener(PayoutSearchWatcher(this))

        binding.searchIconClose.setThrottledClick {
            // Resets the query and the text together; unlike the cancel button, this leaves the
            // search input focused and the keyboard open.
            viewModel.filterQuery.value = ""
            binding.searchInput.text.clear()
        }

        binding.cancelSearch.setThrottledClick {
            // Runs before clearFocus below, while the search input still has focus, so the
            // keyboard is hidden with that window's token.
            hideKeyboard()
            viewModel.filterQuery.value = ""
            binding.searchIconClose.hide()
            binding.cancelSearch.hide()
            binding.searchInput.text.clear()
            binding.searchInput.clearFocus()
        }

        binding.searchInput.setOnFocusChangeListener(CancelSearchVisibilityListener(this))

        binding.contentLayout.setOnTouchListener(SearchTouchListener(this))

        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))

        binding.searchInput.setOnFocusChangeListener(CancelSearchFocusListener(this))

        adapter = RevenuePayoutAdapter()
        binding.payoutList.adapter = adapter
        binding.payoutList.layoutManager = LinearLayoutManager(this)
        binding.payoutList.setHasFixedSize(true)


        // These observers are tied to this activity's lifecycle, so they only get updates while it
        // is active and are removed when it is destroyed.
        viewModel.hasError.observe(this, SearchResultsObserver(this))

        viewModel.filterQuery.observe(this, SearchIconObserver(this))

        viewModel.isLoading.observe(this, ProgressBarObserver(this))

        viewModel.isEmpty.observe(this,EmptyStateObserver(this))

    }

    // Hide keyboard
    fun hideKeyboard() {
        // The window token comes from whichever view currently has focus; with HIDE_NOT_ALWAYS a
        // keyboard that was forced open stays visible.
        val imm =
            this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
