/*
 * Outcome of loading interests: either the loaded list or the thrown failure.
 */
package app.editor.interactions

import com.fenriro.sdk.veui.domain.InterestData

sealed class InterestsResult {

    data class Success(val interests: List<InterestData>) : InterestsResult()

    data class Failure(
        val exception: Throwable
    ) : InterestsResult()
}
