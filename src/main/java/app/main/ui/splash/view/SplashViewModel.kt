package app.main.ui.splash.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.splash.listeners.ReferrerDefaultCallback
import com.selrevel.model.EmailVerificationResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.selrevel.user.getEmailValidationStatus
import com.selrevel.refactor.model.usecase.SettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The splash screen's view model. It reads the user's e-mail verification state once when it is
 * created; the splash routes on [emailVerified] after the terms check.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(private val settingsUseCase: SettingsUseCase) :
    ReferrerDefaultCallback() {

    @JvmField
    val uiState = MutableLiveData<SplashUiState>()

    /** True while the e-mail is unverified and days to verify it are left. */
    @JvmField
    val canSkipEmailVerification = MutableLiveData<Boolean>()

    @JvmField
    val emailVerified = MutableLiveData<Boolean>()

    /** The last e-mail verification answer; null until it arrives or when it failed. */
    @JvmField
    var userInfo: EmailVerificationResponse? = null

    init {
        viewModelScope.launch {
            val result = settingsUseCase.userRepository.getEmailValidationStatus()
            when (result.status) {
                ApiResource.Status.SUCCESS -> result.data?.let {
                    userInfo = it
                    // Set before emailVerified, whose observer reads it.
                    canSkipEmailVerification.value = !it.isVerified && it.daysToValidateEmail > 0
                    emailVerified.value = it.isVerified
                }
                ApiResource.Status.ERROR -> emailVerified.value = false
                else -> {}
            }
        }
    }
}
