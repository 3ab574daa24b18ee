/*
 * Handles the screen's back action. If it was opened from a request, it goes to the chat request
 * screen; otherwise it pops the activity's fragment back stack.
 */
package com.selrevel.chat.conversation

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.selrevel.R

class OpenRequestOrBackAction(private val fragment: ConversationFragment) : (() -> Unit) {
    override fun invoke(){
        fragment.apply {
            if(navArgs.fromRequest){
                val navController = NavHostFragment.findNavController(this)
                val bundle = Bundle()

                navController.navigate(
                    R.id.action_conversationFragment_to_chatRequestFragment,
                    bundle,
                    null,
                    null
                )
            }else{
                // Uses the activity's support fragment manager, not the nav controller used on the
                // other branch. Nothing happens if the fragment is detached.
                activity?.let{
                    it.supportFragmentManager.popBackStack()
                }
            }
        }
    }
}
