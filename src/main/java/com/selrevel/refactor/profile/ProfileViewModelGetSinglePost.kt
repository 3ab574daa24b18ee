/*
 * Fetches one post by id. On success it copies the post's id, type and attributes into a new
 * UserPostData and sets it on the LiveData the caller supplies. On error it only writes a debug
 * log.
 */
package com.selrevel.refactor.profile

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.refactor.model.data.api.dto.selrevel.searchpost.PostResourceResponse
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

fun ProfileViewModel.getSinglePost(postId: Int, postLiveData: MutableLiveData<UserPostData>){
	viewModelScope.launch {
		val screen = userPostsUseCase.getSinglePost(postId)
		// status ordinal 0 is success, 1 is error; other states are ignored
		when (screen.status.ordinal) {
			0 -> {
				(screen.data as PostResourceResponse?)?.let { postResponse ->
					val post = UserPostData().apply {
						attributes = postResponse.data.attributes
						id = postResponse.data.id
						type = postResponse.data.type
					}
					// viewModelScope resumes on the main thread, so setting value directly is
					// allowed here.
					postLiveData.value = post
				}
			}
			1 -> {
				Log.d("TAG", "ERROR")
			}
		}
	}
}
