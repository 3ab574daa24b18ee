/*
 * Hosts the camp screens and routes deep-link intents into its navigation graph. On first creation
 * it reads the intent URI's query: a campId opens camp detail, optionally flagged as an admin
 * invite, and isCreate opens camp creation. createIntent builds the URI that onCreate parses.
 */
package com.selrevel.refactor.ixnenor.camp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import com.selrevel.R
import app.messaging.CampDetailAction
import app.databinding.FloatingNotificationBinding
import app.chat.listeners.JsonParser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CampActivity : Hilt_CampActivity() {

    private lateinit var binding: FloatingNotificationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camp)
        // Skipped when restoring state, so a rotation does not navigate again.
        if (savedInstanceState == null && intent != null) {
            intent?.data?.apply {
                getQueryParameter("campId")?.let {
                    // Only the parameter's presence matters; any value counts as true.
                    val isInviteToBeAdmin = getQueryParameter("isInviteToBeAdmin")
                    // toInt throws on a non-numeric campId.
                    JsonParser.navigateIfPresent(findNavController(R.id.camp_nav_host),
                            CampDetailAction(it.toInt(), null, isInviteToBeAdmin = isInviteToBeAdmin!=null))
                }
                // Checked independently, so a URI with both campId and isCreate triggers two
                // navigations.
                getQueryParameter("isCreate")?.let {
                    JsonParser.navigateIfPresent(findNavController(R.id.camp_nav_host),
                            ActionOnlyNavDirections(R.id.action_global_createCampFragment)
                        )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume();
        binding.notification.refresh();
    }

    companion object {
        @JvmStatic
        fun createIntent(campId: Int, isInviteToBeAdmin: Boolean = false): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(
                "exampleapp://camp?campId=${campId}"+if(isInviteToBeAdmin) "&isInviteToBeAdmin=1" else ""
            )
            return intent
        }
    }
}
