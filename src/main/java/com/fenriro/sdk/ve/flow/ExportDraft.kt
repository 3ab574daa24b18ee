/*
 * Hands a draft and the calling activity to the external draft interceptor inside a ViewModel
 * coroutine, so the call returns at once.
 */
package com.fenriro.sdk.ve.flow

import androidx.lifecycle.viewModelScope
import com.fenriro.sdk.core.data.Draft
import kotlinx.coroutines.launch

fun VideoCreationViewModel.exportDraft(activity: VideoCreationActivity, draft: Draft) {
    viewModelScope.launch {
        externalDraftInterceptor.intercept(activity, draft)
    }
}
