/*
 * Sends a change-email request through the view model's repository, passing the current email
 * state and the new address, and turns the response into an EditEmailUiState. A success that
 * carries data yields Success with the new email. On an error, the "message" text is parsed as an
 * EditEmailResponse.Error and reported, then it becomes a field error or a generic error string.
 */
package com.selrevel.refactor.welcome.emailverification

import android.util.Log
import com.selrevel.R
import com.selrevel.datasource.api.data.profile.EditEmailResponse
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.ui.base.ApplicationState
import com.google.gson.Gson
import unnamed.ApiResourceUtils
import unnamed.ErrorReporter

internal suspend fun changeEmailRequest(viewModel: EditEmailViewModel, newEmail: String) {
    val result = viewModel.useCase.repository.changeEmail(
        viewModel.emailState.value,
        newEmail
    )
    when (result.status) {
        Status.SUCCESS -> {
            // A success with null data sets no state, so the UI keeps whatever state it had.
            if (result.data != null) {
                viewModel.setUiState(EditEmailUiState.Success(newEmail))
            }
        }
        Status.ERROR -> {
            val errorJson = ApiResourceUtils.getString(result, "message")
            try {
                val errorResponse = Gson().fromJson(errorJson, EditEmailResponse.Error::class.java)

                // Each flag is null when its list is missing, so the when below treats a missing
                // list the same as an empty one and falls back to the generic error.
                val newEmailNotEmpty = errorResponse.errors.newEmail?.isNotEmpty()
                val passwordNotEmpty = errorResponse.errors.password?.isNotEmpty()

                ErrorReporter.report(null, errorResponse.message, "changeEmail()")

                // When both lists have entries the new-email error wins, and only the first
                // message of the chosen list is shown.
                when {
                    newEmailNotEmpty == true ->
                        viewModel.setUiState(EditEmailUiState.NewEmailError(errorResponse.errors.newEmail?.firstOrNull()))
                    passwordNotEmpty == true ->
                        viewModel.setUiState(EditEmailUiState.PasswordError(errorResponse.errors.password?.firstOrNull()))
                    newEmailNotEmpty == false && passwordNotEmpty == false ->
                        viewModel.setUiState(EditEmailUiState.Error(
                            ApplicationState.instance.getString(R.string.there_was_an_error)
                        ))
                    else ->
                        viewModel.setUiState(EditEmailUiState.Error(
                            ApplicationState.instance.getString(R.string.there_was_an_error)
                        ))
                }
            } catch (e: Exception) {
                Log.d("EditEmailComposable", "exception ${e.message}")
                ErrorReporter.report(null, e.message.toString(), "changeEmail()")
                // If parsing or reading the error fails, the exception message, or an empty
                // string, becomes the error text.
                viewModel.setUiState(EditEmailUiState.Error(e.message ?: ""))
            }
        }
    }
}
