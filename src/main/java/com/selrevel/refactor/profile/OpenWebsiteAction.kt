/*
 * Opens a web address in whatever app handles a view intent, taking the address from a shared
 * builder.
 */
package com.selrevel.refactor.profile

import android.content.Intent
import android.net.Uri

class OpenWebsiteAction(
    private val builder: StringBuilder,
    private val profileFragment: ProfileFragment
) : () -> Unit {
    /**
     * The builder is read at call time, so any text appended before the action runs is part of the
     * address.
     */
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(builder.toString())
        profileFragment.startActivity(intent)
    }
}
