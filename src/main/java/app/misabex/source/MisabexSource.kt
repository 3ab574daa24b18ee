/*
 * Supplies a list's layout manager and a LiveData flag for its loading state.
 */
package app.misabex.source

import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.MutableLiveData

interface MisabexSource {

    fun getLayoutManager(): RecyclerView.LayoutManager

    fun getLoadingState(): MutableLiveData<Boolean>
}
