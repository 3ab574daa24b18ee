/*
 * Holds the edit screen's state as LiveData for binding and for saveMisabex. It also keeps the
 * provider whose repository performs the update and the running save job.
 */
package com.selrevel.refactor.misabex.edit

import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel
import app.di.MisabexUserProvider
import javax.inject.Inject
import kotlinx.coroutines.Job

class EditMisabexViewModel @Inject constructor(val misabexUseCase: MisabexUserProvider) :
    BaseViewModel() {
    lateinit var saveJob: Job
    val previewUrl = MutableLiveData<String>("")
    val caption = MutableLiveData<String>("")
    val captionMaxLength = 2200
    val currentMisabexId = MutableLiveData<Int>(0)
    val saving = MutableLiveData(false)
    val loadingState = MutableLiveData(false)
}
