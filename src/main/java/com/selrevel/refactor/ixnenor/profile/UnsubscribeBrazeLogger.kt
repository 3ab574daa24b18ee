/*
 * Logs Braze's HAS_UNSUBSCRIBED custom event with the given user's user name and avatar as
 * properties. Because it is a () -> Unit, nothing is logged until it is invoked.
 */
package com.selrevel.refactor.ixnenor.profile

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.selrevel.core.models.User
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.BrazeUtils

/* Braze data logger. */
data class UnsubscribeBrazeLogger(private val user: User): () -> Unit {
    /**
     * The user's fields are read at invoke time, and the property keys are the names of
     * BonusLovesParams constants.
     */
    override fun invoke() {
        val fullName = user.attributes.userName
        val iconUrl  = user.attributes.avatar

        val brazeProperties = BrazeProperties()
        brazeProperties.addProperty(BrazeUtils.BonusLovesParams.content_creator_name.name, fullName)
        brazeProperties.addProperty(BrazeUtils.BonusLovesParams.content_creator_avatar_URL.name, iconUrl)
        // The application context lets this run without any fragment or activity.
        Braze.getInstance(ApplicationState.instance.applicationContext).logCustomEvent(
            BrazeUtils.Event.HAS_UNSUBSCRIBED.name,
            brazeProperties
        )
    }
}
