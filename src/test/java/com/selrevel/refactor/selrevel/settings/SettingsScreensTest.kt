package com.selrevel.refactor.selrevel.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.anim.defaultDuration
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.SwitchCompat
import com.selrevel.R
import com.selrevel.refactor.accountverify.AccountVerifyActivity
import com.selrevel.refactor.draronia.DraroNiaActivity
import com.selrevel.refactor.emailedit.EmailEditActivity
import com.selrevel.refactor.model.repository.selrevel.user.testUserRepository
import com.selrevel.refactor.selrevel.username.UpdateUsernameActivity
import com.selrevel.refactor.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendStandIn
import java.time.Duration

/** The account screens that Settings' rows open, each given an empty or wrong field once. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    private val backend = BackendStandIn().start()
    private lateinit var settings: SettingsActivity

    @Before
    fun setUp() {
        defaultDuration = 0L // the throttled click keeps its last click in one static, which earlier tests set
        backend.addAccount("Ann", "ann@example.test", "secret")
        backend.addAccount("Bob", "bob@example.test", "secret")
        runBlocking { testUserRepository(backend.baseUrl()).login("ann@example.test", "secret") }
        settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun <T : Activity> open(type: Class<T>, row: () -> Unit): T {
        row()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun aNotificationSwitchTurnedOffStaysOffWhenTheScreenIsOpenedAgain() {
        val screen = open(NotificationSettingsActivity::class.java) { settings.onNotificationSettingsClicked() }
        val likes = screen.findViewById<SwitchCompat>(R.id.swLikes)
        idleUntil { likes.isChecked }
        likes.performClick()
        assertFalse(likes.isChecked)
        idleUntil { backend.notificationSetting("ann@example.test", "isLikeEnabled") == false }

        val again = open(NotificationSettingsActivity::class.java) { settings.onNotificationSettingsClicked() }
        idleUntil { again.findViewById<SwitchCompat>(R.id.swComments).isChecked }
        assertFalse(again.findViewById<SwitchCompat>(R.id.swLikes).isChecked)
    }

    @Test
    fun theUsernameNeedsTheAccountPasswordThenIsTakenOver() {
        val screen = open(UpdateUsernameActivity::class.java) { settings.onUpdateUsernameClicked() }
        screen.findViewById<EditText>(R.id.edit_text_new_username).setText("ann_new")
        val password = screen.findViewById<EditText>(R.id.edit_text_password)
        password.setText("wrong")
        screen.findViewById<View>(R.id.update_button).performClick()
        assertEquals(screen.getString(R.string.passwords_do_not_match), ShadowToast.getTextOfLatestToast())

        password.setText("secret")
        screen.findViewById<View>(R.id.update_button).performClick()
        idleUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.username_updated), ShadowToast.getTextOfLatestToast())
        assertEquals("ann_new", backend.name("ann@example.test"))
    }

    @Test
    fun aMismatchedConfirmationIsFlaggedThenTheEmailChanges() {
        val screen = open(EmailEditActivity::class.java) { settings.onEditEmailClicked() }
        screen.binding.emailInput.setText("ann@new.test")
        screen.binding.confirmEmailInput.setText("ann@other.test")
        screen.binding.codeInput.setText("secret")
        // the button takes one click a second, counted from the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        screen.binding.updateEmailButton.performClick()
        assertEquals(View.VISIBLE, screen.binding.editConfirmError.visibility)
        assertEquals(screen.getString(R.string.edit_email_match_error), screen.binding.editConfirmError.text.toString())

        screen.binding.confirmEmailInput.setText("ann@new.test")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        screen.binding.updateEmailButton.performClick()
        idleUntil { backend.name("ann@new.test") == "Ann" }
        idleUntil { screen.alertDialog.isShowing }
    }

    @Test
    fun verificationNeedsEveryFieldThenSendsTheDocumentPhoto() {
        val screen = open(AccountVerifyActivity::class.java) { settings.onVerifyAccountClicked() }
        screen.binding.closeIcon.performClick()
        assertEquals(screen.getString(R.string.text_error), ShadowToast.getTextOfLatestToast())

        shadowOf(screen.application).grantPermissions(android.Manifest.permission.CAMERA)
        screen.binding.messageText.performClick()
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        java.io.File(screen.photoPath!!).writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        assertEquals("Change photo", screen.binding.messageText.text.toString())

        screen.viewModel.apply { fullName = "Ann Example"; documentType = "passport"; documentNumber = "X123" }
        screen.binding.closeIcon.performClick()
        idleUntil { screen.isFinishing }
        assertEquals(listOf("Ann Example|passport|X123|true"), backend.verifications())
    }

    @Test
    fun howToGetPaidTellsTheStripeWayWithoutPaypalAndMailsSupport() {
        val screen = open(DraroNiaActivity::class.java) { settings.onDraroNiaClicked() }
        assertEquals(screen.getString(R.string.how_get_paid_messsage_stripe), screen.binding.firstText.text.toString())
        screen.binding.secondImage.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@company.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun thePrivacyRowLoadsItsPageAndAMailLinkLeavesTheWebView() {
        val screen = open(WebViewActivity::class.java) { settings.onPrivacyPolicyClicked() }
        val web = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as WebView
        assertEquals("https://app.platform.example/" + screen.getString(R.string.webview_privacypolicy), shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "mailto:help@company.example"))
        assertEquals("mailto:help@company.example", shadowOf(screen).nextStartedActivity.dataString)
    }
}
