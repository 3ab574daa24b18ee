/*
 * Handles landing-page account callbacks and the onboarding retry, and loads the user's plan.
 * Clicks are forwarded to LandingScreen, a retry goes back to LandingViewModel, and
 * loadUserProfile runs an Rx chain whose subscription is kept in the shared CompositeDisposable.
 */
package app.landing.account

import api.response.mappers.UserStatusResponseMapper
import app.di2.AccountViewModel
import app.landing.LandingScreen
import app.landing.LandingStore
import app.pusher.MediaSettings
import com.selrevel.datasource.api.base.ApiService
import com.selrevel.ui.landing.viewmodel.LandingViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LandingPresenter(
    val viewModel: LandingViewModel,
    @JvmField val store: LandingStore,
    @JvmField val screen: LandingScreen,
    val sessionManager: MediaSettings,
    val profileApiService: ApiService,
) : AccountViewModel, LandingStore.OnboardingCallback {

    /**
     * Collects every subscription made through addDisposable so they can be disposed together.
     */
    private val disposables = CompositeDisposable()

    // region Callback implementations
    override fun onRetry() {
        // A retry only re-posts the onboarding status; the presenter keeps no retry state.
        viewModel.postOnboardStatus()
    }

    /**
     * Each toolbar button opens a different landing destination on the container.
     */
    override fun onLoveClick() {
        screen.openLovesAndSubscriptions()
    }

    override fun onLiveClick() {
        screen.openLiveStream()
    }

    override fun onCamClick() {
        screen.onCreateStoryClicked()
    }

    override fun onToolbarClick() {
        screen.openDirectMessages()
    }
    // endregion

    // region Helper functions
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
    // endregion

    // region API request functions
    fun loadUserProfile() {
        // The plan request runs on the io scheduler and is mapped by UserStatusResponseMapper. Its
        // result reaches the consumer, or its error reaches the logger, on the main thread.
        val profileStatusListener = profileApiService.getv2Services()
            .getUserPlan()
            .cache()
            .flatMap(UserStatusResponseMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserStatusConsumer(this), GenericErrorLogger.INSTANCE)
        addDisposable(profileStatusListener)
    }
    // endregion
}
