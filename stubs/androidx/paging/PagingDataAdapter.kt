// Stand-in for androidx.paging:paging-runtime's PagingDataAdapter (the AAR is not served; paging-common-jvm is).
// A RecyclerView adapter over paging-common's PagingDataPresenter: submitData collects the pages, item reads
// pass their position to the presenter (which loads the next page near the end), every page event is
// announced to the RecyclerView, and loadStateFlow/refresh are the presenter's. Only the members the app calls.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    /** Kept for the library's constructor; page events here are announced without a diff. */
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            when (event) {
                is PagingDataEvent.Append -> notifyItemRangeInserted(event.startIndex, event.inserted.size)
                is PagingDataEvent.Prepend -> notifyItemRangeInserted(0, event.inserted.size)
                else -> notifyDataSetChanged()
            }
        }
    }

    /** The combined load states of the pages shown. */
    val loadStateFlow: Flow<CombinedLoadStates> = presenter.loadStateFlow.filterNotNull()

    /** Shows the pages of [pagingData]; suspends while it is the current data. */
    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    /** Reloads the current source from its first page. */
    fun refresh() {
        presenter.refresh()
    }

    /** The item at [position] (null while it is a placeholder); the read tells the pager where the user is. */
    protected fun getItem(position: Int): T? = presenter[position]

    override fun getItemCount(): Int = presenter.size
}
