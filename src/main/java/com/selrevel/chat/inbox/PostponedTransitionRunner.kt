/*
 * Runnable that starts the given fragment's postponed enter transition when run.
 */
package com.selrevel.chat.inbox

import android.view.View

class PostponedTransitionRunner(
    val view: View,
    val fragment: ChatInboxFragment
) : Runnable {
    override fun run() {
        fragment.startPostponedEnterTransition()
    }
}
