/*
 * Attachable contract for the landing view: it binds an AccountViewModel listener, shows badge and
 * love counts, renders LandingViewModel state and holds an optional onboarding retry callback.
 */
package app.landing

import app.di2.AccountViewModel
import app.di2.Attachable
import com.selrevel.ui.landing.viewmodel.LandingViewModel

interface LandingStore : Attachable {

    fun bindListener(listener: AccountViewModel)

    fun showNotificationsBadge(count: Int)

    fun setLovesCount(count: Int)

    fun subtractLovesCount(amount: Int)

    fun setRetryCallback(callback: OnboardingCallback?)

    fun renderState(viewState: LandingViewModel)

    fun showSocialButton(imageLink: String, isChecked: Boolean, withBorder: Boolean)

    interface OnboardingCallback {
        fun onRetry()
    }
}
