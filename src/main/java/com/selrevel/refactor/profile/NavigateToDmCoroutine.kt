/*
 * Creates a conversation with the profile's user, then opens the direct-message screen for the id
 * the flow returns.
 */
package com.selrevel.refactor.profile

import android.content.Intent
import com.selrevel.chat.DirectMessageActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class NavigateToDmCoroutine(
    private val profileFragment: ProfileFragment,
    private val userIdRef: Ref.ObjectRef<String>
) {
    /**
     * Suspends until the flow finishes, so the caller's coroutine waits for both the request and
     * the navigation.
     */
    suspend fun run() {
        val vm = profileFragment.newMessageViewModel
        val userId = profileFragment.profileViewModel.userId
        // Only the profile view model's user id goes into the one-element array, while the shared
        // ref only takes the result.
        val coroutine = vm.createConversationByUserId(arrayOf(userId))

        // The conversation id is stored while collecting; the chat screen opens once the flow completes successfully.
        coroutine.onStart { }
            .onCompletion { cause ->
                if (cause != null || userIdRef.element == null) return@onCompletion
                // Reached only when the flow ended without an error or cancellation and at least
                // one emission set the ref; with several emissions the last id wins.
                val intent = Intent(profileFragment.context, DirectMessageActivity::class.java)
                intent.putExtra("id", userIdRef.element)
                // The extra flag lets the chat screen know it was opened from a profile.
                intent.putExtra("fromProfile", true)
                profileFragment.startActivity(intent)
            }
            .collect { userIdRef.element = it.data.id }
    }
}
