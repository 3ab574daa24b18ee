/*
 * Sends an edited post to the profile repository and reports the result. The screen fills postId,
 * title, caption and isPublic, then calls publish, which passes them to updatePost and sets
 * isPublished and publishStatus from the returned status.
 */
package com.selrevel.ui.aldatro.editpost.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ProfileWrapper
import com.selrevel.datasource.api.data.post.UpdatedPostData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditPostViewModel(val editPostUseCase: ProfileWrapper) : ViewModel() {

    val postId = MutableLiveData<Int>(0)
    val draftTitle = MutableLiveData<String>("")
    val isPublic: MutableLiveData<Boolean> = MutableLiveData(false)
    val isUploading: MutableLiveData<Boolean> = MutableLiveData()

    val title: MutableLiveData<String> = MutableLiveData("")
    val caption: MutableLiveData<String> = MutableLiveData("")

    val isBusy: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPublished: MutableLiveData<Boolean> = MutableLiveData(false)
    val publishStatus = MutableLiveData("")

    /**
     * Reads the fields at the moment of the call. If the screen never changes them, their declared
     * defaults send id 0, empty strings and isPublic false.
     */
    fun publish() {
        // Runs on Dispatchers.Main, which lets the branches below assign publishStatus.value
        // directly.
        viewModelScope.launch(Dispatchers.Main) {
            with(
                editPostUseCase.profileRepository.updatePost(
                    postId.value!!,
                    UpdatedPostData(title.value!!, isPublic.value!!, caption.value!!)
                )
            ) {
                // Status ordinal 0 is a success, 1 an error
                when (this.status.ordinal) {
                    0 -> {
                        isPublished.postValue(true)
                        publishStatus.value = "DONE"
                    }

                    // On error only publishStatus changes, so isPublished keeps whatever value it
                    // already held.
                    1 -> {
                        publishStatus.value = "ERROR"
                    }
                }
            }
        }
    }
}
