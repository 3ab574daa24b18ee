package app.editor.model

import app.editor.interactions.InterestsResult

import com.fenriro.sdk.veui.data.InterestLoadingException

interface InterestProvider {
    /**
     * Implementations may throw InterestLoadingException instead of returning a result.
     */
    @Throws(InterestLoadingException::class)
    fun loadInterests(query: String): InterestsResult
}
