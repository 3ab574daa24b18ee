/*
 * Builds the edit-email screen: a background image under a column holding a logo, three labelled
 * input fields and a save button, all tied to an optional EditEmailViewModel. Field text comes
 * from the view model's flows, and each field's edits go to a change handler. The save click goes
 * to EnableSave. A single LaunchedEffect watches the view model's workflow state and turns it into
 * the loading flag, per-field error messages, an error toast or the onSuccess callback. With no
 * view model, every value falls back to a remembered default, so the screen draws with empty
 * fields and never reacts to a request.
 */
package com.selrevel.refactor.welcome.emailverification

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.selrevel.R
import com.selrevel.refactor.welcome.composablecomponents.SelrevelInputFieldComposable
import com.uxcam.UXCam

import unnamed.ConfirmEmailChangeHandler
import unnamed.EditEmailFieldIcons
import unnamed.FR
import unnamed.LabelTextColor
import unnamed.LoadingButton
import unnamed.Lp0
import unnamed.NewEmailChangeHandler
import unnamed.PasswordChangeHandler
import unnamed.U7
import unnamed.getFirebaseAnalytics
import unnamed.logActivity

/**
 * onSuccess receives the email carried by a Success state. The view model defaults to a
 * Hilt-provided one; passing null gives a static screen with empty fields, a disabled button and
 * no state handling.
 */
@Composable
fun EditEmailComposable(
    onSuccess: (String) -> Unit,
    editEmailViewModel: EditEmailViewModel? = hiltViewModel()
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requesters survive recomposition. They form a keyboard chain: Next on
    // the email field moves to confirm, and Next on confirm moves to password.
    val emailFocusRequester = remember { FocusRequester() }
    val confirmFocusRequester = remember { FocusRequester() }
    val passwordFocusRequester = remember { FocusRequester() }

    // With a view model, each State follows its flow. Without one, a remembered empty string is
    // used and nothing in this function changes it.
    val emailState: State<String> = editEmailViewModel?.newEmail?.collectAsState() ?: remember { mutableStateOf("") }
    val confirmEmailState: State<String> = editEmailViewModel?.confirmEmail?.collectAsState() ?: remember { mutableStateOf("") }
    val passwordState: State<String> = editEmailViewModel?.password?.collectAsState() ?: remember { mutableStateOf("") }

    // Local copies seeded once from the flow values at first composition and handed to the change
    // handlers. The fields themselves display the flow values, not these copies.
    val email = remember { mutableStateOf(emailState.value) }
    val confirmEmail = remember { mutableStateOf(confirmEmailState.value) }
    val password = remember { mutableStateOf(passwordState.value) }

    // A null message means no error is shown. The state effect below sets or clears these, and all
    // three are passed to every change handler.
    val emailFieldErrorMessage = remember { mutableStateOf<String?>(null) }
    val confirmFieldErrorMessage = remember { mutableStateOf<String?>(null) }
    val passwordFieldErrorMessage = remember { mutableStateOf<String?>(null) }
    // Holds the optional composable shown in the password field. The Loading state clears it to
    // null.
    val iconVisibilityField = remember { mutableStateOf<(@Composable () -> Unit)?>(null) }
    // Used only when there is no view model. It stays null, so the state effect always takes the
    // null branch.
    val defaultRequestState = remember { mutableStateOf<EditEmailUIState?>(null) }

    val requestState: State<EditEmailUIState?> =
        editEmailViewModel?._editEmailWorkflowState?.collectAsState() ?: defaultRequestState

    // Drives the save button's loading display. Only the Loading state sets it true, and every
    // other non-null state sets it back to false.
    var isLoading by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time this composable enters composition. It reports the
    // same screen name to analytics, UXCam and logActivity.
    LaunchedEffect(Unit) {
        val analytics = getFirebaseAnalytics()
        val bundle = Bundle()
        bundle.putString("screen_name", "edit_email_screen")
        analytics.a(bundle, "screen_view")
        UXCam.tagScreenName("edit_email_screen")
        logActivity("Viewed: " + "edit_email_screen")
    }
    // Keep the local field values in step with the view model's values.
    LaunchedEffect(editEmailViewModel?.newEmail) {
        // The key is the flow object rather than its value, so this runs on entry and again only
        // if the view model exposes a different flow instance. The null check skips the case where
        // emailState is the fixed empty string.
        if (editEmailViewModel != null) {
            if (email.value != emailState.value) {
                email.value = emailState.value
            }
        }
    }
    // Same sync for the confirm field. No matching effect exists for password, so its local copy
    // keeps the value it was seeded with unless a handler changes it.
    LaunchedEffect(editEmailViewModel?.confirmEmail) {
        if (editEmailViewModel != null) {
            if (confirmEmail.value != confirmEmailState.value) {
                confirmEmail.value = confirmEmailState.value
            }
        }
    }
    // A new state value cancels and restarts this block. Keys are compared by equality, so an
    // equal state emitted again does not rerun it.
    LaunchedEffect(requestState.value) {
        Log.d("EditEmailComposable", "UIState: ${requestState.value}")
        when (requestState.value) {
            is EditEmailUIState.Email1ValidationError -> {
                isLoading = false
                // Shows the error under the first field and clears the confirm field's message.
                // The password message is left as it was.
                emailFieldErrorMessage.value =
                    (requestState.value as EditEmailUIState.Email1ValidationError).message
                confirmFieldErrorMessage.value = null
            }
            is EditEmailUIState.Email2ValidationError -> {
                isLoading = false
                emailFieldErrorMessage.value = null
                // Mirrors the case above: the error goes under the confirm field, and the first
                // field's message is cleared.
                confirmFieldErrorMessage.value =
                    (requestState.value as EditEmailUIState.Email2ValidationError).message
            }
            EditEmailUIState.Loading -> {
                // Clears every field message and the visibility icon, so stale errors vanish while
                // the request runs.
                isLoading = true
                emailFieldErrorMessage.value = null
                confirmFieldErrorMessage.value = null
                passwordFieldErrorMessage.value = null
                iconVisibilityField.value = null
            }
            is EditEmailUIState.Error -> {
                // Only stops loading and shows a toast; the field messages are not touched here.
                isLoading = false
                Toast.makeText(
                    context,
                    context.getString(R.string.there_was_an_error),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            is EditEmailUIState.Success -> {
                isLoading = false
                val success = requestState.value as EditEmailUIState.Success
                // Passes along the email from the Success state, not the locally typed value.
                onSuccess(success.email)
            }
            is EditEmailUIState.PasswordValidationError -> {
                isLoading = false
                // Sets only the password message, and both email messages keep whatever they held.
                passwordFieldErrorMessage.value =
                    (requestState.value as EditEmailUIState.PasswordValidationError).message
            }
            // Initial state, or no view model at all: nothing to do.
            null -> {}
        }
    }
    // The Box layers the full-size background image beneath the content column.
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            modifier = Modifier.matchParentSize().fillMaxSize(),
            painter = painterResource(id = R.drawable.selrevel_login_background),
            contentScale = FR.a.a,
            contentDescription = null
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 16.dp,
                ),
            horizontalAlignment = U7.a.m
        ) {
            // The 60dp spacer pushes the logo down from the top, and the logo is then drawn at a
            // fixed 130 by 50 dp.
            Spacer(modifier = Modifier.height(60.dp))
            Column(
                horizontalAlignment = U7.a.m,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_selrevel_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.blend_mode_margin_right)
                        )
                        .align(U7.a.m)
                        .width(130.dp)
                        .height(50.dp),
                )
            }
            Text(
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                    )
                    .fillMaxWidth(1f),
                text = stringResource(id = R.string.account_edit_email),
                color = LabelTextColor,
                fontSize = 18.sp,
                fontWeight = Lp0.i
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.account_new_email),
                color = LabelTextColor,
                fontSize = 16.sp,
                fontWeight = Lp0.i
            )
            // currentValue reads the view model's flow, so typed text appears only once the
            // handler's change reaches newEmail. The handler is given all three error holders, the
            // icon holder and the local email copy.
            SelrevelInputFieldComposable(
                currentValue = emailState.value,
                onTextChanged = NewEmailChangeHandler(
                    editEmailViewModel,
                    emailFieldErrorMessage,
                    confirmFieldErrorMessage,
                    passwordFieldErrorMessage,
                    iconVisibilityField,
                    email
                ),
                modifier = Modifier
                    .focusRequester(focusRequester = emailFocusRequester)
                    .padding(bottom = 16.dp),
                hint = stringResource(id = R.string.enter_your_email),
                icon = EditEmailFieldIcons.newEmail,
                textFieldKeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                textFieldKeyboardActions = KeyboardActions(onNext = {
                    confirmFocusRequester.requestFocus()
                }),
                errorMessage = emailFieldErrorMessage.value
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.account_confirm_email),
                color = LabelTextColor,
                fontSize = 16.sp,
                fontWeight = Lp0.i
            )

            // Same pattern as the first field, with the confirm value and error. Next moves on to
            // the password field.
            SelrevelInputFieldComposable(
                currentValue = confirmEmailState.value,
                onTextChanged = ConfirmEmailChangeHandler(
                    editEmailViewModel,
                    emailFieldErrorMessage,
                    confirmFieldErrorMessage,
                    passwordFieldErrorMessage,
                    iconVisibilityField,
                    confirmEmail
                ),
                modifier = Modifier
                    .focusRequester(focusRequester = confirmFocusRequester)
                    .padding(bottom = 16.dp),
                hint = stringResource(id = R.string.confirm_your_email),
                icon = EditEmailFieldIcons.confirmEmail,
                textFieldKeyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                textFieldKeyboardActions = KeyboardActions(onNext = {
                    passwordFocusRequester.requestFocus()
                }),
                errorMessage = confirmFieldErrorMessage.value
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(id = R.string.enter_your_password),
                color = LabelTextColor,
                fontSize = 16.sp,
                fontWeight = Lp0.i
            )
            // The field gets its visibility icon from iconVisibilityField, which is null after a
            // Loading state.
            SelrevelInputFieldComposable(
                currentValue = passwordState.value,
                onTextChanged = PasswordChangeHandler(
                    editEmailViewModel,
                    emailFieldErrorMessage,
                    confirmFieldErrorMessage,
                    passwordFieldErrorMessage,
                    iconVisibilityField,
                    password
                ),
                modifier = Modifier
                    .focusRequester(focusRequester = passwordFocusRequester)
                    .padding(bottom = 24.dp),
                hint = stringResource(id = R.string.enter_your_password),
                icon = EditEmailFieldIcons.password,
                iconVisibilityComposable = iconVisibilityField.value,
                textFieldKeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                textFieldKeyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                isPasswordField = true,
                errorMessage = passwordFieldErrorMessage.value
            )
            LoadingButton(
                buttonLabel = stringResource(id = R.string.save),
                onClick = EnableSave(editEmailViewModel, emailState),
                isEnabledConditions = emailState.value.isNotEmpty() &&
                        confirmEmailState.value.isNotEmpty() &&
                        passwordState.value.isNotEmpty(),
                isLoading = isLoading,
            )
        }
    }
}
