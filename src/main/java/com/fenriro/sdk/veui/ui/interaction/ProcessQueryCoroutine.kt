package com.fenriro.sdk.veui.ui.interaction

import app.editor.interactions.InterestsViewModel2
import kotlinx.coroutines.delay

/**
 * Cancelling the caller during the delay skips loading that query.
 */
internal suspend fun processQueryCoroutine(
    viewModel: InterestsViewModel2,
    query: String
) {
    // Wait before loading so that quickly typed queries are not all processed
    delay(viewModel.queryDelayMs)
    val result = viewModel.interestLoader.load(query)
    // postValue works off the main thread; only the latest pending value is delivered.
    viewModel.interestsLiveData.postValue(result)
}
