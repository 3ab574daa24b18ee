package com.selrevel.refactor.discover.discoverfeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import kotlinx.coroutines.launch

fun DiscoverInternalsViewModel.getPostInteractions(
    id: Int,
    type: String?,
    result: MutableLiveData<InteractionsModel>
) {
    lateinit var data: LiveData<InteractionsModel>

    viewModelScope.launch {
        data = getInteractionsUseCase.loadInteractions(id, type)

        // Every call adds another forever observer; each emission of the loaded data is posted
        // into result.
        data.observeForever {
            result.postValue(it)
        }
    }
}
