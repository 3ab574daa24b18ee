/*
 * Callback that clears the token store and login data, then calls the activity's logout.
 */
package com.selrevel.refactor.ageverification

class ContinueVerificationAction(private val activity: AgeVerificationActivity) : () -> Unit {
    override fun invoke() {
        activity.tokenHandler.clear()
        activity.applicationState.preferences.clearLoginData()
        activity.logout()
    }

}
