/*
 * Draws the welcome screen (background image, logo, tagline, two filled buttons, an "or" divider
 * and two text buttons) and turns view model events into calls to the caller's lambdas. Two
 * effects keyed on Unit run once each time the composable enters composition. The first logs the
 * screen view. The second collects the view model's uiStatus flow and maps each event to a
 * callback. The remembered isLoading flag links the two halves: the Loading event sets it, every
 * other event clears it, and it disables all four buttons and drives the centred LoadingIndicator.
 */
package com.selrevel.refactor.welcome

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selrevel.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.uxcam.UXCam
import unnamed.AppLogger
import unnamed.LoadingIndicator
import unnamed.TextActionButton

/**
 * The default viewModel() comes from the nearest ViewModelStoreOwner, so screens sharing that
 * owner get the same instance. launchSocialLogin receives the two strings carried by a SocialLogin
 * event, in that order.
 */
@Composable
fun WelcomeComposable(
    viewModelItem: WelcomeViewModel = viewModel(),
    launchSocialLogin: (String, String) -> Unit,
    navigateToLogin: () -> Unit,
    navigateToSignUp: () -> Unit,
    onDismiss: () -> Unit,
    onErrorDismiss: () -> Unit,
    onProcessComplete: () -> Unit,
    onMainActivity: () -> Unit,
) {
    val context = LocalContext.current
    // This is null when the composition context is not itself an Activity, and it is passed to
    // primarySignIn as it is.
    val activity = context as? Activity
    // The remembered flag survives recomposition but resets to false whenever the composable
    // re-enters composition.
    val isLoading = remember { mutableStateOf(false) }

    // Log screen view once when composable is first shown
    LaunchedEffect(Unit) {
        // The same screen name goes to Firebase Analytics, UXCam and AppLogger, so all three must
        // stay in step if it changes.
        val analytics = Firebase.analytics
        val bundle = Bundle()
        bundle.putString("screen_name", "welcome_screen")
        analytics.logEvent("screen_view", bundle)
        UXCam.tagScreenName("welcome_screen")
        AppLogger.log("Viewed: " + "welcome_screen")
    }

    // This is a local function, so the event collector below can change the flag.
    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    // Reacts to the view model's one-off events until the composable leaves the composition
    LaunchedEffect(Unit) {
        // If uiStatus is null, the safe call skips collect and the effect ends at once, so no
        // event is ever handled and the loading flag never changes.
        viewModelItem.uiStatus?.collect { event ->
            when (event) {
                is WelcomeEvent.LoginSuccess -> {
                    // Every event except Loading clears the flag before its callback runs, so the
                    // buttons re-enable even if the callback does not leave the screen.
                    setLoading(false)
                    onMainActivity()
                }
                is WelcomeEvent.SocialLogin -> {
                    setLoading(false)
                    launchSocialLogin(event.first, event.second)
                }
                is WelcomeEvent.ErrorMessage -> {
                    setLoading(false)
                    // The toast uses the composition's context, which is the same one captured
                    // above.
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
                is WelcomeEvent.Dismissed -> {
                    setLoading(false)
                    onDismiss()
                }
                // Idle, not Dismissed, is the event that triggers onProcessComplete. Cancelled,
                // not ErrorMessage, triggers onErrorDismiss.
                WelcomeEvent.Idle -> {
                    setLoading(false)
                    onProcessComplete()
                }
                WelcomeEvent.Cancelled -> {
                    setLoading(false)
                    onErrorDismiss()
                }
                WelcomeEvent.Loading -> {
                    // Loading is the only event that sets the flag. While it is set, all four
                    // buttons are disabled and the indicator is shown.
                    setLoading(true)
                }
            }
        }
    }

    // Children of a Box draw in order, so the background image is at the bottom and the loading
    // indicator, added last, sits on top of everything.
    Box(modifier = Modifier.fillMaxSize()) {
        // matchParentSize sizes the image to the Box without affecting how the Box is measured,
        // and Crop fills that area while keeping the image's proportions.
        Image(
            painter = painterResource(id = R.drawable.ic_bg),
            contentDescription = null,
            modifier = Modifier.matchParentSize().fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both the logo and the tagline build on this one modifier. Each gets the shared
            // horizontal padding and centring, then appends its own size or top padding.
            val headerModifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.blend_mode_margin_right))
                .align(Alignment.CenterHorizontally)
            val titleTopPadding = dimensionResource(id = R.dimen.btn_padding_left)

            Spacer(modifier = Modifier.height(90.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_selrevel_logo_32_32),
                contentDescription = null,
                modifier = headerModifier.width(85.dp).height(85.dp)
            )
            Spacer(modifier = Modifier.height(18.dp))
            // The top padding from titleTopPadding adds to the 18 dp spacer above, so the real gap
            // is their sum.
            Text(
                text = stringResource(id = R.string.be_you_lema),
                modifier = headerModifier.padding(top = titleTopPadding),
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 28.sp,
                    lineHeight = 25.2.sp,
                    fontFamily = FontFamily(Font(R.font.sfprodisplaybold)),
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                )
            )
            Spacer(modifier = Modifier.height(95.dp))

            // The enabled state depends on isLoading, so taps are ignored until the view model
            // sends an event other than Loading.
            Button(
                onClick = { primarySignIn(viewModelItem, activity) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = !isLoading.value,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                )
            ) {
                Text(stringResource(id = R.string.welcome_login))
            }

            Spacer(modifier = Modifier.height(16.dp))

            // This button passes the context rather than the activity, so it still has a non-null
            // argument when the context is not an Activity.
            Button(
                onClick = { secondarySignIn(viewModelItem, context) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = !isLoading.value,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                )
            ) {
                Text(stringResource(id = R.string.welcome_sign_up))
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both dividers take weight 1f and so split the width left over by the text
                // equally, which keeps the "or" label centred.
                Divider(modifier = Modifier.weight(1f), color = Color.White)
                Text(
                    stringResource(id = R.string.welcome_or),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = Color.White
                )
                Divider(modifier = Modifier.weight(1f), color = Color.White)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The text buttons call the navigation lambdas directly instead of going through the
            // view model, so they raise no events. They are still disabled while loading.
            TextActionButton(
                text = stringResource(id = R.string.welcome_login),
                fontSize = 14.sp,
                onClick = { navigateToLogin() },
                icon = { },
                enabled = !isLoading.value
            )
            Spacer(modifier = Modifier.height(16.dp))
            TextActionButton(
                text = stringResource(id = R.string.welcome_sign_up),
                fontSize = 14.sp,
                onClick = { navigateToSignUp() },
                icon = { },
                enabled = !isLoading.value
            )
        }

        // The indicator takes the current flag value and is centred over the whole Box rather than
        // the Column.
        LoadingIndicator(isLoading.value, Modifier.align(Alignment.Center))
    }
}
