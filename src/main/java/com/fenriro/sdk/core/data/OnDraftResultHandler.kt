package com.fenriro.sdk.core.data

/**
 * Takes the draft chosen on the drafts screen; the drafts fragment looks for it on its parent
 * fragment first, then on its host.
 */
interface OnDraftResultHandler {
    fun saveDraft(draft: Draft)
}
