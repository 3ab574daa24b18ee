package com.selrevel.refactor.discover.discoverfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

fun DiscoverInternalsViewModel.getPostInteractions(
    id: Int,
    type: String?,
    result: MutableLiveData<InteractionsModel>
) {
    lateinit var data: LiveData<InteractionsModel>

    viewModelScope.launch {
        data = getInteractionsUseCase.loadInteractions(id, type)

        // Each emission of the loaded data is posted into result until the view model is
        // cleared, which cancels this scope and removes the observer.
        val observer = Observer<InteractionsModel> {
            result.postValue(it)
        }
        data.observeForever(observer)
        try { awaitCancellation() } finally { data.removeObserver(observer) }
    }
}
