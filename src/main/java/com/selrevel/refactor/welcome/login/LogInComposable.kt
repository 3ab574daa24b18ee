/*
 * Renders the login screen and connects it to LogInViewModel. Typed credentials live in local
 * remembered state, and the primary button passes both values to the view model's login. The view
 * model's state then drives the loading flag, the error message and the caller's navigation
 * callbacks through a keyed effect, so navigation follows state changes rather than the button
 * itself. A separate one-time effect reports the screen view to Firebase Analytics, UXCam and
 * Logger. With a null view model, the UI state stays null and the button does nothing.
 */
package com.selrevel.refactor.welcome.login

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selrevel.R
import com.selrevel.refactor.welcome.composablecomponents.DynamicHyperlinkText
import com.selrevel.refactor.welcome.composablecomponents.SelrevelInputFieldComposable
import com.google.firebase.analytics.FirebaseAnalytics
import com.uxcam.UXCam
import app.analytics.getFirebaseAnalytics
import app.singleton.Holder
import unnamed.Logger
import unnamed.PrimaryButton
import unnamed.toAnnotatedString

/**
 * Each outcome callback is called from the state effect below, never from a click, except the
 * sign-up and forgot-password callbacks, which are wired straight to clickable text. The viewModel
 * parameter is nullable so the screen can be composed without Hilt.
 */
@Composable
fun LogInComposable (
    onSignUpClick: () -> Unit,
    onLoginSuccess: () -> Unit,
    onNeedEmailVerification: (String) -> Unit,
    onVerified: () -> Unit,
    onIdle: () -> Unit,
    onLocked: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    viewModel: LogInViewModel? = hiltViewModel<LogInViewModel>()
){
    val context = LocalContext.current

    // Remembered so the same requesters survive recomposition; the email field's Next action moves
    // focus to the password field through the second one.
    val focusRequesterForEmailInputField = remember { FocusRequester() }
    val focusRequesterForPasswordInputField = remember { FocusRequester() }

    // Holds the single error message shown under the email field, for every LoginUIState.Error
    // including password failures, and is reset to null by edits to either field.
    val emailErrorState = remember { mutableStateOf<String?>(null) }
    // Used as the UI state when no view model is available
    val defaultLoginUIState = remember { mutableStateOf<LoginUIState?>(null) }

    // Field contents are kept only in this composable, so they are lost if it leaves composition,
    // and they reach the view model only when the button is clicked.
    val emailInputField = remember { mutableStateOf("") }
    val passwordInputField = remember { mutableStateOf("") }

    val keyboardController = LocalSoftwareKeyboardController.current

    // When the view model is null, this falls back to a state that nothing ever writes, so it
    // stays null and the effect below takes its no-op branch.
    val loginUIState = viewModel?.state?.collectAsState() ?: defaultLoginUIState
    // Set only by the state effect, so the button's spinner reflects the view model's state and
    // not the click itself.
    val isLoading = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the screen enters composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        Holder.getFirebaseAnalytics().apply {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "login_screen")
            logEvent("screen_view", bundle)
        }
        UXCam.tagScreenName("login_screen")
        Logger.log("Viewed: login_screen")
    }

    // Restarts whenever the state value changes by equality. If the view model emits a value equal
    // to the current one, such as a second identical Error, the effect does not rerun and its
    // callback does not fire again.
    LaunchedEffect(loginUIState.value) {
        when(val state = loginUIState.value) {
            is LoginUIState.Error -> {
                isLoading.value = false
                // The error is shown under the email field even though it may concern the
                // password, because the password field is given no errorMessage.
                emailErrorState.value = state.message
            }
            LoginUIState.Loading -> {
                isLoading.value = true
                emailErrorState.value = null
            }
            is LoginUIState.NeedEmailVerification -> {
                isLoading.value = false
                // The previous error message is left in place here, unlike the Success branch,
                // which clears it.
                onNeedEmailVerification(state.email)
            }
            LoginUIState.Success -> {
                isLoading.value = false
                emailErrorState.value = null
                onLoginSuccess()
            }
            LoginUIState.Verified -> {
                isLoading.value = false
                onVerified()
            }
            LoginUIState.Idle -> {
                isLoading.value = false
                onIdle()
            }
            LoginUIState.Locked -> {
                isLoading.value = false
                onLocked()
            }
            // Only reached before any state arrives or when there is no view model.
            null -> Unit
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Drawn first inside the Box so the Column below is layered on top of it, with Crop
        // filling the screen without distortion.
        Image(
            painter = painterResource(id = R.drawable.selrevel_login_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize().fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(40.dp))

            // The fixed 420 dp width is constrained by the parent's padded width, so narrower
            // screens shrink the logo's box.
            Image(
                painter = painterResource(id = R.drawable.ic_selrevel_logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.blend_mode_margin_right))
                    .align(Alignment.CenterHorizontally)
                    .width(420.dp)
                    .height(50.dp)
            )

            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = stringResource(id = R.string.log_in),
                    modifier = Modifier.padding(top = 16.dp, bottom = 36.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )

                Text(
                    text = stringResource(id = R.string.email_or_username),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // Each keystroke replaces the stored value and clears any shown error, so a failed
                // login's message disappears as soon as the user starts correcting input. The IME
                // shows Next, which hands focus to the password field.
                SelrevelInputFieldComposable(
                    value = emailInputField.value,
                    onValueChange = {
                        emailInputField.value = it
                        emailErrorState.value = null
                    },
                    modifier = Modifier.focusRequester(focusRequesterForEmailInputField),
                    label = stringResource(R.string.enter_your_email_username),
                    leadingIcon = { Icon(Icons.Default.Email, contentDescription = null) },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusRequesterForPasswordInputField.requestFocus() }
                    ),
                    errorMessage = emailErrorState.value
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(id = R.string.enter_your_password_title),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // Editing the password also clears the email-field error, since that error stands
                // for any login failure. Done only hides the keyboard and does not submit.
                SelrevelInputFieldComposable(
                    value = passwordInputField.value,
                    onValueChange = {
                        passwordInputField.value = it
                        emailErrorState.value = null
                    },
                    modifier = Modifier.focusRequester(focusRequesterForPasswordInputField),
                    label = stringResource(R.string.enter_your_password),
                    leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() }
                    ),
                    isPassword = true
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Tapping calls the caller's callback directly, without touching the view model or
                // the entered values.
                Text(
                    text = stringResource(id = R.string.forgot_password),
                    modifier = Modifier.align(Alignment.Start).clickable(onClick = onForgotPasswordClick),
                    color = colorResource(id = R.color.color_grey_500),
                    fontSize = 12.sp
                )

                Spacer(modifier = Modifier.height(40.dp))

                // Enabled only when both fields are non-empty. For example, "a" and "" leaves it
                // disabled, while "a" and "b" enables it. The fields are sent as typed, without
                // trimming. Repeated clicks while loading are passed to login each time, unless
                // PrimaryButton itself blocks them.
                PrimaryButton(
                    text = stringResource(id = R.string.next),
                    modifier = Modifier.padding(bottom = 24.dp),
                    onClick = { viewModel?.login(emailInputField.value, passwordInputField.value) },
                    enabled = emailInputField.value.isNotEmpty() && passwordInputField.value.isNotEmpty(),
                    isLoading = isLoading.value
                )

                // The whole full-width row is clickable and calls onSignUpClick directly.
                Text(
                    text = toAnnotatedString(stringResource(id = R.string.new_to_selrevel)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 40.dp)
                        .clickable(onClick = onSignUpClick),
                    color = colorResource(id = R.color.color_grey_300),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )

                // Passes "login_screen" as the screen name, the same value the view effect
                // reports, presumably so link taps can be tied to this screen.
                DynamicHyperlinkText(
                    htmlText = stringResource(id = R.string.terms_and_policy),
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.color_grey_100),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    ),
                    source = "login_screen"
                )
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
            }
        }
    }
}
