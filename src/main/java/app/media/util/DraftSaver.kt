/*
 * Persists a Draft through a single saveDraft call.
 */
package app.media.util

import com.fenriro.sdk.core.data.Draft

interface DraftSaver {
    fun saveDraft(draft: Draft)
}
