package com.selrevel.refactor.welcome

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.network.prefs.TokenStore
import com.google.firebase.provider.FirebaseInitProvider
import com.selrevel.R
import com.selrevel.refactor.ageverification.AgeVerificationActivity
import com.selrevel.refactor.emailverification.EmailVerificationActivity
import com.selrevel.refactor.welcome.signup.SignUpState
import com.selrevel.refactor.welcome.signup.SignUpViewModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.BackendStandIn

/** The welcome flow's Compose log-in and sign-up screens, opened from the welcome screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelcomeComposeActivityTest {

    private val backend = BackendStandIn().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // the default Firebase app, as its start-up provider makes it on a device (the screens log their views)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrevel.firebaseinitprovider")
    }

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // closes the screens and lets Compose's dispatcher finish its queued work: it is one per process, and a
        // dispatch left on the looper that the next test's reset drops would stall that test's frames
        opened.reversed().forEach { it.pause().stop().destroy() }
        frames()
        backend.stop()
    }

    @Test
    fun logInFromWelcomeGoesOnToAgeVerification() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val activity = openFromWelcome(R.id.activity_welcome_login)
        type(activity, "ann@example.test", "secret")
        click(activity, context.getString(R.string.next))
        // the account has no date of birth yet ("empty"): on to age verification, logged in
        await { shadowOf(activity).nextStartedActivity?.component?.className == AgeVerificationActivity::class.java.name }
        assertTrue(TokenStore(context).hasLoginToken)
    }

    @Test
    fun signUpFromWelcomeCreatesTheAccount() {
        val activity = openFromWelcome(R.id.activity_welcome_get_started)
        type(activity, "bob", "bob@example.test", "secret1")
        click(activity, context.getString(R.string.next))
        await { shadowOf(activity).nextStartedActivity?.component?.className == EmailVerificationActivity::class.java.name }
        assertEquals("bob", backend.name("bob@example.test"))
    }

    @Test
    fun signUpWithABadEmailStaysOnTheForm() {
        val activity = openFromWelcome(R.id.activity_welcome_get_started)
        type(activity, "bob", "bob@", "secret1")
        click(activity, context.getString(R.string.next))
        val viewModel = ViewModelProvider(activity)[SignUpViewModel::class.java]
        await { viewModel.signUpState.value != null }
        assertEquals(SignUpState.FieldError(email = context.getString(R.string.invalid_email_message)), viewModel.signUpState.value)
        assertEquals(null, backend.name("bob@example.test"))
    }

    @Test
    fun forgotPasswordFromLogInSendsTheResetMail() {
        backend.addAccount("Ann", "ann@example.test", "secret")
        val activity = openFromWelcome(R.id.activity_welcome_login)
        click(activity, context.getString(R.string.forgot_password))
        type(activity, "ann@example.test")
        click(activity, context.getString(R.string.forgot_password_send))
        await { backend.resetMails() == listOf("ann@example.test") }
        // the result dialog's OK leads back to log in
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog(), context.getString(R.string.selrevel_ok))
        assertTrue(nodes(activity).any { texts(it).contains(context.getString(R.string.log_in)) })
    }

    /** Opens the welcome screen, taps one of its buttons and opens the screen it starts. */
    private fun openFromWelcome(buttonId: Int): WelcomeComposeActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().also { opened += it }.get()
        welcome.findViewById<View>(buttonId).performClick()
        val intent: Intent = shadowOf(welcome).nextStartedActivity
        assertEquals(WelcomeComposeActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(WelcomeComposeActivity::class.java, intent).setup().also { opened += it }.get()
        frames()
        return activity
    }

    /** Types the values into the screen's text fields, top to bottom. */
    private fun type(activity: Activity, vararg values: String) {
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals(values.size, fields.size)
        fields.zip(values).forEach { (field, value) ->
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            frames()
        }
    }

    /** Clicks the clickable node that holds the text. */
    private fun click(activity: Activity, text: String) = click(activity.window, text)

    private fun click(dialog: Dialog, text: String) = click(dialog.window!!, text)

    private fun click(window: Window, text: String) {
        val button = {
            nodes(window).first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (listOf(node) + node.children).any { texts(it).contains(text) }
            }
        }
        // the button is enabled once the typed values have recomposed the screen
        await { button().config.getOrNull(SemanticsProperties.Disabled) == null }
        val fields = nodes(window).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue("\"$text\" stays disabled; fields: $fields", button().config.getOrNull(SemanticsProperties.Disabled) == null)
        button().config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun nodes(activity: Activity) = nodes(activity.window)

    /** The semantics nodes of the window's Compose content. */
    private fun nodes(window: Window): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val root = find(window.decorView)!!
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /** Runs the main looper's tasks for 100 ms of its clock (Compose's frames come from the Choreographer on it). */
    private fun frames() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + 100
        var tasks = 0
        // task by task: idleFor would not come back while a popup polls its position on every frame
        while (SystemClock.uptimeMillis() < end && tasks++ < 2000) {
            looper.runOneTask()
        }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            frames()
            Thread.sleep(20)
        }
    }
}
