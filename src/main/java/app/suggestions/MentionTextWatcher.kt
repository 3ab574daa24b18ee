package app.suggestions

import app.anim.hide
import app.anim.show
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
/**
 * A custom TextWatcher to handle mentions of users (@) or hashtags (#) in a text input.
 *
 * @property mainLayout The main layout to show when not in query mode.
 * @property resultsLayout The layout containing the search results.
 * @property usersQuery A lambda function to trigger user search.
 * @property hashtagQuery A lambda function to trigger hashtag search.
 */
class MentionTextWatcher(
    private val mainLayout: ViewGroup,
    resultsLayout: ViewGroup,
    private val hashtagQuery: (query: String) -> Unit,
    private val usersQuery: (query: String) -> Unit
) : TextWatcher {
    private val resultsLayout = resultsLayout
    private var hashtagMode = false  // To track if hashtag mode is active.
    private var userMode = false  // To track if user mode is active.
    /**
     * Points just past the trigger character, so queries never include the '#' or '@'. For
     * example, "hi #" gives 4.
     */
    private var queryStart: Int = 0  // Text length at which the current query begins.

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed here.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No action needed here.
    }

    /**
     * This method is triggered after the text input changes.
     * It checks the last typed character for either a mention (@) or hashtag (#) and acts accordingly.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        // Text shorter than queryStart means the trigger was deleted, and subSequence(queryStart,
        // length) would then throw. A trailing space also ends the query.
        if (s.isBlank() || s.length < queryStart || s.last() == ' ') {
            resetState()
            resultsLayout.hide()
            mainLayout.show()
            return
        }

        when {
            // A repeated trigger in the same mode restarts the query at the new end, so the
            // callback gets an empty string.
            hashtagMode && s.last() == '#' ->
                handleQuery(s, hashtagQuery)

            userMode && s.last() == '@' ->
                handleQuery(s, usersQuery)

            // Only the last character is checked, so a trigger typed anywhere but the end is not
            // detected. Switching triggers flips the modes so at most one is true.
            s.last() == '#' ->
                activateMode(s, hashtagQuery) {
                    hashtagMode = true
                    userMode = false
                }

            s.last() == '@' ->
                activateMode(s, usersQuery) {
                    userMode = true
                    hashtagMode = false
                }

            // Keeps queryStart. For example, "hi #ab" with queryStart 4 sends "ab".
            hashtagMode ->
                continueQuery(s, hashtagQuery)

            userMode ->
                continueQuery(s, usersQuery)

            else -> {
                // Plain text outside a query leaves result visibility as it was.
                hashtagMode = false
                userMode = false
            }
        }
    }

    private fun resetState() {
        hashtagMode = false
        userMode = false
        queryStart = 0
    }

    private fun handleQuery(s: Editable, queryCallback: (query: String) -> Unit) {
        queryStart = s.length
        toggleResultsVisibility()
        queryCallback(s.subSequence(queryStart, s.length).toString())
    }

    /**
     * Sends the text typed since the query start without moving the query start.
     */
    private fun continueQuery(s: Editable, queryCallback: (query: String) -> Unit) {
        toggleResultsVisibility()
        queryCallback(s.subSequence(queryStart, s.length).toString())
    }

    private fun activateMode(
        s: Editable,
        queryCallback: (query: String) -> Unit,
        modeToggle: () -> Unit,
    ) {
        modeToggle() // Activate specific mode
        queryStart = s.length
        // queryStart equals s.length here, so the first query is always an empty string.
        queryCallback(s.subSequence(queryStart, s.length).toString())
        toggleResultsVisibility()
    }

    /**
     * Helper function to toggle visibility between the main layout and the results layout.
     */
    private fun toggleResultsVisibility() {
        resultsLayout.show()
        mainLayout.hide()
    }
}
