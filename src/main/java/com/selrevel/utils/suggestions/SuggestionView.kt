/*
 * Suggestion list for hashtags and user mentions typed into a bound EditText. bindTextField
 * attaches a MentionTextWatcher whose callbacks call showHashtagSearch or showUserSearch. Each of
 * these clears both adapters, resets paging and asks the view model for page 0 of the query, and
 * results come back through viewModel.state to suggestionsObserver. SuggestionScrollListener
 * requests further pages for the current state, and picking an item rewrites the text after the
 * last trigger character. The view model is either passed to bindTextField or found through the
 * view tree in onAttachedToWindow, and must be set before any search runs.
 */
package com.selrevel.utils.suggestions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.DataBindingUtil
import app.anim.hide
import app.anim.makeInvisible
import app.anim.show
import app.databinding.ProgressListBinding
import app.suggestions.HashtagAdapter
import app.suggestions.MentionTextWatcher
import app.suggestions.SuggestionObserver
import app.suggestions.SuggestionViewBase
import app.suggestions.UserAdapter
import app.ui.support.LinearLoadMoreListener
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class SuggestionView(context: Context, val attrs: AttributeSet?): SuggestionViewBase(context, attrs),
    HashtagAdapter.OnHashtagSelectedListener, UserAdapter.OnUserSelectedListener {

    /**
     * NULL_STATE holds until the first search and makes loadMore request nothing.
     */
    enum class STATE { HASHTAG_SEARCH, USER_SEARCH, NULL_STATE }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * This overload always takes a view model and starts observing its state on the given
     * lifecycle owner right away.
     */
    fun bindTextField(
        textField: EditText,
        mainLayout: ViewGroup,
        viewModel: SuggestionViewModel,
        lifecycleOwner: LifecycleOwner,
        showRecommendedLabel: Boolean = true
    ) {
        this.viewModel = viewModel
        this.textField = textField
        textWatcher = MentionTextWatcher(
            mainLayout,
            this,
            { str -> showHashtagSearch(str) },
            { str -> showUserSearch(str) })
        textField.addTextChangedListener(textWatcher)
        // emptyText is only ever hidden here, and nothing in this class makes it visible again.
        if (!showRecommendedLabel) binding.emptyText.makeInvisible()
        viewModel.state.observe(lifecycleOwner, suggestionsObserver)
    }

    /**
     * Sets viewModel only when one is passed. Otherwise it must be obtained in onAttachedToWindow
     * before any search runs, or reading the lateinit throws.
     */
    fun bindTextField(
        textField: EditText,
        mainLayout: ViewGroup,
        showRecommendedLabel: Boolean = true,
        viewModel: SuggestionViewModel? = null
    ) {
        viewModel?.let { this.viewModel = it }
        this.textField = textField
        textWatcher = MentionTextWatcher(
            mainLayout,
            this,
            { str -> showHashtagSearch(str) },
            { str -> showUserSearch(str) })
        textField.addTextChangedListener(textWatcher)
        if (!showRecommendedLabel) binding.emptyText.makeInvisible()
    }

    var textField: EditText? = null
    var loading = false
    var endReached = false
    /**
     * Zero-based page of the current query; loadMore increments it before each request.
     */
    var page = 0
    lateinit var  viewModel: SuggestionViewModel
    lateinit var textWatcher: MentionTextWatcher
    val suggestionsObserver  = SuggestionObserver(this)
    val hashtagAdapter = HashtagAdapter(context, arrayListOf(), this)
    val userAdapter = UserAdapter(context, arrayListOf(), this)

    private var state: STATE = STATE.NULL_STATE
    var binding: ProgressListBinding
    var query: String = ""

    init {
        // The inflater comes from the application's base context rather than the view's own
        // context.
        val inflater = LayoutInflater.from(ApplicationState.instance.baseContext)
        binding = DataBindingUtil.inflate(inflater, R.layout.suggestion_layout, this, true)
        hide()
    }

    fun showHashtagSearch(query: String) {
        binding.emptyText.text = context.getString(R.string.popular_hashtags)
        loading = true
        endReached = false
        this.query = query
        binding.loadingGroup.show()
        // Calling removeAll with the list itself empties it, so a new search never mixes with rows
        // from the previous one.
        hashtagAdapter.hashtags.removeAll(hashtagAdapter.hashtags)
        hashtagAdapter.notifyDataSetChanged()
        userAdapter.users.removeAll(userAdapter.users)
        userAdapter.notifyDataSetChanged()
        page = 0
        // The state picks which request loadMore repeats for later pages.
        state = STATE.HASHTAG_SEARCH
        viewModel.getHashtags(query, page = 0)
    }

    fun showUserSearch(query: String) {
        binding.emptyText.text = context.getString(R.string.recommended)
        loading = true
        endReached = false
        this.query = query
        binding.loadingGroup.show()
        hashtagAdapter.hashtags.removeAll(hashtagAdapter.hashtags)
        hashtagAdapter.notifyDataSetChanged()
        userAdapter.users.removeAll(userAdapter.users)
        userAdapter.notifyDataSetChanged()
        state = STATE.USER_SEARCH
        viewModel.getUsers(query, page = 0)
        page = 0
    }

    private var coroutineScope: CoroutineScope? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        coroutineScope = CoroutineScope(Job() + Dispatchers.Main)
        // Find the nearest ViewModelStoreOwner up the view tree
        var viewModelStoreOwner = getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
        if (viewModelStoreOwner == null) {
            var view: View = this
            while (viewModelStoreOwner == null) {
                val parent = view.parent as? View ?: break
                view = parent
                viewModelStoreOwner = view.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
            }
        }
        if (viewModelStoreOwner != null) {
            // Get the ViewModel scoped to the store owner
            viewModel = ViewModelProvider(viewModelStoreOwner)[SuggestionViewModel::class.java]
            findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                viewModel.state.observe(lifecycleOwner, suggestionsObserver)
            }
        }

    }

    override fun onUserSelected(user: String) {
        insertSuggestion(user, lastIndexOfChar('@'))
    }

    override fun onHashtagSelected(hashtag: String) {
        insertSuggestion(hashtag, lastIndexOfChar('#'))
    }

    private fun lastIndexOfChar(char: Char): Int {
        // Throws if bindTextField has not set textField; returns -1 when the character is absent.
        val text = textField!!.text
        text?.let{
            for (i in text.indices.reversed()) {
                if (text[i] == char) {
                    return i
                }
            }
        }
        return -1
    }

    private fun insertSuggestion(insert: String, num: Int) {
        textField?.also { tF ->
            val prefix: String = tF.text.toString().substring(0, num + 1)
            val stringBuilder = StringBuilder()
            stringBuilder
                .append(prefix)
                .append(insert)
                .append(" ")

            tF.setText(stringBuilder.toString())
            tF.setSelection(stringBuilder.toString().length)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling and clearing the scope lets the next attach create a fresh one.
        coroutineScope?.cancel()
        coroutineScope = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val recyclerView = binding.itemsList
        // The layout must give itemsList a LinearLayoutManager, or this cast throws.
        // onFinishInflate runs only when the view is inflated from XML, so only then is paging
        // attached.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(SuggestionScrollListener(layoutManager))
    }

    inner class SuggestionScrollListener(linearLayoutManager: LinearLayoutManager): LinearLoadMoreListener(linearLayoutManager)  {
        override fun isLastPage(): Boolean {
            return endReached
        }

        override fun isLoading(): Boolean {
            return loading
        }

        override fun loadMore() {
            // isLoading and the next loadMore read loading and page; starting from page 0, the
            // first call asks for page 1.
            loading = true
            page += 1
            binding.loadingGroup.show()
            when(state) {
                STATE.HASHTAG_SEARCH -> viewModel.getHashtags(query, page = page)
                STATE.USER_SEARCH -> viewModel.getUsers(query, page = page)
                else -> {}
            }
        }
    }
}
