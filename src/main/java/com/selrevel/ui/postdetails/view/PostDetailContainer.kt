/*
 * Shows a post-detail screen: onCreate inflates the layout, finds its NavHostFragment, attaches a
 * DestinationChangeListener and installs the mobile_navigation graph starting at
 * searchPostFragment. setupMVP picks the post id, first from the "post_id" intent extra and then,
 * inside the block given to verifyUserIsLogged, from the deep-link URI. That call also receives
 * the terms view model, this activity and the token store's login and terms flags.
 */
package com.selrevel.ui.postdetails.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ConstraintFragmentBinding
import app.landing.navigation.DestinationChangeListener
import app.network.prefs.TokenStore
import app.terms2.verifyUserIsLogged
import com.selrevel.R
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PostDetailContainer : Hilt_PostDetailContainer() {
    lateinit var navController: NavController

    lateinit var binding: ConstraintFragmentBinding

    @Inject
    lateinit var tokenAuthHandler: TokenStore

    private val viewModel: AcceptTermsAndCondViewModel by viewModels()

    /**
     * The initial 1 is replaced by the extra's value, or 0, each time setupMVP runs.
     */
    var postId: Int = 1

    override fun setupMVP() {
        // A missing extra yields 0, so a plain launch without a post id sets postId to 0.
        postId = intent.getIntExtra("post_id", 0)

        verifyUserIsLogged(
            {
                // Only a numeric last path segment is a post id
                intent?.data?.lastPathSegment?.toIntOrNull()?.let { lastSegment ->
                    postId = lastSegment
                }

                // Like the path segment above, a non-numeric value is ignored here.
                intent?.data?.getQueryParameter("id")?.toIntOrNull()?.let {
                    postId = it
                }

                // Checked last, so "postId" wins over "id" and over the path segment: a path
                // ending in 12 with id=34 and postId=56 gives 56.
                intent?.data?.getQueryParameter("postId")?.toIntOrNull()?.let {
                    postId = it
                }
            },
            viewModel,
            this,
            tokenAuthHandler.hasLoginToken,
            tokenAuthHandler.isTosAccepted
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, since setContentView attaches the root on the
        // next line.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_post_detail, null, false)
        setContentView(binding.root)

        // The cast throws if the layout has no NavHostFragment under this id.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_post_detail) as NavHostFragment

        navController = navHostFragment.navController
        // Registered before setGraph, so the listener also sees the first navigation to the start
        // destination.
        navController.addOnDestinationChangedListener(DestinationChangeListener(this))

        val navInflater = navHostFragment.navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.mobile_navigation).apply {
            // Overrides whatever start destination the graph file declares.
            setStartDestination(R.id.searchPostFragment)
        }

        // The start destination gets no arguments here.
        navHostFragment.navController.setGraph(navGraph, null)
    }
}
