/*
 * Holds the email-verification screen state as LiveData and reaches the user repository through
 * SettingsUseCase. checkEmailValidationStatus loads status into email, verified and
 * canValidateEmail. sendEmailVerification disables resend, starts a 60-second ResendCountdownTimer
 * and sends to the current or new address. The timer publishes the remaining seconds each tick and
 * re-enables resend when it ends, and onCleared cancels it.
 */
package com.selrevel.refactor.emailverification

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.model.EmailVerificationResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.selrevel.user.getEmailValidationStatus
import com.selrevel.refactor.model.repository.selrevel.user.sendEmailVerification
import com.selrevel.refactor.model.repository.selrevel.user.sendNewEmailVerification
import com.selrevel.refactor.model.usecase.SettingsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EmailVerificationViewModel @Inject constructor(private val settingsUseCase: SettingsUseCase) :
    ViewModel() {
    var daysToValidateEmail: Int = 0
    var fromSignup: Boolean = false
    var email = MutableLiveData<String>()
    var resendEnabled = MutableLiveData<Boolean>(true)
    var verified = MutableLiveData<Boolean>()
    var countdownText = MutableLiveData<String>()
    var canValidateEmail = MutableLiveData<Boolean>()
    var newEmail = MutableLiveData<String>("")
    var countdownFinished = MutableLiveData<Boolean>()
    lateinit var countdownTimer: CountDownTimer

    fun checkEmailValidationStatus() {
        viewModelScope.launch {
            with(settingsUseCase.userRepository) {
                val result = this.getEmailValidationStatus()

                when(result.status){
                    ApiResource.Status.SUCCESS -> {
                        val data: EmailVerificationResponse? = result.data
                        data?.let { emailVerificationData ->
                            daysToValidateEmail = emailVerificationData.daysToValidateEmail
                            // For example, 3 days gives true, while 0 or a negative count gives
                            // false.
                            canValidateEmail.value = emailVerificationData.daysToValidateEmail > 0
                            email.value = emailVerificationData.email
                            verified.value = emailVerificationData.isVerified
                        }
                    }
                    ApiResource.Status.ERROR -> {
                        // A failed request reports not verified; any other status leaves all
                        // values unchanged.
                        verified.value = false
                        Log.d("EmailVerificationViewModel", "ERROR")
                    }
                    else -> {}
                }
            }
        }
    }

    fun sendEmailVerification() {
        resendEnabled.value = false
        startCountdown()
        viewModelScope.launch {
            // An empty newEmail means resend to the current address; a null newEmail fails this
            // check and sends a new-address request with "".
            if(newEmail.value?.isEmpty() == true) {
                with(settingsUseCase.userRepository){
                    this.sendEmailVerification()
                }
            }else {
                with(settingsUseCase.userRepository){
                    this.sendNewEmailVerification(newEmail.value?:"")
                }
            }
        }
    }

    fun startCountdown() {
        // 60000 ms in total, with one tick every 1000 ms.
        countdownTimer = ResendCountdownTimer(60000, this)
        countdownTimer.start()
    }

    override fun onCleared() {
        super.onCleared()
        // The timer exists only after startCountdown, so cancelling without this check would throw
        // when no countdown was ever started.
        if (::countdownTimer.isInitialized) {
            countdownTimer.cancel()
        }
    }

    class ResendCountdownTimer(millisInFuture: Long, private val model: EmailVerificationViewModel) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, for example 45300 ms gives 45; the modulo leaves any value below
            // 60000 unchanged.
            val second = (millisUntilFinished % 60000 / 1000)
            "$second".length
            // postValue queues the update for the main thread, so observers see the latest second.
            model.countdownText.postValue("$second")
        }

        override fun onFinish() {
            // Signals the observer that swaps the button text, then re-enables resend at once with
            // setValue.
            model.countdownFinished.postValue(true)
            model.resendEnabled.value = true
        }
    }
}
