/*
 * Shows a grid of Giphy stickers: trending results while the search box is blank, and search
 * results once the user types, both fed into one paging adapter. onViewCreated reads the key,
 * locale, rating, scale and column count from GiphySettings and builds the grid. It stops early if
 * no API key is set. Each text change replaces the paging source. A collector on the adapter's
 * load states toggles the empty and error views.
 */
package ly.img.android.pesdk.giphy.feed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.giphy.model.state.GiphySettings
import ly.img.android.pesdk.giphy.network.GiphyAPI
import ly.img.android.pesdk.ui.activity.ImgLyActivity
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment
import unnamed.GiphyStickerAdapter

class GiphyStickerFragment : CustomStickersFragment() {
  lateinit var adapter: GiphyStickerAdapter

  /**
   * Resets the stored search text to empty through setSearchText.
   */
  override fun d5() {
    setSearchText("")
  }

  /**
   * Stores the query in GiphySettings, so it can be put back into the search box at the end of
   * onViewCreated. The cast throws if the hosting activity is not an ImgLyActivity.
   */
  fun setSearchText(w: String) {
    (activity as ImgLyActivity).stateHandler[GiphySettings::class].searchText = w
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.imgly_fragment_giphy_stickers, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val recyclerView = view.findViewById<View>(R.id.list) as RecyclerView
    val errorView = view.findViewById<LinearLayout>(R.id.errorView)
    val retry = view.findViewById<Button>(R.id.retry)
    val emptyView = view.findViewById<LinearLayout>(R.id.emptyView)
    val emptyText = view.findViewById<TextView>(R.id.emptyText)

    // Without a state handler the settings fall back to their defaults
    val stateHandler = try {
      StateHandler.findInViewContext(requireActivity())
    } catch (e: StateHandler.StateHandlerNotFoundException) {
      null
    }

    // A missing handler or missing settings gives an empty key, which ends setup below; locale and
    // rating then stay null.
    val apiKey = stateHandler?.getStateModel(GiphySettings::class.java)?.apiKey.orEmpty()
    val locale = stateHandler?.getStateModel(GiphySettings::class.java)?.locale
    val rating = stateHandler?.getStateModel(GiphySettings::class.java)?.rating
    // Without settings, the scale is 1 and the grid has five columns.
    val itemScale = stateHandler?.getStateModel(GiphySettings::class.java)?.itemScale ?: 1f
    val columnCount = stateHandler?.getStateModel(GiphySettings::class.java)?.columnCount ?: 5


    adapter = GiphyStickerAdapter(a_4, itemScale,)

    recyclerView.layoutManager = GridLayoutManager(context, columnCount)
    recyclerView.adapter = adapter

    // The grid and adapter are already attached, so an empty key leaves an empty grid with no
    // search listener.
    if (apiKey.isEmpty()) {
      Toast.makeText(context, resources.getString(R.string.valid_giphy_key_error),
          Toast.LENGTH_LONG).show()
      return
    }
    val search = view.findViewById<EditText>(R.id.search)
    var searchJob: Job? = null

    search.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        val trim = s.toString().trim()
        // Blank or whitespace-only text shows trending stickers, and the pending search is
        // cancelled so a delayed query cannot replace them.
        if(trim.isEmpty()) {
          searchJob?.cancel()
          searchJob = lifecycleScope.launch {
            val pageFlow = Pager(PagingConfig(pageSize = 25), pagingSourceFactory = {
              GiphyTrendingSource(GiphyAPI.retrofitApiService, apiKey, locale, rating)
            }).flow
            pageFlow.collectLatest { adapter.submitData(it) }
          }
          setSearchText("")
          return
        }

        searchJob?.cancel()

        // The untrimmed text is both stored and sent as the query.
        val query = s.toString()
        setSearchText(query)

        searchJob = lifecycleScope.launch {
          // Each keystroke cancels the previous job and restarts this 500 ms wait, so typing "cat"
          // quickly sends one request, for "cat".
          delay(500)
          val pageFlow = Pager(PagingConfig(pageSize = 25), pagingSourceFactory = {
            GiphySearchSource(GiphyAPI.retrofitApiService, query, apiKey, locale, rating)
          }).flow
          pageFlow.collectLatest { adapter.submitData(it) }
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    lifecycleScope.launch {
      adapter.loadStateFlow.collectLatest {
        emptyView.visibility =
          when {
            // The empty view shows only when refresh has finished, no further pages exist and the
            // adapter holds no items.
            it.refresh is LoadState.NotLoading && it.refresh.endOfPaginationReached && adapter.itemCount < 1 -> View.VISIBLE
            else -> View.GONE
          }

        emptyText.text = resources.getString(R.string.no_result, search.text.toString())
        errorView.visibility =
          when {
            // Failures while refreshing or appending pages show the error view.
            it.refresh is LoadState.Error || it.append is LoadState.Error -> View.VISIBLE
            else -> View.GONE
          }
      }
    }
    // Retry reloads the current source from its first page.
    retry.setOnClickListener { adapter.refresh() }

    // Setting the text fires the watcher, which starts the first load, either trending or search.
    search.setText((activity as ImgLyActivity).stateHandler[GiphySettings::class].searchText)
  }

}
