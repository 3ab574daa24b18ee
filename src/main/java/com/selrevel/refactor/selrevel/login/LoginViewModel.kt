/*
 * Backs the login and sign-up screens: the view writes form input into the LiveData fields, then
 * calls one of the action methods. Each action method creates a new MutableLiveData, starts a
 * coroutine in viewModelScope that calls a repository, and returns the LiveData at once. The
 * coroutine later sets its value from the response Status, on the main dispatcher that
 * viewModelScope uses. Login and sign-up both read the form fields, set the analytics user id,
 * rebuild the shared ApiService and clear isLoading. The two email-status methods also store
 * daysToValidateEmail as a side effect.
 */
package com.selrevel.refactor.selrevel.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.usecase.ChatRepositoryActions
import app.chat.usecase.SubscribersUseCase
import app.chat.usecase.SubscriptionsUseCase
import app.di.UserProvider
import com.selrevel.datasource.api.base.ApiService
import app.di2.BaseViewModel
import com.selrevel.R
import com.selrevel.datasource.api.data.auth.validation.ValidatedData
import com.selrevel.datasource.api.data.login.ForgotPasswordBody
import com.selrevel.datasource.api.data.regions.RegionResponse
import com.selrevel.datasource.api.data.signup.SignupInfo
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.selrevel.login.AuthResponse
import com.selrevel.refactor.model.repository.selrevel.user.getCountryRegions
import com.selrevel.refactor.model.repository.selrevel.user.getEmailValidationStatus
import com.selrevel.refactor.model.repository.selrevel.user.sendForgotPasswordEmail
import com.selrevel.refactor.model.repository.selrevel.user.validateCredentialsRequest
import com.selrevel.refactor.model.usecase.SettingsUseCase
import com.selrevel.ui.base.ApplicationState
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class LoginViewModel(
    private val userUsecase: UserProvider,
    private val chatUseCase: ChatRepositoryActions,
    private val subscribersUseCase: SubscribersUseCase,
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val settingsUseCase: SettingsUseCase
) :
    BaseViewModel() {

    @JvmField
    var email = MutableLiveData<String>("")
    @JvmField
    var username = MutableLiveData<String>("")
    @JvmField
    var age = MutableLiveData<Int>(0)
    @JvmField
    var firstName = MutableLiveData<String>("")
    @JvmField
    var lastName = MutableLiveData<String>("")
    @JvmField
    var password = MutableLiveData<String>("")
    /**
     * Has no initial value; only performLogin and performSignUp set it, and only on ERROR.
     */
    @JvmField
    var errorMessage = MutableLiveData<String>()
    @JvmField
    var showLoginView = MutableLiveData<Boolean>(true)
    /**
     * These plain fields are not observable, so changing them notifies no observer.
     */
    @JvmField
    var isSignUp = false
    @JvmField
    var isEmailValid = false
    @JvmField
    var isPasswordValid = false
    /**
     * Stays 0 until either email-status method gets a SUCCESS response with data.
     */
    @JvmField
    var daysToValidateEmail = 0
    @JvmField
    var shouldValidateFields = true
    private var tag: String = "LoginViewModel"

    // Active while the email is unverified and there are days left to verify it
    fun emailValidationPeriodActive(): MutableLiveData<Boolean> {
        // LOADING, EMPTY, or SUCCESS with null data leave this unset, so observers never receive a
        // value in those cases.
        val isActive = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val response = settingsUseCase.userRepository.getEmailValidationStatus()
            when (response.status) {
                Status.LOADING, Status.EMPTY -> {
                }
                Status.SUCCESS -> {
                    response.data?.apply {
                        // The this@LoginViewModel qualifier is needed because inside apply the
                        // bare name refers to the response's own daysToValidateEmail. Example:
                        // isVerified false with 3 days gives true; isVerified true gives false
                        // whatever the days.
                        this@LoginViewModel.daysToValidateEmail = daysToValidateEmail
                        isActive.value = !isVerified && daysToValidateEmail > 0
                    }

                }
                Status.ERROR -> {
                    isActive.value = false
                }
            }
        }
        return isActive
    }

    // True once the e-mail is verified, or while days are left to verify it; the days left are kept
    fun checkEmailVerified(): MutableLiveData<Boolean> {
        // Reads the same status as emailValidationPeriodActive but answers differently for a
        // verified user: isVerified true with 0 days gives true here. An unverified user with 0
        // days gives false.
        val isVerified = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val response = settingsUseCase.userRepository.getEmailValidationStatus()
            when (response.status) {
                Status.LOADING, Status.EMPTY -> {
                }
                Status.SUCCESS -> {
                    response.data?.apply {
                        this@LoginViewModel.daysToValidateEmail = daysToValidateEmail
                        isVerified.value = this.isVerified || daysToValidateEmail > 0
                    }
                }
                Status.ERROR -> {
                    isVerified.value = false
                }
            }
        }
        return isVerified
    }

    fun cleanUpDatabases() {
        // Runs as one fire-and-forget coroutine: sync finishes first, then the subscribers and
        // subscriptions tables are emptied in that order. Nothing reports when the work is done.
        viewModelScope.launch {
            chatUseCase.sync()
            subscribersUseCase.repository.subscribersDatabase.subscribersDao().deleteAll()
            subscriptionsUseCase.repository.subscriptionsDatabase.subscriptionsDao().deleteAll()
        }
    }


    fun getCountryCodes(): MutableLiveData<RegionResponse> {
        var regionsRef = MutableLiveData<RegionResponse>()
        viewModelScope.launch {
            val response = userUsecase.userRepositoryImpl.getCountryRegions()
            when (response.status) {
                Status.LOADING, Status.EMPTY -> {
                }
                Status.SUCCESS -> {
                    // A SUCCESS response with null data still sets the value, so observers receive
                    // null.
                    regionsRef.value = response.data
                }
                Status.ERROR -> {
                    // On ERROR only a log line is written, and regionsRef never gets a value.
                    Log.d(tag, "ERROR ${response.status.ordinal}")
                }
            }
        }
        return regionsRef
    }

    fun checkFieldValidity(): MutableLiveData<ValidatedData> {
        val resultLiveData = MutableLiveData<ValidatedData>()
        viewModelScope.launch {
            // Each !! throws inside the coroutine if the view has set that field to null. The
            // argument order is email, lastName, password, firstName, age, username.
            val signupInfo = SignupInfo(
                email.value!!,
                lastName.value!!,
                password.value!!,
                firstName.value!!,
                age.value!!,
                username.value!!
            )
            val response = userUsecase.userRepositoryImpl.validateCredentialsRequest(signupInfo)
            when (response.status) {
                Status.LOADING, Status.EMPTY -> {
                }
                Status.SUCCESS -> {
                    // Unwraps the nested data of the response body. A failed request leaves the
                    // LiveData unset.
                    resultLiveData.value = response.data?.data
                }
                Status.ERROR -> {
                    Log.d(tag, "ERROR ${response.code}")
                }
            }
        }
        return resultLiveData
    }

    fun performLogin(): MutableLiveData<AuthResponse> {
        val resultLiveData = MutableLiveData<AuthResponse>()
        viewModelScope.launch {
            val response =
                userUsecase.userRepositoryImpl.login(
                    email.value!!,
                    password.value!!
                )

            when (response.status) {
                Status.LOADING, Status.EMPTY -> {

                }
                Status.SUCCESS -> {
                    // If any link in this chain is null, toString produces the text "null", and
                    // that text is sent as the user id.
                    Firebase.analytics
                        .setUserId(response.data?.included?.user?.userId.toString())
                    // The shared apiService is replaced with a new instance built from
                    // ApplicationState before the result is published. Observers reacting to the
                    // result therefore already see the new instance.
                    ApplicationState.instance.apply {
                        apiService = ApiService.createInstance(this)
                    }
                    resultLiveData.value = response.data

                }
                Status.ERROR -> {
                    Log.d(tag, "ERROR ${response.status.ordinal}")
                    // 422 means the server rejected the credentials
                    when (response.code) {
                        422 -> {
                            errorMessage.value = getString(R.string.invalid_credentials)
                        }
                        else -> {
                            // For any code other than 422, the server's message is shown as it is,
                            // which may be null.
                            errorMessage.value = response.message
                        }
                    }
                }
            }
            // Runs after every status, including LOADING and EMPTY, so the loading flag inherited
            // from BaseViewModel is always cleared. This method only clears the flag and never
            // sets it.
            isLoading.value = false
        }
        return resultLiveData
    }

    fun performSignUp(): MutableLiveData<AuthResponse> {
        val resultLiveData = MutableLiveData<AuthResponse>()
        viewModelScope.launch {
            val signupInfo = SignupInfo(
                email.value!!,
                lastName.value!!,
                password.value!!,
                firstName.value!!,
                age.value!!,
                username.value!!
            )
            // Unlike performLogin, no response code gets special handling. Every error shows the
            // server's message directly.
            val response = userUsecase.userRepositoryImpl.signup(signupInfo)

            when (response.status) {
                Status.LOADING, Status.EMPTY -> {
                }
                Status.SUCCESS -> {
                    Firebase.analytics
                        .setUserId(response.data?.included?.user?.userId.toString())
                    ApplicationState.instance.apply {
                        apiService = ApiService.createInstance(this)
                    }
                    resultLiveData.value = response.data
                }
                Status.ERROR -> {
                    Log.d(tag, "ERROR ${response.status.ordinal}")
                    errorMessage.value = response.message
                }
            }
            isLoading.value = false
        }
        return resultLiveData
    }

    fun sendForgotPasswordEMail(emailAddress: String): MutableLiveData<Boolean> {
        // Only SUCCESS (true) and ERROR (false) set a value. LOADING and EMPTY leave it unset.
        var resultRef = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val response = userUsecase.userRepositoryImpl.sendForgotPasswordEmail(ForgotPasswordBody(emailAddress))
            when (response.status) {
                Status.LOADING, Status.EMPTY -> {
                }
                Status.SUCCESS -> {
                    resultRef.value = true


                }
                Status.ERROR -> {
                    Log.d(tag, "ERROR ${response.status.ordinal}")
                    resultRef.value = false
                }
            }
        }
        return resultRef
    }
}
