package app.landing

import app.di2.AccountViewModel
import app.di2.Attachable
import com.selrevel.ui.landing.viewmodel.LandingViewModel

interface LandingStore : Attachable {

    fun bindListener(listener: AccountViewModel)

    fun showPageIndicator(itemCount: Int)

    fun setCurrentPage(index: Int)

    fun setStatusBarColor(color: Int)

    /**
     * Nullable so a caller can clear the retry callback.
     */
    fun setRetryCallback(callback: OnboardingCallback?)

    fun renderState(viewState: LandingViewModel)

    fun showSocialButton(label: String, name: Boolean, error: Boolean)

    /**
     * LandingPresenter implements this; onRetry re-posts the onboard status.
     */
    interface OnboardingCallback {
        fun onRetry()
    }
}
