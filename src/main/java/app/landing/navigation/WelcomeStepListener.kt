/*
 * Fills the welcome part of the onboarding layout with the stored user name, shows that part and
 * hides the step bubble. It then wires the three welcome buttons to listeners that each get the
 * same LandingScreen. Unlike the step listener in LandingScreen, it leaves onboardingStep
 * untouched.
 */
package app.landing.navigation

import android.view.View
import android.widget.TextView

import com.selrevel.R
import com.selrevel.ui.base.ApplicationState

import me.toptas.fancyshowcase.listener.OnViewInflateListener

class WelcomeStepListener(private val screen: LandingScreen) : OnViewInflateListener {

    override fun onViewInflated(inflateView: View) {
        with(inflateView) {
            val username = ApplicationState.instance.preferences.user.attributes.userName
            // If userName is null, Kotlin's toString yields the text "null", which is what gets
            // shown.
            findViewById<TextView>(R.id.title_username).text = username.toString()
            findViewById<View>(R.id.welcome).visibility = View.VISIBLE
            findViewById<View>(R.id.bubble).visibility = View.GONE
            findViewById<View>(R.id.maybe_later).setOnClickListener(OnboardingReshowListener(screen))
            findViewById<View>(R.id.im_not_interested).setOnClickListener(
                OnboardingFinishListener(screen)
            )
            findViewById<View>(R.id.begin_button).setOnClickListener(
                OnboardingStartListener(screen)
            )
        }
    }
}
