/*
 * Reads post details from the launching intent and passes them to a comments fragment placed in
 * the container on first creation.
 */
package com.selrevel.refactor.comments

import android.os.Bundle
import androidx.fragment.app.commit
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity that hosts the comments fragment for a post.
 */
@AndroidEntryPoint
class CommentsActivity : Hilt_CommentsActivity() {
    /**
     * Absent extras give a post id of 0, an owner id of -1 and an empty content type.
     */
    private val postId by lazy { intent.getIntExtra("POST_ID", 0) }
    private val userPostId by lazy { intent.getIntExtra("USER_POST_ID", -1) }
    private val contentType by lazy { intent.getStringExtra("CONTENT_TYPE").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comments)

        // After recreation the fragment manager restores the existing fragment, so replacing again
        // is skipped.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The third argument is whether the stored user matches userPostId.
                replace(R.id.container, CommentsFragment.newInstance(contentType, postId, applicationState.preferences.user.matchesId(userPostId), userPostId))
            }
        }
    }
}
