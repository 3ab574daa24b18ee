/*
 * Posts a like for the item id and type through the likes use case, inside a view model coroutine.
 */
package com.selrevel.refactor.mainfeed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainFeedViewModel.postLike(itemId: Int, itemType: String) {
    viewModelScope.launch {
        likesUseCase.postLike(itemId, itemType)
    }
}
