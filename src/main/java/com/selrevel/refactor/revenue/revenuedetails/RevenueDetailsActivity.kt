/*
 * Shows a paged revenue list with a search field, tabs and a bottom-sheet filter panel for a
 * period and a type. onCreate seeds the view model from the "tab" intent extra, hands the activity
 * to each listener and observer class, and then observes view-model LiveData. Filter state has two
 * layers: selectedPeriod and selectedType hold the choice pending in the sheet, while period and
 * sort hold the applied filter. Apply copies the pending values into the applied ones and reloads
 * with getRevenueDetails(0L). The label and icon helpers read only the applied values, so they
 * must run after that copy.
 */
package com.selrevel.refactor.revenue.revenuedetails

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RevenueDetailsBinding
import app.anim.hide
import app.anim.setThrottledClick
import app.anim.show
import app.revenue.ui.AdapterListObserver
import app.revenue.ui.AllTimeClickListener
import app.revenue.ui.AudioClickListener
import app.revenue.ui.BottomSheetObserver
import app.revenue.ui.ChatMessageClickListener
import app.revenue.ui.ClearClickListener
import app.revenue.ui.EmptyStateObserver
import app.revenue.ui.MisabexClickListener
import app.revenue.ui.LiveClickListener
import app.revenue.ui.MonthClickListener
import app.revenue.ui.PlusClickListener
import app.revenue.ui.PostClickListener
import app.revenue.ui.ProgressBarObserver
import app.revenue.ui.QuarterClickListener
import app.revenue.ui.RevenueDetailsAdapter
import app.revenue.ui.RevenueScrollListener
import app.revenue.ui.RevenueSearchWatcher
import app.revenue.ui.RevenueSheetCallback
import app.revenue.ui.RevenueTabListener
import app.revenue.ui.ScrollToTopObserver
import app.revenue.ui.SearchClearObserver
import app.revenue.ui.SearchEditorActionListener
import app.revenue.ui.SearchFocusListener
import app.revenue.ui.SearchTouchListener
import app.revenue.ui.StoriesClickListener
import app.revenue.ui.TodayClickListener
import app.revenue.ui.TotalAmountObserver
import app.revenue.ui.WeekClickListener
import app.revenue.ui.YearClickListener
import com.selrevel.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RevenueDetailsActivity : Hilt_RevenueDetailsActivity() {

    lateinit var binding: RevenueDetailsBinding
    val viewModel: RevenueDetailsViewModel by viewModels()
    /**
     * One instance is attached to both the passive and the active filter icon, so both icon states
     * react the same way.
     */
    val filterClickListener = ClearClickListener(this)
    /**
     * Assigned in onCreate from the bottom sheet view; it must not be read before that.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var adapter: RevenueDetailsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RevenueDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // A missing extra leaves tab null, so category becomes "" and the tab selection below is
        // skipped; for example, "2" gives category "subscription" and selects tab index 2.
        viewModel.tab.value = intent.getStringExtra("tab")
        viewModel.category.value = when (viewModel.tab.value) {
            "1" -> "love"
            "2" -> "subscription"
            else -> ""
        }

        // A non-numeric extra makes toInt throw; an index with no tab makes getTabAt return null,
        // so nothing is selected.
        viewModel.tab.value?.toInt()?.let { binding.tabs.getTabAt(it) }?.select()

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The pending period starts on month, the same default that reset and the period cancel
        // use.
        selectPeriod("month")
        updateFilterIcons()

        viewModel.searchActive.observe(this, BottomSheetObserver(this))
        // BottomSheetBehavior.from returns the behaviour held in the view's layout params, so this
        // callback goes on the same object as bottomSheetBehavior.
        BottomSheetBehavior.from(binding.bottomSheet).addBottomSheetCallback(RevenueSheetCallback(this))
        binding.tabs.addOnTabSelectedListener(RevenueTabListener(this))
        binding.itemList.addOnScrollListener(RevenueScrollListener(this))
        binding.searchField.addTextChangedListener(RevenueSearchWatcher(this))
        // Both the LiveData query and the visible text are cleared, so the two stay in step.
        binding.searchIconClose.setThrottledClick {
            viewModel.query.value = ""
            binding.searchField.text.clear()
        }
        binding.cancelSearch.setThrottledClick {
            // Runs while the search field still has focus, because hideKeyboard takes its window
            // token from currentFocus.
            hideKeyboard()
            viewModel.query.value = ""
            binding.searchIconClose.hide()
            binding.cancelSearch.hide()
            binding.searchField.text.clear()
            binding.searchField.clearFocus()
        }

        binding.filterPasive.setOnClickListener(filterClickListener)
        binding.filterActive.setOnClickListener(filterClickListener)
        binding.dimBackgroundView.setThrottledClick {
            toggleSearch()
        }
        binding.include.todayButton.setOnClickListener(TodayClickListener(this))
        binding.include.weekButton.setOnClickListener(WeekClickListener(this))
        binding.include.monthButton.setOnClickListener(MonthClickListener(this))
        binding.include.quarterButton.setOnClickListener(QuarterClickListener(this))
        binding.include.yearButton.setOnClickListener(YearClickListener(this))
        binding.include.allTimeButton.setOnClickListener(AllTimeClickListener(this))

        binding.include.misabexButton.setOnClickListener(MisabexClickListener(this))
        binding.include.audioButton.setOnClickListener(AudioClickListener(this))
        binding.include.plusButton.setOnClickListener(PlusClickListener(this))
        binding.include.postButton.setOnClickListener(PostClickListener(this))
        binding.include.storiesButton.setOnClickListener(StoriesClickListener(this))
        binding.include.liveButton.setOnClickListener(LiveClickListener(this))
        binding.include.chatMessageButton.setOnClickListener(ChatMessageClickListener(this))

        // The pending choices are copied into period and sort first, because the label and icon
        // updates after them read only the applied values. The list then reloads from 0L.
        binding.include.apply.setThrottledClick {
            viewModel.period.value = viewModel.selectedPeriod.value
            viewModel.sort.value = viewModel.selectedType.value

            toggleSearch()
            updatePeriodLabel()
            updateTypeLabel()
            updateFilterIcons()
            viewModel.getRevenueDetails(0L)
        }
        // Resets only the pending sheet state; the applied period and sort stay until apply is
        // pressed.
        binding.include.reset.setThrottledClick {
            viewModel.selectedType.value = ""
            resetTypeButtons()
            selectPeriod("month")
        }
        // Puts the applied period back to month, keeps the applied sort, refreshes the labels and
        // icons, and reloads from 0L.
        binding.filterTextCancel.setThrottledClick {
            viewModel.period.value = "month"
            updatePeriodLabel()
            updateTypeLabel()
            updateFilterIcons()
            binding.searchField.clearFocus()
            viewModel.getRevenueDetails(0L)
        }
        // Drops both the pending type and the applied sort, then reloads with only the period
        // filter left.
        binding.periodTextCancel.setThrottledClick {
            binding.periodTextContainer.hide()
            clearType()
            resetTypeButtons()
            viewModel.sort.value = ""
            updateFilterIcons()
            binding.searchField.clearFocus()
            viewModel.getRevenueDetails(0L)
        }

        binding.headerLayout.setOnTouchListener(SearchTouchListener(this))
        binding.searchField.onFocusChangeListener = SearchFocusListener(this)
        binding.searchField.setOnEditorActionListener(SearchEditorActionListener(this))

        // The adapter is set before the observers below are registered, so AdapterListObserver can
        // use it from its first update.
        adapter = RevenueDetailsAdapter()
        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.setHasFixedSize(true)

        // Each observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is started.
        viewModel.isFinished.observe(this, AdapterListObserver(this))
        viewModel.isLoading.observe(this, ProgressBarObserver(this))
        viewModel.query.observe(this, SearchClearObserver(this))
        viewModel.isEmpty.observe(this, EmptyStateObserver(this))
        viewModel.showContent.observe(this, ScrollToTopObserver(this))
        viewModel.totalBalance.observe(this, TotalAmountObserver(this))
    }

    fun toggleSearch() {
        // Needs searchActive to already hold a value; a null makes the !! throw a
        // NullPointerException.
        viewModel.searchActive.value = !viewModel.searchActive.value!!
        binding.searchField.clearFocus()
    }

    /**
     * Deselects all six period buttons, then selects at most one. An unknown period is still
     * stored as pending but leaves every button deselected.
     */
    fun selectPeriod(period: String) {
        binding.include.todayButton.deselect()
        binding.include.weekButton.deselect()
        binding.include.monthButton.deselect()
        binding.include.quarterButton.deselect()
        binding.include.yearButton.deselect()
        binding.include.allTimeButton.deselect()

        viewModel.selectedPeriod.value = period

        when (period) {
            "today" -> binding.include.todayButton.select()
            "week" -> binding.include.weekButton.select()
            "month" -> binding.include.monthButton.select()
            "quarter" -> binding.include.quarterButton.select()
            "year" -> binding.include.yearButton.select()
            "alltime" -> binding.include.allTimeButton.select()
        }
    }

    /**
     * Works the same way as selectPeriod for the seven type buttons; for example, "chat_message"
     * selects only chatMessageButton.
     */
    fun selectType(type: String) {
        resetTypeButtons()
        viewModel.selectedType.value = type
        when (type) {
            "misabex" -> binding.include.misabexButton.select()
            "audio" -> binding.include.audioButton.select()
            "plus" -> binding.include.plusButton.select()
            "post" -> binding.include.postButton.select()
            "stories" -> binding.include.storiesButton.select()
            "live" -> binding.include.liveButton.select()
            "chat_message" -> binding.include.chatMessageButton.select()
        }
    }

   /**
    * Maps the applied period to a label string. A null or unknown period leaves thirdLabel showing
    * its previous text.
    */
   fun updatePeriodLabel() {
        val period = when (viewModel.period.value) {
            "today" -> R.string.revenue_filter_period_today
            "week" -> R.string.revenue_filter_period_week
            "month" -> R.string.revenue_filter_period_month
            "quarter" -> R.string.revenue_filter_period_quarter
            "year" -> R.string.revenue_filter_period_year
            "alltime" -> R.string.revenue_filter_period_all
            else -> null
        }
        // Only runs when the period matched one of the six known values.
        period?.let { binding.thirdLabel.text = resources.getString(it) }

        // The default period needs no cancel icon
        if (viewModel.period.value == "month")
            binding.filterTextCancel.hide()
        else
            binding.filterTextCancel.show()
    }

    /**
     * An empty sort hides the type container. A null sort is not equal to "", so the container is
     * shown with its label unchanged.
     */
    fun updateTypeLabel() {
        if (viewModel.sort.value != "") {
            binding.periodTextContainer.show()
            val type = when (viewModel.sort.value) {
                "stories" -> R.string.revenue_filter_type_stories
                "misabex" -> R.string.revenue_filter_type_misabex
                "chat_message" -> R.string.revenue_filter_type_chatroom
                "live" -> R.string.revenue_filter_type_live
                "plus" -> R.string.revenue_filter_type_plus
                "post" -> R.string.revenue_filter_type_posts
                "audio" -> R.string.revenue_filter_type_audio
                else -> null
            }
            // An unknown sort value leaves footerLabel showing its previous text.
            type?.let { binding.footerLabel.text = resources.getString(it) }
        } else
            binding.periodTextContainer.hide()
    }

   /**
    * The passive icon shows only when both filters are at their defaults: sort "" and period
    * "month". For example, period "week" with no sort shows the active icon.
    */
   fun updateFilterIcons() {
        if (viewModel.sort.value == "" && viewModel.period.value == "month") {
            binding.filterPasive.show()
            binding.filterActive.hide()
        } else {
            binding.filterPasive.hide()
            binding.filterActive.show()
        }
    }

    /**
     * Clears the pending type only; the applied sort is left as it is.
     */
    fun clearType() {
        resetTypeButtons()
        viewModel.selectedType.value = ""
    }

    /**
     * Deselects all seven type buttons without changing any view-model value.
     */
    fun resetTypeButtons() {
        binding.include.misabexButton.deselect()
        binding.include.audioButton.deselect()
        binding.include.plusButton.deselect()
        binding.include.postButton.deselect()
        binding.include.storiesButton.deselect()
        binding.include.liveButton.deselect()
        binding.include.chatMessageButton.deselect()
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was forced open, and the window token is taken
     * from whichever view currently has focus.
     */
    fun hideKeyboard() {
        val inputMethodManager = getSystemService(
            Activity.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}
