/*
 * Stateless draft callback that accepts a draft and does nothing with it.
 */
package com.fenriro.sdk.ve.flow

import com.fenriro.sdk.core.data.Draft

internal object NoOpDraftHandler : (Draft) -> Unit {
    override fun invoke(draft: Draft) = Unit
}
