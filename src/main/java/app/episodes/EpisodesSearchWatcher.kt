/*
 * Turns typing in the episode search box into a fresh episode query on the activity.
 */
package app.episodes

import android.text.Editable
import android.text.TextWatcher
import com.selrevel.refactor.episodes.EpisodesActivity

class EpisodesSearchWatcher(private val activity: EpisodesActivity): TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // The query must be stored before loadEpisodes runs, so the reload uses the new text;
        // initialLoad = true on every keystroke.
        activity.viewModel.query = charSequence.toString()
        activity.loadEpisodes(initialLoad = true)
    }

    override fun afterTextChanged(editable: Editable) {}
}
