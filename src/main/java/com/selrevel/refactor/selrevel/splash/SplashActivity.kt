/*
 * Runs the launch screen: it starts the terms and email-verification status checks, passes the
 * launch intent to Firebase Dynamic Links, binds the splash layout and checks whether the active
 * network uses a cellular, Wi-Fi or Ethernet transport. With such a network it goes fullscreen
 * and, on a first install, opens a Play install-referrer connection; without one it shows a
 * confirm dialog instead. Each onStart starts a Branch session with the intent data. The
 * companion's logFirstOpenReferrer turns the referrer's campaign parameters into one analytics
 * event and ends the connection, and goToFeed picks the next screen from the stored user's date of
 * birth and age validity.
 */
package com.selrevel.refactor.selrevel.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ConstraintRootBinding2
import app.dialog.Dialogs
import app.network.prefs.TokenStore
import app.splash.listeners.BranchReferralInitListener
import app.splash.listeners.DynamicLinkFailureListener
import app.splash.listeners.DynamicLinkSuccessListener
import app.splash.listeners.ReferrerCallback
import app.splash.listeners.SplashExitDialogListener
import app.splash.listeners.SplashFinishDialogListener
import app.main.ui.splash.view.SplashViewModel
import com.android.installreferrer.api.InstallReferrerClient
import com.selrevel.R
import com.selrevel.core.models.UserAttributes
import com.selrevel.refactor.accepttermandcond.AcceptTermsAndCondViewModel
import com.selrevel.refactor.ageverification.AgeVerificationActivity
import com.selrevel.refactor.emailverification.EmailVerificationViewModel
import com.selrevel.refactor.welcome.WelcomeActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    // Required fields
    val splashViewModel: SplashViewModel by viewModels()

    /**
     * Both view models are created lazily by viewModels(); the first access in onCreate creates
     * them and starts their status checks.
     */
    val acceptTermsViewModel: AcceptTermsAndCondViewModel by viewModels()
    val emailVerificationViewModel: EmailVerificationViewModel by viewModels()

    /**
     * Filled by Hilt; goToFeed uses it to clear tokens when the stored age is not valid.
     */
    @Inject
    lateinit var tokenAuthHandler: TokenStore

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConstraintRootBinding2

    /** Set once home is opened, so a repeated verification answer does not open it again. */
    @JvmField
    var homeOpened = false

    /** While set, the Branch answer starts nothing. */
    @JvmField
    var redirected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both checks start before the layout is set, so they are already running when the binding
        // attaches.
        acceptTermsViewModel.getStatusToS()
        emailVerificationViewModel.checkEmailValidationStatus()

        // Obtain the FirebaseAnalytics instance.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Listeners registered with the activity are tied to its lifecycle, so they are removed
        // when it stops rather than outliving it.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this, DynamicLinkSuccessListener.INSTANCE)
            .addOnFailureListener(this, DynamicLinkFailureListener.INSTANCE)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // Setting lifecycleOwner lets LiveData bound in the layout update the views while this
        // activity is active.
        binding.setFeedItem(splashViewModel)
        binding.lifecycleOwner = this


        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices skip
        // the request; 1 is the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                1
            )
        }
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns null when there is no active network, which the first branch below treats as
        // offline.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        // Any one of the three transports counts as online and only picks the log line; for
        // example, a network that reports only a Bluetooth or VPN transport falls to else and is
        // treated as offline.
        val isNetworkAvailable = when {
            networkCapabilities == null -> false
            networkCapabilities.hasTransport(TRANSPORT_CELLULAR) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                true
            }
            networkCapabilities.hasTransport(TRANSPORT_WIFI) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                true
            }
            networkCapabilities.hasTransport(TRANSPORT_ETHERNET) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                true
            }
            else -> false
        }

        if (isNetworkAvailable) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            //  Initialize Referrer Client
            if (ApplicationState.instance.preferences.isFirstInstall) {
                // Made only on a first install; ReferrerCallback gets this activity, and
                // logFirstOpenReferrer later reads from this client.
                referrerClient = InstallReferrerClient.newBuilder(this).build()
                referrerClient.startConnection(ReferrerCallback(this))
            }
        } else {
            // Offline, no referrer connection is made and only this dialog is shown; both
            // listeners receive this activity.
            alertDialog = Dialogs.createConfirmDialog(
                this,
                getString(R.string.no_internet_conection),
                getString(R.string.check_connection_and_retry),
                getString(R.string.alert_dialog_ok),
                "",
                listener = SplashFinishDialogListener(this),
                listenerNegative = SplashExitDialogListener(this)
            )
            alertDialog.show()
        }
    }

    /**
     * onStart runs on every return to the foreground, so the Branch session is started again each
     * time; intent.data may be null on a plain launch.
     */
    override fun onStart() {
        super.onStart()

        // Branch init
        Branch.sessionBuilder(this).withCallback(
            BranchReferralInitListener(this)
        ).withData(
            intent.data
        ).init()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Logs the install referrer's campaign parameters as the first-open event
         * and closes the referrer connection.
         */
        @JvmStatic
        @Throws(RemoteException::class)
        fun logFirstOpenReferrer(activity: SplashActivity) {
            // Needs the referrer connection opened in onCreate to be ready; a failure surfaces as
            // the declared RemoteException.
            val response = activity.referrerClient.installReferrer
            Log.d("response - ", response.toString())
            val referrerUrl = response.installReferrer
            Log.d("referrerUrl - ", referrerUrl)
            Log.d(
                "referrerClickTime - ",
                response.referrerClickTimestampSeconds.toString()
            )
            Log.d(
                "appInstallTime - ",
                response.installBeginTimestampSeconds.toString()
            )
            Log.d(
                "instantExperienceLaunch",
                response.googlePlayInstantParam.toString()
            )

            var bundle = Bundle()
            // Prefixing "?" makes the raw referrer a query string so getQueryParameter can read
            // it; for example "utm_source=news&utm_medium=cpc" gives source "news" and medium
            // "cpc".
            val uri: Uri? = Uri.parse("?$referrerUrl")
            if (uri != null) {
                // Each parameter that is present is copied under a shorter key, and absent ones
                // are left out of the bundle.
                val utmSource = uri.getQueryParameter("utm_source")
                if (utmSource != null) {
                    bundle.putString("source", utmSource)
                    Log.d("referral", "utm_source$utmSource")
                }

                val utmMedium = uri.getQueryParameter("utm_medium")
                if (utmMedium != null) {
                    bundle.putString("medium", utmMedium)
                    Log.d("referral", "utm_medium$utmMedium")
                }

                val utmTerm = uri.getQueryParameter("utm_term")
                if (utmTerm != null) {
                    bundle.putString("term", utmTerm)
                    Log.d("referral", "utm_term$utmTerm")
                }

                val utmContent = uri.getQueryParameter("utm_content")
                if (utmContent != null) {
                    bundle.putString("content", utmContent)
                    Log.d("referral", "utm_content$utmContent")
                }

                val utmName = uri.getQueryParameter("utm_campaign")
                if (utmName != null) {
                    bundle.putString("campaign", utmName)
                    Log.d("utm_campaign", "$utmName")
                }

                // The anid parameter is stored as ad_source.
                val adNetworkId = uri.getQueryParameter("anid")
                if (adNetworkId != null) {
                    bundle.putString("ad_source", adNetworkId)
                    Log.d("utm_-anid", "$adNetworkId")
                }
            }

            // The event is logged even when no parameter matched and the bundle is empty.
            Firebase.analytics
                .logEvent("selrevel_first_open", bundle)
            // Closed only after the event is logged, so the referrer is read once per connection.
            activity.referrerClient.endConnection()
        }
    }

    /**
     * Navigates the next screen after splash screen
     */
    fun goToFeed() {
        // Set before the branches, so the age-failure and age-verification paths also count as
        // opened.
        homeOpened = true
        var userAttributes: UserAttributes =
            ApplicationState.instance.preferences.user.attributes
        // With no date of birth the user goes to age verification; with a valid age to the landing
        // screen; otherwise a dialog is shown and the login is cleared.
        if (userAttributes.dob != null) {
            if (userAttributes.isAgeValid) {
                val intent: Intent = Intent(this, LandingContainer::class.java)
                // Passes "SplashActivity" so the landing screen can tell where it was started
                // from.
                intent.putExtra("from", SplashActivity::class.java.simpleName)
                startActivity(intent)
            } else {
                alertDialog = Dialogs.createInfoDialog(
                    this,
                    resources.getString(R.string.alert_age_verification_title),
                    resources.getString(R.string.alert_age_verification_content),
                ) { _, _ ->
                    startActivity(Intent(this, WelcomeActivity::class.java))
                }
                alertDialog.show()
                // Tokens and login data are cleared as soon as the dialog is shown, not when its
                // button is pressed, so dismissing the dialog still leaves the user logged out.
                tokenAuthHandler.clearTokens()
                ApplicationState.instance.preferences.clearLoginData()
            }
        } else {
            startActivity(Intent(this, AgeVerificationActivity::class.java))
        }
    }
}
