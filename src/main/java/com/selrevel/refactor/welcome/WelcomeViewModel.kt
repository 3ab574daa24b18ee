/*
 * Turns a Credential Manager sign-in result into a signed-in Firebase user and reports each
 * outcome to the UI as WelcomeEvent values. A Google ID token credential becomes a Firebase
 * credential, Firebase signs in with it, and a freshly fetched Firebase ID token goes to
 * validateFirebaseToken, which posts the final event. Every event passes through postUIStatus into
 * a shared flow with no replay, so an event emitted while nothing collects is lost. authMethod is
 * read later by validateFirebaseToken for analytics and the social login event.
 */
package com.selrevel.refactor.welcome

import android.util.Log
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.viewModelScope
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.base.BaseViewModel
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.ChatUseCase
import unnamed.StoriesUseCase
import unnamed.SubscribersUseCase
import unnamed.SubscriptionsUseCase
import unnamed.UserUseCase
import unnamed.VoiceRoomServiceUseCase

class WelcomeViewModel(
    val userUseCase: UserUseCase,
    val chatUseCase: ChatUseCase,
    val subscribersUseCase: SubscribersUseCase,
    val subscriptionsUseCase: SubscriptionsUseCase,
    val storiesUseCase: StoriesUseCase,
    val lantaRenServiceUseCase: VoiceRoomServiceUseCase
) : BaseViewModel() {

    val tag = "WELCOME_VM"
    var authMethod = "default"
    private val uiStatusEvents = MutableSharedFlow<WelcomeEvent>(0) // UI events, emitted without replay
    val uiStatus = uiStatusEvents.asSharedFlow() // read-only view of the UI events for observers

    var isProcessing = false

    /**
     * Only a CustomCredential of the Google ID token type goes on to sign in. Both other branches
     * log "sso_fail" to analytics and post the same localized error message.
     */
    fun handleSignIn(result: GetCredentialResponse) {
        val credential = result.credential
        if (credential is CustomCredential) {
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                    // The null second argument is the access token, so the Firebase credential
                    // rests on the ID token alone.
                    val firebaseCredential = GoogleAuthProvider.getCredential(googleIdTokenCredential.idToken, null)
                    Log.d(tag, "handleSignIn: " + googleIdTokenCredential.id)
                    signInWithCredential(firebaseCredential)
                } catch (e: GoogleIdTokenParsingException) {
                    Log.e(tag, "Received an invalid google id token response", e)
                    // The error event is posted only when the parsing exception carries a message.
                    // With a null message the failure is only written to the log.
                    e.message?.let { message ->
                        val error = ApplicationState.instance.getString(R.string.there_was_an_error)
                        postUIStatus(WelcomeEvent.ErrorMessage(error))
                        AnalyticsLogger.logFailure("sso_fail", message, "handleSignIn()")
                    }
                }
            } else {
                val error = ApplicationState.instance.getString(R.string.there_was_an_error)
                Log.e(tag, error)
                AnalyticsLogger.logFailure("sso_fail", error, "handleSignIn()custom")
                postUIStatus(WelcomeEvent.ErrorMessage(error))
            }
        } else {
            val error = ApplicationState.instance.getString(R.string.there_was_an_error)
            AnalyticsLogger.logFailure("sso_fail", error, "handleSignIn()")
            postUIStatus(WelcomeEvent.ErrorMessage(error))
        }
    }

    /**
     * Posts Loading first, then chains two Task callbacks: the Firebase sign-in, then
     * getIdToken(true), which forces a token refresh instead of using a cached one.
     */
    fun signInWithCredential(credential: AuthCredential) {
        postUIStatus(WelcomeEvent.Loading)
        val mAuth = FirebaseAuth.getInstance()
        mAuth.signInWithCredential(credential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d(tag, "signInWithCredential:success")
                // When currentUser or the token is null, no further event follows Loading.
                mAuth.currentUser?.getIdToken(true)?.addOnCompleteListener { task3 ->
                    if (task3.isSuccessful) {
                        val idToken: String? = task3.result.token
                        idToken?.let {
                            Log.d(tag, "getIdToken:success")
                            // The scope is new and not tied to viewModelScope, so validation keeps
                            // running even after the ViewModel is cleared.
                            CoroutineScope(Dispatchers.Main).launch {
                                validateFirebaseToken(idToken)
                            }
                        }
                    } else {
                        Log.e(tag, "getIdToken:fail")
                        postUIStatus(WelcomeEvent.ErrorMessage("An Error Occurred"))
                        AnalyticsLogger.logFailure("sso_fail", "sign in failure", "signInWithCredential")
                    }
                }
            } else {
                // If sign in fails, display a message to the user.
                Log.e(tag, "signInWithCredential:failure", task.exception)
                postUIStatus(WelcomeEvent.ErrorMessage(ApplicationState.instance.getString(R.string.there_was_an_error)))
                Log.e(tag, ApplicationState.instance.getString(R.string.there_was_an_error))
                task.exception?.message?.let {
                    AnalyticsLogger.logFailure(
                        "sso_fail",
                        it,
                        "signInWithCredential"
                    )
                }
            }
        }
    }

    /**
     * Launching on viewModelScope lets the non-suspending Task callbacks post events. Once the
     * ViewModel is cleared, the scope is cancelled and later posts do nothing.
     */
    fun postUIStatus(event: WelcomeEvent) {
        viewModelScope.launch {
            uiStatusEvents.emit(event)
        }
    }
}
