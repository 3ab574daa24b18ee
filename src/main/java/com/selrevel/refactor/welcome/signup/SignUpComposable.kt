/*
 * Renders the sign-up screen and ties it to a SignUpViewModel. The three text fields read their
 * values from the view model's username, email and password flows and write each edit straight
 * back into them. A LaunchedEffect keyed on the view model's signUpState turns each state into the
 * loading flag, the per-field error messages, a toast or the onSignUpSuccess callback. The Next
 * button calls signUp with the current values. When the view model is null, the fields read
 * remembered local strings instead and every view-model call is skipped by the safe calls.
 */
package com.selrevel.refactor.welcome.signup

import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selrevel.R
import com.selrevel.refactor.welcome.composablecomponents.SelrevelInputFieldComposable
import com.google.firebase.analytics.FirebaseAnalytics
import com.uxcam.UXCam
import app.analytics.getFirebaseAnalytics
import app.singleton.Holder
import unnamed.Logger
import unnamed.PrimaryButton
import unnamed.SignUpFieldIcons
import unnamed.toAnnotatedString

/**
 * onSignUpSuccess receives the email value held when the Success state is handled. onLoginClick
 * fires when the bottom login text is tapped. viewModel defaults to the Hilt-provided instance but
 * may be null, and every use of it goes through a safe call.
 */
@Composable
fun SignUpComposable(
    onSignUpSuccess: (String) -> Unit,
    onLoginClick: () -> Unit,
    viewModel: SignUpViewModel? = hiltViewModel()
) {
    val context = LocalContext.current

    val usernameFocus = remember { FocusRequester() }
    val emailFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }

    // With a view model, each value is collected from its flow. Without one, the elvis falls back
    // to a remembered state that starts as an empty string. These collected values, not the Input
    // variables below, are what the fields display and what signUp receives.
    val username by viewModel?.username?.collectAsState() ?: remember { mutableStateOf("") }
    val email by viewModel?.email?.collectAsState() ?: remember { mutableStateOf("") }
    val password by viewModel?.password?.collectAsState() ?: remember { mutableStateOf("") }

    // Seeded once from the collected value on first composition; remember keeps later
    // recompositions from resetting them, so they change only through the edit callbacks and the
    // sync effects below.
    var usernameInput by remember { mutableStateOf(username) }
    var emailInput by remember { mutableStateOf(email) }
    var passwordInput by remember { mutableStateOf(password) }

    // A null message means no error is shown under that field. They are filled only from a
    // FieldError state and cleared on Loading or on any edit to any field.
    var usernameError by remember { mutableStateOf<String?>(null) }
    var emailError by remember { mutableStateOf<String?>(null) }
    var passwordError by remember { mutableStateOf<String?>(null) }
    // Stands in for signUpState when there is no view model. It is never written, so the state stays
    // null and the when below takes its empty null branch.
    val defaultSignUpState = remember { mutableStateOf<SignUpState?>(null) }

    val signUpState by viewModel?.signUpState?.collectAsState() ?: defaultSignUpState
    // Drives the spinner on the Next button. Only the signUpState effect changes it.
    var isLoading by remember { mutableStateOf(false) }

    // Report the screen view once when the screen enters composition
    val screenName = "sign_up_screen"
    // The screen name is sent as the Firebase SCREEN_NAME parameter, and the same string is used
    // for the UXCam tag and the log line.
    LaunchedEffect(key1 = Unit, block = {
        val analytics = Holder.getFirebaseAnalytics()
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        analytics.logEvent("screen_view", params)
        UXCam.tagScreenName(screenName)
        Logger.log("Viewed: $screenName")
    })

    // Keyed on the flow object rather than its value. It runs on first composition and again only
    // if a different flow instance appears, copying the collected value into the input variable
    // when they differ.
    LaunchedEffect(viewModel?.username) {
        if (viewModel != null) {
            if (usernameInput != username) usernameInput = username
        }
    }
    // Same one-way sync for email, keyed on the flow instance.
    LaunchedEffect(viewModel?.email) {
        if (viewModel != null) {
            if (emailInput != email) emailInput = email
        }
    }
    // Same one-way sync for password, keyed on the flow instance.
    LaunchedEffect(viewModel?.password) {
        if (viewModel != null) {
            if (passwordInput != password) passwordInput = password
        }
    }

    // Restarts whenever signUpState emits a value unequal to the previous one, so each change is
    // handled once. A run still in progress is cancelled if a newer state arrives.
    LaunchedEffect(key1 = signUpState) {
        when (val state = signUpState) {
            // Loading sets the loading flag and wipes all three field errors.
            SignUpState.Loading -> {
                isLoading = true
                usernameError = null
                emailError = null
                passwordError = null
            }

            SignUpState.Success -> {
                // The email passed on is the collected value at the moment this branch runs.
                isLoading = false
                onSignUpSuccess(email)
            }

            is SignUpState.FieldError -> {
                // Each error is copied exactly as the state holds it, so a null entry clears that
                // field's message. For example, a null usernameError with a set emailError shows
                // only the email message.
                isLoading = false
                usernameError = state.name
                emailError = state.email
                passwordError = state.password
            }

            is SignUpState.Error -> {
                isLoading = false
                // A general failure shows a short localized toast and leaves the field errors as
                // they were.
                Toast.makeText(context, context.getString(R.string.there_was_an_error), Toast.LENGTH_SHORT).show()
            }

            null -> {}
        }
    }

    // May be null when no soft keyboard controller is available, hence the safe call in the
    // password field's Done action.
    val keyboardController = LocalSoftwareKeyboardController.current

    Box(modifier = Modifier.fillMaxSize()) {
        // matchParentSize sizes the background to the Box after its other content is measured, so
        // the image never enlarges the Box. Crop scales it to cover the whole area and trims the
        // overflow.
        Image(
            painter = painterResource(id = R.drawable.selrevel_login_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize().fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // SpaceBetween spreads the leftover height evenly between this column's children. The logo
        // block sits at the top and the login text group at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(40.dp))

                Image(
                    painter = painterResource(id = R.drawable.ic_selrevel_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.blend_mode_margin_right))
                        .align(Alignment.CenterHorizontally)
                        .width(420.dp)
                        .height(50.dp)
                )
            }
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(R.string.signup),
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = stringResource(R.string.enter_your_username_title),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // The field shows the collected username, so typed text appears only after the
                // write to the view model's flow comes back through collectAsState. Any edit
                // clears all three errors, not just this field's. Next moves focus to the email
                // field.
                SelrevelInputFieldComposable(
                    value = username,
                    onValueChange = {
                        usernameInput = it
                        viewModel?.username?.value = it
                        usernameError = null
                        emailError = null
                        passwordError = null
                    },
                    modifier = Modifier.focusRequester(usernameFocus),
                    label = stringResource(R.string.enter_your_username),
                    leadingIcon = SignUpFieldIcons.username,
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { emailFocus.requestFocus() }),
                    isPassword = false,
                    errorMessage = usernameError
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.enter_your_email_title),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Uses the email keyboard layout. Next moves focus to the password field, and
                // editing clears every error the same way as the username field.
                SelrevelInputFieldComposable(
                    value = email,
                    onValueChange = {
                        emailInput = it
                        viewModel?.email?.value = it
                        usernameError = null
                        emailError = null
                        passwordError = null
                    },
                    modifier = Modifier.focusRequester(emailFocus),
                    label = stringResource(R.string.enter_your_email),
                    leadingIcon = SignUpFieldIcons.email,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = { passwordFocus.requestFocus() }),
                    isPassword = false,
                    errorMessage = emailError
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.create_password_title),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Done hides the soft keyboard rather than calling signUp, so submitting still
                // needs the Next button. Editing clears all three errors like the other fields.
                SelrevelInputFieldComposable(
                    value = password,
                    onValueChange = {
                        passwordInput = it
                        viewModel?.password?.value = it
                        usernameError = null
                        emailError = null
                        passwordError = null
                    },
                    modifier = Modifier.focusRequester(passwordFocus),
                    label = stringResource(R.string.create_password),
                    leadingIcon = SignUpFieldIcons.password,
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    isPassword = true,
                    errorMessage = passwordError
                )
            }
            // Enabled only when all three collected values are non-empty. For example, username
            // "a", email "" and password "x" leave it disabled. The click passes the collected
            // values to signUp and does nothing when the view model is null.
            PrimaryButton(
                text = stringResource(R.string.next),
                onClick = { viewModel?.validateFields(username, email, password) },
                enabled = username.isNotEmpty() && email.isNotEmpty() && password.isNotEmpty(),
                isLoading = isLoading
            )

            Spacer(modifier = Modifier.height(20.dp))
            // The string resource is converted with toAnnotatedString before display. The whole
            // text area is clickable and calls onLoginClick.
            Text(
                text = toAnnotatedString(stringResource(R.string.already_have)),
                modifier = Modifier.clickable { onLoginClick() },
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
            }
        }
    }
}
