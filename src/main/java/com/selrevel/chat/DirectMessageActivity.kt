/*
 * Hosts a navigation graph and, on first creation only, routes the launching intent to a
 * conversation screen. A numeric userId extra comes first: the view model creates a conversation
 * with that user, and the callback navigates with the id it yields. Otherwise a non-empty id extra
 * navigates directly, and failing that the id query parameter of the intent data is used. With
 * none of these, nothing is navigated.
 */
package com.selrevel.chat

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.NavHostBinding
import app.chat.inbox.ChatInboxToConversationAction
import app.chat.listeners.JsonParser
import com.selrevel.R
import com.selrevel.chat.newmessage.NewMessageViewModel
import com.selrevel.core.models.User
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class DirectMessageActivity : Hilt_DirectMessageActivity() {
    /**
     * Scoped to this activity by the viewModels delegate, so it outlives configuration changes.
     */
    private val viewModel: NewMessageViewModel by viewModels()

    lateinit var binding: NavHostBinding
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_direct_message)

        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_media_fragment
        ) as NavHostFragment
        // navController must be set before the early return below, because onSupportNavigateUp
        // uses it on every instance.
        navController = navHostFragment.navController
        // A re-created activity already has its back stack restored by the NavHostFragment.
        if (savedInstanceState != null) return
        val conversationId = intent.getStringExtra("id")
        val startedFromFullConversation = intent.getBooleanExtra("fromProfile", false)
        // For example, userId "42" takes the branch below, while "abc" or an empty string falls
        // through to the conversation id.
        val userId = intent.getStringExtra("userId")
        // A numeric user id opens the conversation with that user
        if (!userId.isNullOrEmpty() && userId.toIntOrNull() != null) {

            // The sender id comes from the user record stored in preferences; when parsing yields
            // null, a default User supplies it.
            val senderId = (JsonParser.fromJson(
                getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    .getString("user", ""),
                User::class.java,
                "ChatServiceManager.User()"
            ) ?: User()).attributes.id

            viewModel.createConversationFromDv(userId.toInt(), senderId){ convoId ->
                navController.navigate(R.id.action_chatInboxFragment_to_conversationFragment2, bundleOf(
                    "conversationId" to convoId,
                    "fromProfile" to false,
                    "fromRequest" to false
                ))
            }
            // Returning here keeps the conversation id branch from navigating a second time.
            return
        }
        if (conversationId.isNullOrEmpty()) {
            // Without a conversation id, fall back to the "id" query parameter of the launching link
            val link = intent.data ?: return
            val id = link.getQueryParameter("id") ?: return
            val launchingAction = ChatInboxToConversationAction(id, fromProfile = false, fromRequest = false)
            navController.navigate(launchingAction)
        } else {
            val launchingAction = ChatInboxToConversationAction(conversationId, fromProfile = startedFromFullConversation, fromRequest = false)
            navController.navigate(launchingAction)
        }

    }

    override fun onSupportNavigateUp() = navController.navigateUp()

}
