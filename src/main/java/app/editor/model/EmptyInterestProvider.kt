/*
 * Supplies an InterestProvider whose every query, whatever its text, succeeds with an empty list
 * and never throws.
 */
package app.editor.model

import app.editor.interactions.InterestsResult

class EmptyInterestProvider : InterestProvider {
    public override fun loadInterests(query: String): InterestsResult {
        return InterestsResult.Success(emptyList())
    }
}
