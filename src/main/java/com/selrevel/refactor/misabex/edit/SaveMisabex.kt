/*
 * Sends the current id and caption to updateMisabex. Status ordinal 0 reports success with the
 * returned item, and ordinal 1 reports failure with null; both clear the saving and loading flags.
 */
package com.selrevel.refactor.misabex.edit

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.selrevel.refactor.model.data.api.dto.misabex.MisabexData
import com.selrevel.refactor.model.data.api.dto.misabex.GetSingleMisabexResponse

suspend fun saveMisabex(
    model: EditMisabexViewModel,
    sharedLiveData: MutableLiveData<Pair<Boolean, MisabexData?>>
) {
    // Setting value directly needs the main thread. The activity launches this in viewModelScope,
    // which runs on the main dispatcher.
    model.saving.value = true
    val res = model.misabexUseCase.misabexRepository.updateMisabex(
        model.currentMisabexId.value!!,
        model.caption.value!!,
        null
    )
    // status 0 is success, 1 is error; any other status is ignored
    when (res.status.ordinal) {
        0 -> {
            Log.d("Upload", "SUCCESS ${res.message}")
            model.saving.value = false
            // A null data field yields Pair(true, null), so success can still carry no item.
            sharedLiveData.value = Pair(true, (res.data as GetSingleMisabexResponse?)?.data)
            model.loadingState.postValue(false)
        }

        1 -> {
            Log.d("Upload", "ERROR ${res.code}")
            model.saving.value = false
            sharedLiveData.value = Pair(false, null)
            model.loadingState.postValue(false)
        }
    }
}
