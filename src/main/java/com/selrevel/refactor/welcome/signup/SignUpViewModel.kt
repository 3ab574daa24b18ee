/*
 * Drives the sign-up form: validateFields checks name, email and password locally and reports the
 * first failing field as a FieldError on signUpState. Only when all three pass does it call
 * performSignUp, which sends the data through the repository's data source. On success it stores
 * the profile id in the session, rebuilds the ApiService and emits Success. On a 422 error it maps
 * the server's field errors back onto the form; other errors become a generic Error. All UI
 * feedback goes through the single signUpState flow, which starts as null.
 */
package com.selrevel.refactor.welcome.signup

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrevel.R
import com.selrevel.datasource.api.base.ApiService
import com.selrevel.datasource.api.data.signup.SignupInfo
import com.selrevel.networking.model.ApiResource
import com.selrevel.networking.model.GenericErrorResponse
import com.selrevel.refactor.model.data.api.dto.selrevel.login.AuthResponse
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl
import com.selrevel.ui.base.ApplicationState
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.InputValidator
import unnamed.Logger

class SignUpViewModel(
	private val signUpRepository: UserRepositoryImpl
) : ViewModel() {

	/**
	 * Null until the first validation or request; each later step replaces the value.
	 */
	private val _signUpState = MutableStateFlow<SignUpState?>(null)
	val signUpState: StateFlow<SignUpState?> = _signUpState.asStateFlow()

	/** The form's fields as the user types them. */
	val username = MutableStateFlow("")
	val email = MutableStateFlow("")
	val password = MutableStateFlow("")

	private fun performSignUp(
		userName: String,
		userEmail: String,
		userPassword: String
	): MutableLiveData<AuthResponse> {
		// Filled asynchronously and only on success, so the caller gets it back still empty.
		val signUp = MutableLiveData<AuthResponse>()
		viewModelScope.launch {
			_signUpState.value = SignUpState.Loading
			val signupInfo = SignupInfo(userName, userEmail, userPassword)
			val result = signUpRepository.signup(signupInfo)
			when (result.status) {
				ApiResource.Status.LOADING, ApiResource.Status.EMPTY -> {
				}
				ApiResource.Status.SUCCESS -> {
					// String concatenation turns a missing id into the text "null" rather than
					// failing; for example, id 42 gives "42".
					val username: String = "" + result.data?.included?.user?.userId
					ApplicationState.instance.preferences.saveEmail(username)
					val state = ApplicationState.instance
					// The service is rebuilt after the session has been updated.
					state.apiService = (ApiService.createInstance(state))
					signUp.value = result.data
					Logger.setKey("email", username)
					_signUpState.value = SignUpState.Success
				}

				ApiResource.Status.ERROR -> {
					// 422 carries a JSON body of per-field errors in result.message; any other
					// error code is shown as a plain message.
					if (result.code == 422) {
						Logger.logStatus(result.status.ordinal, "ERROR ", "WelcomeViewModel")
						try {
							val gson = Gson()
							val response = gson.fromJson(
								result.message,
								GenericErrorResponse::class.java
							)

							// Only the first field found, checked in the order name, email,
							// password, is reported; if none match, a generic Error is shown.
							when {
								response.errors["name"]?.firstOrNull() != null -> {
									_signUpState.value =
									    SignUpState.FieldError(name = response.errors["name"]?.firstOrNull())
								}
								response.errors["email"]?.firstOrNull() != null -> {
									_signUpState.value =
									    SignUpState.FieldError(email = response.errors["email"]?.firstOrNull())
								}
								response.errors["password"]?.firstOrNull() != null -> {
									_signUpState.value =
									    SignUpState.FieldError(password = response.errors["password"]?.firstOrNull())
								}
								else -> {
									_signUpState.value =
									    SignUpState.Error(ApiResource.formatErrorMessage("" + result.message))
								}
							}
							Logger.logError(null, "" + result.message, "performSignUp()")
						} catch (e: Exception) {
							val error: String = ApiResource.formatErrorMessage("" + result.message)
							Logger.logError(null, error, "performSignUp()")
							_signUpState.value = SignUpState.FieldError(password = error)
						}

					} else {
						Log.d("WelcomeViewModel", "ERROR " + result.status.ordinal)
						Logger.logError(null, "" + result.message, "performSignUp()")
						_signUpState.value = SignUpState.Error("" + result.message)
					}
				}
				
			}
		}
		return signUp
	}


	fun validateFields(name: String, email: String, password: String) {
		viewModelScope.launch {
			val userName = name
			val userEmail = email
			val userPassword = password
			val (fieldsAreOk, fieldError) = InputValidator.validateName(userName)
			val (emailIsCompleted, emailError) = InputValidator.validateEmail(userEmail)
			// An empty password fails with no message; "abc" has length 3 < 6, so it fails with
			// the length message.
			val (passwordIsCompleted, passwordError) = when {
				userPassword.isEmpty() -> Pair(false, null)
				userPassword.length < 6 -> Pair(
					false,
				    ApplicationState.instance.getString(R.string.invalid_password_length)
				)
				else -> Pair(true, null)
			}

			when {
				fieldsAreOk.not() -> _signUpState.value = SignUpState.FieldError(name = fieldError)
				emailIsCompleted.not() -> _signUpState.value =
				    SignUpState.FieldError(email = emailError)
				passwordIsCompleted.not() -> _signUpState.value =
				    SignUpState.FieldError(password = passwordError)

			}
			if (fieldsAreOk && emailIsCompleted && passwordIsCompleted) {
				// Starts its own coroutine and returns at once; the returned LiveData is not read
				// here.
				performSignUp(
					userName,
					userEmail,
					userPassword
				)
			}
		}

	}

}
