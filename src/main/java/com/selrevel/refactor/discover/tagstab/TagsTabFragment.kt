/*
 * Shows hashtag suggestions for the search text held in the activity-scoped DiscoverViewModel,
 * with pull-to-refresh and paging. loadTags waits 3 s, then fetches page 1 for a tag and passes
 * the result to a list observer. onLoadMore fetches the following page for the stored tag and
 * passes it to an adapter observer. Both methods share currentTag and currentPage in
 * TagsTabViewModel, so onLoadMore requests pages for whatever tag loadTags last stored. Clicking a
 * hashtag navigates to the category feed with that hashtag's id and name.
 */
package com.selrevel.refactor.discover.tagstab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TagsTabBinding
import app.discover.tagstab.callbacks.HashtagAdapter
import app.discover.tagstab.callbacks.HashtagListener
import app.discover.tagstab.callbacks.TagsTabAdapterObserver
import app.discover.tagstab.callbacks.TagsTabListObserver
import app.discover.tagstab.callbacks.TagsTabQueryObserver
import app.discover.tagstab.callbacks.TagsTabRefreshListener
import com.selrevel.R
import com.selrevel.datasource.api.data.suggestions.HashtagSuggestion
import com.selrevel.datasource.api.data.suggestions.HashtagSuggestionsResponse
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TagsTabFragment : Hilt_TagsTabFragment(), HashtagListener {

    lateinit var binding : TagsTabBinding
    lateinit var adapter : HashtagAdapter
    /**
     * Scoped to this fragment, while discoverViewModel is shared with the activity.
     */
    private val tagsViewModel : TagsTabViewModel by viewModels()
    val discoverViewModel : DiscoverViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TagsTabBinding.inflate(inflater)
        binding.apply {
            tagsTabViewModel = tagsViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tags = ArrayList<HashtagSuggestion>()
        adapter = HashtagAdapter(tags, this)
        binding.tagsList.setLayoutManager(LinearLayoutManager(activity))
        binding.tagsList.setAdapter(adapter)
        binding.tagsList.addVeiledItems(30)

        discoverViewModel.searchInput.observe(
            viewLifecycleOwner,
            TagsTabQueryObserver(this))

        binding.refreshLayout.setOnRefreshListener(TagsTabRefreshListener(this))
    }

    fun loadTags(tag: String) {
        binding.tagsList.veil()

        // A fresh LiveData for each call; it receives one value once that search finishes.
        val searchResponse : MutableLiveData<List<HashtagSuggestion>> = MutableLiveData()
        tagsViewModel.apply {

            // Cancelling the previous job, even during its delay, means that only the last call
            // inside any 3 s window queries. For example, calls at 0 s and 1 s produce a single
            // request at 4 s.
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                // wait for typing to settle before searching
                delay(3000L)
                currentPage = 1
                currentTag = tag
                val response = getHashTagUseCase.loadHashtags(tag, currentPage)
                // Setting value directly works because viewModelScope runs on the main thread.
                // Null data becomes an empty list.
                searchResponse.value = (response.data as HashtagSuggestionsResponse.Success?)?.data ?: arrayListOf()
                // A null value counts as empty.
                isEmpty.postValue(searchResponse.value?.isEmpty()?: true)
                isLoading.postValue(false)
            }

        }
        // This observer is registered after launch, but the value only arrives after the delay,
        // and LiveData would deliver it to a late observer anyway.
        searchResponse.observe(viewLifecycleOwner, TagsTabListObserver(this))
    }

    override fun onLoadMore() {
        tagsViewModel.apply {
            // Unlike loadTags, this path does not cancel any running job.
            isLoading.postValue(true)
            val searchResponse : MutableLiveData<List<HashtagSuggestion>> = MutableLiveData()
            viewModelScope.launch {
                // The page is incremented inside the coroutine, so two quick calls request two
                // consecutive pages. With no earlier loadTags call, the tag is still empty.
                currentPage += 1
                val response = getHashTagUseCase.loadHashtags(currentTag, currentPage)
                searchResponse.value = (response.data as HashtagSuggestionsResponse.Success?)?.data ?: arrayListOf()
                isLoading.postValue(false)
            }
            searchResponse.observe(viewLifecycleOwner, TagsTabAdapterObserver(this@TagsTabFragment))
        }
    }

    override fun onHashtagClick(categoryId: Int, filterName: String) {
        discoverViewModel.isRequesting = true
        findNavController().navigate(
            R.id.action_global_hashtagCategoryFeedFragment_with_arguments,
            Bundle().apply {
                putBoolean("isHashtag", true)
                putString("filterArgument", filterName)
                putInt("categoryId", categoryId)
            }
        )
    }
}
