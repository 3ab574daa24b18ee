package app.landing.account

import api.response.mappers.ManagedApiHolder
import api.response.mappers.UserStatusResponseMapper
import app.di2.AccountViewModel
import app.landing.LandingScreen
import app.landing.LandingStore
import app.pusher.MediaSettings
import com.selrevel.ui.landing.viewmodel.LandingViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class LandingPresenter(
    private val state: LandingViewModel,
    private val view: LandingStore,
    private val container: LandingScreen,
    private val serviceManager: MediaSettings,
    private val profileApiService: ManagedApiHolder,
) : AccountViewModel, LandingStore.OnboardingCallback {

    /**
     * Collects subscriptions from addDisposable so they can be disposed together.
     */
    private val disposables = CompositeDisposable()

    // region Callback implementations
    override fun onRetry() {
        // Retrying re-posts the onboard status through the view state.
        state.postOnboardStatus()
    }

    /**
     * Each lifecycle callback opens a different landing destination on the container.
     */
    override fun onCreated() {
        container.openLovesAndSubscriptions()
    }

    override fun onPaused() {
        container.openLiveStream()
    }

    override fun onResumed() {
        container.onCreateStoryClicked()
    }

    override fun onDestroyed() {
        container.openDirectMessages()
    }
    // endregion

    // region Helper functions
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
    // endregion

    // region API request functions
    fun loadUserProfile() {
        // cache() replays the first status result to later subscribers instead of requesting it
        // again; results go to UserStatusConsumer and errors to GenericErrorLogger.
        val profileStatusListener = profileApiService.apiService
            .userStatus
            .cache()
            .map(UserStatusResponseMapper)
            .applyScheduler().subscribe(UserStatusConsumer(this), GenericErrorLogger)
        addDisposable(profileStatusListener)
    }
    // endregion
}
