/*
 * Holds the email change form state as LiveData for the activity and its layout, and sends the
 * change request through SettingsUseCase. The request result becomes updates to loading,
 * emailChanged, errorType or networkError, which the activity observes. The activity fills the
 * error message strings after creation.
 */
package com.selrevel.refactor.emailedit

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.datasource.api.data.profile.EditEmailResponse
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.usecase.SettingsUseCase
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EmailEditViewModel @Inject constructor(
    val settingsUseCase: SettingsUseCase
) : ViewModel() {
    enum class ErrorType {
        EMAIL_TAKEN,
        EMAIL_NOT_MATCH,
        EMAIL_NOT_VALID,
        PASSWORD_INCORRECT,
        LIMIT_REACHED
    }

    /**
     * Set by the activity from the launching intent.
     */
    var fromSettings = false
    var email = MutableLiveData<String>()
    var confirmEmail = MutableLiveData<String>()
    var password = MutableLiveData<String>()
    var errorType = MutableLiveData<ErrorType>()
    var updateEnabled = MutableLiveData<Boolean>()
    var emailChanged = MutableLiveData<Boolean>()
    var networkError = MutableLiveData<Boolean>()
    private val pendingState = MutableLiveData<Boolean>()
    var loading = MutableLiveData<Boolean>()

    /**
     * Empty until the activity fills them in onCreate; passwordErrorMessage is filled from the
     * server response instead.
     */
    var emailErrorMessage = ""
    var matchErrorMessage = ""
    var passwordErrorMessage = ""
    var invalidErrorMessage = ""

    fun updateButtonState() {
        updateEnabled.value =
            email.value?.isEmpty() == false && confirmEmail.value?.isEmpty() == false && password.value?.isEmpty() == false
    }

    fun isEmailValid(): Boolean {
        // A null email is matched as "", which never matches, so an unset email is invalid.
        return Patterns.EMAIL_ADDRESS.matcher(email.value ?: "").matches()
    }

    fun changeEmail() {
        // viewModelScope cancels the request along with the view model. The values are set with
        // .value, which needs the main thread.
        viewModelScope.launch {
            val password = password.value ?: ""
            val email = email.value ?: ""
            loading.value = true
            val result = settingsUseCase.editEmail(password, email)
            when (result.status) {
                Status.SUCCESS -> {
                    loading.value = false;
                    // emailChanged fires only when the response carries data.
                    result.data?.also {
                        emailChanged.value = true
                    }
                }
                Status.ERROR -> {
                    loading.value = false;
                    val error = result.message
                    try {
                        // A null or malformed message throws inside the try and ends in the catch
                        // as a network error.
                        val errorMessage =
                            Gson().fromJson(error, EditEmailResponse.Error::class.java)
                        val emailTaken = errorMessage.errors.newEmail?.isNotEmpty()
                        val passwordIncorrect = errorMessage.errors.password?.isNotEmpty()
                        val limitReached = errorMessage.errors.limit?.isNotEmpty()
                        // When several error lists are filled, each one sets errorType in turn,
                        // and the last one set is the value left: LIMIT_REACHED over
                        // PASSWORD_INCORRECT over EMAIL_TAKEN.
                        if (emailTaken == true) {
                            errorType.value = ErrorType.EMAIL_TAKEN
                        }
                        if (passwordIncorrect == true) {
                            passwordErrorMessage = errorMessage.errors.password?.get(0) ?: ""
                            errorType.value = ErrorType.PASSWORD_INCORRECT
                        }
                        if (limitReached == true) {
                            errorType.value = ErrorType.LIMIT_REACHED
                        }
                        // A network error here needs both the newEmail and password lists present
                        // and empty. A missing list gives null, not false, so a response carrying
                        // only a limit list sets LIMIT_REACHED without a network error.
                        if (emailTaken == false && passwordIncorrect == false) {
                            networkError.value = true
                        }
                    } catch (ex: Exception) {
                        networkError.value = true
                    }
                }
                else -> {
                }
            }
        }
    }
}
