/*
 * Holds player UI state: LiveData for the play icon and for whether the user is dragging the seek
 * bar, which the setters change inside viewModelScope coroutines, plus two plain seek position
 * fields.
 */
package com.selrevel.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PlayerControllerViewModel : ViewModel() {
    val isPlaying = MutableLiveData(false)
    val isUserMovingSeekBar = MutableLiveData(false)
    var seekPosition :Long = 0L
    var pendingSeekPosition: Long? = null

    fun setupPlayIconState(value: Boolean) {
        viewModelScope.launch {
            isPlaying.value = value
        }
    }

    fun setupUserIsMovingTheSeekBar(isMoving: Boolean) {
        viewModelScope.launch {
            isUserMovingSeekBar.value = isMoving
        }
    }
}
