/*
 * Shows a list of suggested members that the user can follow, built on data binding and a
 * Hilt-provided view model. onCreate binds the layout, gives the view model two resource strings
 * and a launch flag, and registers observers on its LiveData. It then builds the RecyclerView
 * adapter from the current suggestions and attaches click, scroll and text listeners, each
 * constructed with this activity. The adapter's follow and member callbacks go straight back to
 * the view model. The companion's createIntent writes the launch flag that onCreate reads.
 */
package com.selrevel.refactor.usersuggestions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.UserSuggestionsBinding
import app.post.adapter.MemberSuggestionsAdapter
import app.usersuggestions.ContinueButtonObserver
import app.usersuggestions.ContinueClickListener
import app.usersuggestions.MemberListObserver
import app.usersuggestions.ProgressVisibilityObserver
import app.usersuggestions.SearchDebounceObserver
import app.usersuggestions.SuggestionsSearchClickListener
import app.usersuggestions.UserSuggestionsScrollListener
import app.usersuggestions.UserSuggestionsTextWatcher
import app.anim.fadeIn
import com.selrevel.R
import com.selrevel.ui.landing.view.LandingContainer
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserSuggestionsActivity : Hilt_UserSuggestionsActivity(), MemberSuggestionsAdapter.MemberActionListener {
    /**
     * Adapter callback: asks the view model to follow the user, then toggles that user's selection
     * state.
     */
    override fun onFollowClicked(userId: Int) {
        viewModel.followUser(userId)
        viewModel.toggleSelection(userId)
    }
    /**
     * Calls unfollowUser, then toggles selection for the same id.
     */
    override fun onMemberClicked(userId: Int) {
        viewModel.unfollowUser(userId)
        viewModel.toggleSelection(userId)
    }

    /**
     * Starts LandingContainer with a "from" extra; this activity is not finished here.
     */
    fun navigateToLanding() {
        val intent = Intent(this, LandingContainer::class.java)
        intent.putExtra("from", "")
        startActivity(intent)
    }

    /**
     * Obtained lazily through viewModels(), so the same instance is kept across configuration
     * changes.
     */
    val viewModel: UserSuggestionsViewModel by viewModels()
    lateinit var binding: UserSuggestionsBinding
    lateinit var memberItemAdapter: MemberSuggestionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached; setContentView attaches the root, and the
        // lifecycle owner lets bound LiveData expressions update.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_user_suggestions, null, false)
        setContentView(binding.root)
        binding.userSuggestionsViewModel = viewModel
        binding.lifecycleOwner = this

        // default String
        val allAdded = getResources().getString(R.string.text_all_ready_add_friends);
        viewModel.allAdded = allAdded


        val suggested = getResources().getString(R.string.text_recommended_add_friends);
        viewModel.suggested = suggested


        // The flag is false when the extra is absent; when true, the title, the label text and the
        // close icon are replaced.
        viewModel.isUnlimited = intent.getBooleanExtra("fromFollowingsScreen", false)
        if (viewModel.isUnlimited) {
            binding.titleText.text = getString(R.string.follow_recommended_users)
            // emptyText is the binding's field for the add_friends_skip label
            binding.emptyText.text = getString(R.string.cancel)
            binding.emptyText.fadeIn()
            binding.closeImage.setImageResource(R.drawable.suggested_continue)
        }

        // Each observer receives the activity and reaches its views through it.
        viewModel.isLoading.observe(this, ProgressVisibilityObserver(this))

        viewModel.searchQuery.observe(this, SearchDebounceObserver(this))

        viewModel.suggestionsLoaded.observe(this, MemberListObserver(this))

        viewModel.isSelectionLimitReached.observe(this, ContinueButtonObserver(this))

        // The !! throws if suggestions has no value yet; the adapter starts from that current
        // list.
        memberItemAdapter = MemberSuggestionsAdapter(viewModel.suggestions.value!!, this)
        binding.suggestionsList.layoutManager = LinearLayoutManager(this)
        binding.suggestionsList.setHasFixedSize(true)
        binding.suggestionsList.adapter = memberItemAdapter
        // Keeps up to 50 off-screen item views so they are not rebound while scrolling.
        binding.suggestionsList.setItemViewCacheSize(50)

        binding.emptyText.setOnClickListener(SuggestionsSearchClickListener(this))

        binding.loadingLayout.setOnClickListener(ContinueClickListener(this))

        binding.suggestionsList.addOnScrollListener(UserSuggestionsScrollListener(this))

        binding.searchInput.addTextChangedListener(UserSuggestionsTextWatcher(this))
    }


    /**
     * Runs before any child view sees the touch, so the keyboard is hidden and the event is still
     * delivered through super.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Hide the keyboard on any touch while a view has focus
        if (currentFocus != null) {
            val inputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Writes the same "fromFollowingsScreen" key that onCreate reads, defaulting to false.
     */
    companion object Launcher {
        fun createIntent(
                context: Context,
                fromFollowingsScreen: Boolean = false
        ): Intent {
            val intent = Intent(context, UserSuggestionsActivity::class.java)
            intent.putExtra("fromFollowingsScreen", fromFollowingsScreen)
            return intent
        }
    }
}
