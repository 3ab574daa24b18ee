/*
 * Callable that, when invoked, navigates from the feed fragment to the publish screen through the
 * fragment's navigation controller.
 */
package com.selrevel.refactor.misabex.feed

import androidx.navigation.fragment.findNavController
import com.selrevel.R

class OpenPublishNavigation(private val fragment: MisabexFeedFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(
            R.id.action_misabexFeedFragment_to_publishMisabexFragment
        )
    }
}
