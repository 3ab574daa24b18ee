/*
 * Drives the screens that SettingsActivity's rows open, the way a user would, against a backend
 * holding two accounts with the first one logged in. setUp starts the settings screen. open taps a
 * row by its visible word, checks the intent it started and launches that activity through start,
 * which records the controller in screens so tearDown can destroy every screen before the backend
 * stops. idleUntil pumps the main looper and fails the test if its condition is still false after
 * 10 s. Most checks read either the backend's stored state or Robolectric's record of started
 * activities, toasts and dialogs.
 */
package com.selrevel.refactor.selrevel.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.anim.defaultDuration
import api.endpoints.AuthApi
import app.network.model2.RefreshTokenRequest
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.SwitchCompat
import com.selrevel.R
import com.selrevel.tapWord
import com.selrevel.refactor.accountverify.AccountVerifyActivity
import com.selrevel.refactor.draronia.DraroNiaActivity
import com.selrevel.refactor.emailedit.EmailEditActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.norveza.CategoriesActivity
import com.selrevel.refactor.selrevel.login.LoginActivity
import com.selrevel.refactor.model.repository.selrevel.user.testRetrofit
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.selrevel.username.UpdateUsernameActivity
import com.selrevel.refactor.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn
import java.time.Duration

/** The account screens that Settings' rows open, each row found by its word and tapped as a user does; each screen given an empty or wrong field once. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    private val backend = BackendStandIn().start()
    /**
     * Started in setUp and used as the source of row taps and started intents by open, tap and the
     * row-checking tests.
     */
    private lateinit var settings: SettingsActivity
    /** The screens a test opened: destroyed before the stand-in stops, so that their view models cancel the calls still under way. */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        defaultDuration = 0L // the throttled click keeps its last click in one static, which earlier tests set
        // Bob exists so that follow, like and love records in theCountsAreTheAccountsOwn have a
        // second account to come from.
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        settings = start(SettingsActivity::class.java)
    }

    @After
    fun tearDown() {
        // Screens are torn down newest first, so the settings screen from setUp goes last; the
        // idle that follows runs work posted during destruction while the backend can still
        // answer.
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /**
     * Every activity goes through here, so no screen a test opens is left out of tearDown.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    private fun <T : Activity> open(type: Class<T>, row: () -> Unit): T {
        row()
        // nextStartedActivity removes the intent from Robolectric's queue, so each open or row tap
        // reads the intent its own tap started.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // The idle runs the new screen's first main-thread work, such as posting results of loads
        // already answered, before the test looks at its views.
        return start(type, intent).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Only the settings screen's view tree is searched; taps on an opened screen call tapWord with
     * that screen's decor view.
     */
    private fun tap(word: String) = tapWord(settings.window.decorView, word)

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checks the condition once more after the loop, so a timeout fails the test here instead
        // of in a later, less clear assertion.
        assertTrue(condition())
    }

    /**
     * Idles until no call of the app's to the stand-in is under way, seen twice in a row: OkHttp names the thread that
     * runs an enqueued call after the call's address, and an answer's result, run by the next idle, may send the next.
     */
    private fun idleUntilTheCallsAreAnswered() {
        // Resolving "/" keeps only the backend's scheme, host and port, so thread names for calls
        // to any path on it match this prefix.
        val call = "OkHttp " + backend.baseUrl().toHttpUrl().resolve("/")
        val underWay = {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50) // a call that the idle sent is on its thread by now
            Thread.getAllStackTraces().keys.any { it.name.startsWith(call) }
        }
        // The && evaluates the second check only after the first finds no call; that needs two
        // quiet checks in a row, because an idle can send a follow-up call.
        idleUntil { !underWay() && !underWay() }
    }

    @Test
    fun aNotificationSwitchTurnedOffStaysOffWhenTheScreenIsOpenedAgain() {
        val screen = open(NotificationSettingsActivity::class.java) { tap("Notification settings") }
        val likes = screen.findViewById<SwitchCompat>(R.id.swLikes)
        // The switch becomes checked once the backend's settings have loaded, so the tap below
        // acts on loaded state.
        idleUntil { likes.isChecked }
        tapWord(screen.window.decorView, "Likes")
        // Asserted without idling: the switch flips when its label is tapped, before any answer
        // from the backend.
        assertFalse(likes.isChecked)
        // Waits for the backend itself to store false for likes, so the reopened screen reads the
        // change from the server.
        idleUntil { backend.notificationSetting("ann@example.test", "isLikeEnabled") == false }

        val again = open(NotificationSettingsActivity::class.java) { tap("Notification settings") }
        // Waiting for comments to become checked marks the end of the load; the unchecked likes
        // switch expected below could not tell a finished load from an unfinished one.
        idleUntil { again.findViewById<SwitchCompat>(R.id.swComments).isChecked }
        assertFalse(again.findViewById<SwitchCompat>(R.id.swLikes).isChecked)
    }

    @Test
    fun theUsernameNeedsTheAccountPasswordThenIsTakenOver() {
        val screen = open(UpdateUsernameActivity::class.java) { tap("Change username") }
        screen.findViewById<EditText>(R.id.edit_text_new_username).setText("ann_new")
        val password = screen.findViewById<EditText>(R.id.edit_text_password)
        password.setText("wrong")
        screen.findViewById<View>(R.id.update_button).performClick()
        // Asserted right after the click with no idling, so the wrong password gives this toast
        // before any later result can replace it.
        assertEquals(screen.getString(R.string.passwords_do_not_match), ShadowToast.getTextOfLatestToast())

        password.setText("secret")
        screen.findViewById<View>(R.id.update_button).performClick()
        // Finishing marks a successful update; the toast and the name stored by the backend are
        // checked only after it.
        idleUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.username_updated), ShadowToast.getTextOfLatestToast())
        assertEquals("ann_new", backend.name("ann@example.test"))
    }

    @Test
    fun aMismatchedConfirmationIsFlaggedThenTheEmailChanges() {
        val screen = open(EmailEditActivity::class.java) { tap("Change e-mail") }
        screen.binding.emailInput.setText("ann@new.test")
        screen.binding.confirmEmailInput.setText("ann@other.test")
        screen.binding.codeInput.setText("secret")
        // the button takes one click a second, counted from the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Both idles above advance the looper's clock 1.1 s so each click passes the
        // one-per-second limit the existing comment describes.
        screen.binding.updateEmailButton.performClick()
        // The mismatched confirmation is reported by this error view, which the test reads right
        // after the click.
        assertEquals(View.VISIBLE, screen.binding.editConfirmError.visibility)
        assertEquals(screen.getString(R.string.edit_email_match_error), screen.binding.editConfirmError.text.toString())

        screen.binding.confirmEmailInput.setText("ann@new.test")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        screen.binding.updateEmailButton.performClick()
        // The backend finding the account under its new address with the same name shows the
        // change landed before the dialog is checked.
        idleUntil { backend.name("ann@new.test") == "Ann" }
        idleUntil { screen.alertDialog.isShowing }
    }

    @Test
    fun verificationNeedsEveryFieldThenSendsTheDocumentPhoto() {
        val screen = open(AccountVerifyActivity::class.java) { tap("Verify account") }
        screen.binding.closeIcon.performClick()
        // Submitting with every field empty gives the text_error toast.
        assertEquals(screen.getString(R.string.text_error), ShadowToast.getTextOfLatestToast())

        // With the camera permission granted in advance, the tap goes straight to the capture
        // intent instead of asking for permission.
        shadowOf(screen.application).grantPermissions(android.Manifest.permission.CAMERA)
        tapWord(screen.window.decorView, "Attach a photo")
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The screen chose photoPath before starting the capture; writing bytes there makes the
        // file the camera result points to.
        java.io.File(screen.photoPath!!).writeBytes(byteArrayOf(1, 2, 3))
        // Delivers RESULT_OK for the capture intent, as the camera would, and the message then
        // reads "Change photo".
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        assertEquals("Change photo", screen.binding.messageText.text.toString())

        // The text fields are skipped: the values go straight onto the view model, which the
        // submit reads.
        screen.viewModel.apply { fullName = "Ann Example"; documentType = "passport"; documentNumber = "X123" }
        screen.binding.closeIcon.performClick()
        idleUntil { screen.isFinishing }
        // The backend records one entry per submission, the full name, document type and number
        // joined by "|" with a trailing flag.
        assertEquals(listOf("Ann Example|passport|X123|true"), backend.verifications())
    }

    @Test
    fun howToGetPaidTellsTheStripeWayWithoutPaypalAndMailsSupport() {
        val screen = open(DraroNiaActivity::class.java) { tap("How to get paid") }
        // The first paragraph must equal the how-to-get-paid message resource this screen is
        // expected to show.
        assertEquals(screen.getString(R.string.how_get_paid_messsage_stripe), screen.binding.firstText.text.toString())
        tapWord(screen.window.decorView, "E-mail support")
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent travels inside the chooser's EXTRA_INTENT; single() also fails the test
        // unless exactly one recipient is set.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun thePrivacyRowLoadsItsPageAndAMailLinkLeavesTheWebView() {
        val screen = open(WebViewActivity::class.java) { tap("Privacy policy") }
        // Reaches the WebView as the first child of the content root's first child, so this lookup
        // depends on the screen's layout nesting.
        val web = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        assertEquals("https://app.platform.example/" + screen.getString(R.string.webview_privacypolicy), shadowOf(web).lastLoadedUrl)
        // True means the WebView's client handles the link and the page does not load it; the
        // started activity then carries the same mailto URI.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "mailto:help@company.example"))
        assertEquals("mailto:help@company.example", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun eachRowSaysWhatItOpens() {
        // Each Triple pairs a row's word with the activity it must start and, for web pages, a
        // string the "url" extra must contain; null skips that check.
        val rows = listOf(
            Triple("Interests", CategoriesActivity::class.java, null),
            Triple("Loves and subscriptions", LovesAndSubscriptionsActivity::class.java, null),
            Triple("FAQs", WebViewActivity::class.java, settings.getString(R.string.url_faqs)),
            Triple("Import from Instagram", WebViewActivity::class.java, settings.getString(R.string.webview_import_instagram)),
            Triple("Import from TikTok", WebViewActivity::class.java, settings.getString(R.string.webview_import_tiktok)),
        )
        for ((word, screen, page) in rows) {
            tap(word)
            val intent = shadowOf(settings).nextStartedActivity
            // The row's word is the assertion message, so a failure names the row that opened the
            // wrong screen.
            assertEquals(word, screen.name, intent?.component?.className)
            if (page != null) assertTrue(word, intent.getStringExtra("url")!!.contains(page))
        }
        // Delete account starts no activity; it shows a confirmation dialog, whose message text is
        // checked.
        tap("Delete account")
        assertTrue(settings.alertDialog.isShowing)
        assertEquals(settings.getString(R.string.delete_account_message), settings.alertDialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun theCountsAreTheAccountsOwn() {
        // The first post gets id 1, which the like and the love with the value 5 refer to.
        backend.addPost("ann@example.test", "First light")
        backend.follow("bob@example.test", "ann@example.test")
        backend.likePost("bob@example.test", 1)
        backend.lovePost("bob@example.test", 1, 5)

        // A second SettingsActivity is started because the one from setUp loaded its counts before
        // these records existed.
        val screen = start(SettingsActivity::class.java)
        // statusText is waited on as the sign that the counts arrived; the other fields are read
        // right after without further waiting.
        idleUntil { screen.binding.statusText.text.toString() == "1" }
        assertEquals("1", screen.binding.linkText.text.toString())
        assertEquals("5", screen.binding.dateText.text.toString())
        assertEquals("0", screen.binding.descriptionText.text.toString())
    }

    @Test
    fun logOutClearsTheSessionAndOpensTheLogIn() {
        // A call still under way when the session ends is refused, and TokenAuthenticator's refresh then signs the account
        // in again or, refused, ends the test process (goToLogin's Runtime.exit): the screen's loads are answered first.
        idleUntilTheCallsAreAnswered()
        // Read before logging out, since logging out clears the session this token belongs to.
        val refreshToken = settings.tokenAuthHandler.refreshToken
        tap("Log out")
        // peekNextStartedActivity leaves the intent queued, so the check can repeat on every poll
        // without using the intent up.
        idleUntil { shadowOf(settings).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(settings.tokenAuthHandler.hasLoginToken)
        // the session's refresh token went with it: the stand-in refuses it as a server does
        val refresh = runBlocking { testRetrofit(backend.baseUrl()).create(AuthApi::class.java).refreshToken(RefreshTokenRequest(refreshToken)) }
        // 422 is the status the backend gives for a refresh token that is no longer valid.
        assertEquals(422, refresh.code())
    }
}
