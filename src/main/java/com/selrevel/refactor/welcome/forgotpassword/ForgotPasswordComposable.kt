/*
 * Renders the forgot-password screen and turns the view model's UI state into local screen state.
 * The typed email lives in local Compose state, and the send button passes it to
 * sendForgotPasswordEMail. The result comes back through uiState, and an effect maps it onto the
 * sending flag, the field error and the result dialog. Confirming the dialog closes it and calls
 * onBackClick. A one-time effect logs the screen view to analytics, UXCam and the breadcrumb log
 * on first composition.
 */
package com.selrevel.refactor.welcome.forgotpassword

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selrevel.R
import com.selrevel.refactor.welcome.composablecomponents.SelrevelInputFieldComposable
import com.uxcam.UXCam
import app.analytics.getFirebaseAnalytics
import app.singleton.Holder
import unnamed.ForgotPasswordDialog
import unnamed.HelpNavigator
import unnamed.Logger
import unnamed.PrimaryButton

/**
 * The default view model is scoped to the nearest ViewModelStoreOwner and throws if none is
 * provided. Passing null instead leaves uiState empty and makes the send button do nothing.
 */
@Composable
fun ForgotPasswordComposable(
    onBackClick: () -> Unit,
    viewModel: ForgotPasswordViewModel? = viewModel(
        viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    ),
) {
    // Captured here because the help click lambda runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    // Used when no view model is available to provide a state flow
    val defaultUiState = remember { mutableStateOf<ForgotPasswordUIState?>(null) }
    // With a view model, uiState follows its StateFlow. Without one, it reads the remembered
    // holder that always stays null, so the state effect never acts.
    val uiState by viewModel?.uiState?.collectAsState() ?: defaultUiState
    // May be null when no software keyboard controller is available, hence the safe call in
    // onDone.
    val keyboardController = LocalSoftwareKeyboardController.current

    // This screen-local state lasts across recompositions but not across configuration changes,
    // because it uses remember rather than rememberSaveable.
    var email by remember { mutableStateOf("") }
    var emailError by remember { mutableStateOf<String?>(null) }
    var showDialog by remember { mutableStateOf(false) }
    // Drives the button's loading indicator; only the uiState effect below changes it.
    var isSending by remember { mutableStateOf(false) }

    // Keyed on Unit so the screen-view logging runs once when the composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        val screenName = "forgot_password_screen"
        val analytics = Holder.getFirebaseAnalytics()
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        analytics.logEvent("screen_view", bundle)
        UXCam.tagScreenName(screenName)
        Logger.log("Viewed: $screenName")
    }

    // Runs again only when uiState changes to a new value. Error and Success both stop the spinner
    // and open the same dialog. Loading starts the spinner and clears any earlier field error.
    // ValidationError only sets the text shown under the field.
    LaunchedEffect(uiState) {
        val state = uiState
        if (state != null) {
            when (state) {
                is ForgotPasswordUIState.Error -> {
                    isSending = false
                    showDialog = true
                }

                ForgotPasswordUIState.Loading -> {
                    isSending = true
                    emailError = null
                }

                ForgotPasswordUIState.Success -> {
                    isSending = false
                    showDialog = true
                }

                is ForgotPasswordUIState.ValidationError -> {
                    emailError = (uiState as ForgotPasswordUIState.ValidationError).message
                }
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // matchParentSize sizes the image to the Box that the column defines, and Crop fills that
        // area without distortion.
        Image(
            painter = painterResource(R.drawable.selrevel_login_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize().fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Centres the whole form vertically; the fixed spacers further down set the gaps between
        // its groups.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_selrevel_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.blend_mode_margin_right))
                        .align(Alignment.CenterHorizontally)
                        .width(420.dp)
                        .height(34.dp)
                )

                Text(
                    text = stringResource(R.string.forgot_password_title),
                    modifier = Modifier.padding(top = 26.dp, bottom = 44.dp),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Text(
                text = stringResource(R.string.forgot_password_description),
                modifier = Modifier
                    .padding(bottom = 54.dp)
                    .align(Alignment.CenterHorizontally),
                color = colorResource(R.color.color_grey_100),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            Column(
                modifier = Modifier.padding(bottom = 20.dp)
            ) {
                Text(
                    text = stringResource(R.string.enter_your_email_title),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // Typing clears emailError, so a validation message disappears as soon as the user
                // edits the address.
                SelrevelInputFieldComposable(
                    value = email,
                    onValueChange = { newValue ->
                        email = newValue
                        emailError = null
                    },
                    label = stringResource(R.string.enter_your_email),
                    leadingIcon = { Icon(Icons.Default.Email, contentDescription = null) },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                    errorMessage = emailError,
                )
            }

            Spacer(modifier = Modifier.height(58.dp))
            // Enabled for any non-empty text, because no format check is made here. The click does
            // nothing when viewModel is null.
            PrimaryButton(
                text = stringResource(R.string.forgot_password_send),
                onClick = { viewModel?.sendForgotPasswordEMail(email) },
                enabled = email.isNotEmpty(),
                isLoading = isSending,
            )

            Spacer(modifier = Modifier.height(120.dp))
            Text(
                text = stringResource(R.string.email_verification_screen_help),
                modifier = Modifier
                    .clickable {
                        // Opens help with the context captured at the top of the composable.
                        HelpNavigator.openHelp(context)
                    },
                color = Color.White,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )

            // The dialog shows the same title and text after both success and error. Only confirm
            // closes it, which also leaves the screen through onBackClick; onDismiss does nothing
            // here.
            if (showDialog) {
                ForgotPasswordDialog(
                    title = stringResource(R.string.forgot_password_dialog_title),
                    description = stringResource(R.string.forgot_password_dialog_description),
                    confirmText = stringResource(R.string.selrevel_ok),
                    dismissText = null,
                    onConfirm = {
                        showDialog = false
                        onBackClick()
                    },
                    onDismiss = {}
                )
            }
        }
    }
}
