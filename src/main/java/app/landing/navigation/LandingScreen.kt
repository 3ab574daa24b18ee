/*
 * Drives the landing screen's data-bound layout through LandingNavBinding and implements
 * LandingStore on top of it. The header binding holds the loves count and its formatted title, the
 * bottom navigation gets a notifications badge and a Glide-loaded avatar as the profile icon, and
 * the view model and handlers are stored as binding variables. showOnboarding builds
 * FancyShowCaseView steps whose inflate listener advances the shared onboardingStep counter, so
 * each inflated showcase fills the same custom layout with the next of eight steps. Step 8 reaches
 * the callback stored by setRetryCallback through the binding. Every method goes through
 * getBinding(), so the layout must be bound first.
 */
package app.landing.navigation

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.View
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import app.databinding.LandingNavBinding
import app.deeplink.createCircularBitmap
import app.di2.AccountViewModel
import app.di2.BaseBindingView
import app.landing.LandingStore

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selrevel.R
import com.selrevel.ui.landing.viewmodel.LandingViewModel
import com.selrevel.ui.utils.NumericConversionUtils
import com.selrevel.utils.GlideFixer

import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.internal.AndroidProperties
import me.toptas.fancyshowcase.internal.FocusedView
import me.toptas.fancyshowcase.internal.Properties
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class LandingScreen(
    @JvmField val activity: AppCompatActivity,
    @JvmField val container: app.landing.LandingScreen,
    private val requestManager: RequestManager
): BaseBindingView<LandingNavBinding>(R.layout.activity_landing), LandingStore {

    /**
     * Shared by every showcase built by showOnboarding and incremented before the step is chosen,
     * so the first inflation shows step 1. Nothing here resets it, and a value past 8 matches no
     * branch: the layout keeps its own texts, while the close, not_interested and later listeners
     * are still attached.
     */
    var onboardingStep = 0
    @JvmField var fancyShowCaseWelcome: FancyShowCaseView? = null
    @JvmField var fancyShow: FancyShowCaseQueue? = null

    /**
     * Subtracts from the header's badge count, but reformats the title only when the count is
     * known and the result stays at or above zero. Example: count 5 and amount 3 give a title
     * formatted from 2 and a count of 2; count 2 and amount 3 leave the title as it was but still
     * set the count to -1.
     */
    override fun subtractLovesCount(amount: Int) {
        val header = getBinding().headerBinding
        if (header.badgeCount != null && header.badgeCount!! - amount >= 0) {
            header.title = NumericConversionUtils.formatCount(
                (header.badgeCount!! - amount).toLong(),
                NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE
            )
        }
        // Runs whatever the check above decided; a null count stays null through the safe call.
        header.badgeCount = header.badgeCount?.minus(amount)
    }

    override fun showNotificationsBadge(count: Int) {
        // getOrCreateBadge hands back the same badge on later calls, so only its visibility and
        // number change here.
        val badge = getBinding().bottomNavigation.getOrCreateBadge(R.id.navigation_notifications)
        badge.maxCharacterCount = 3
        // Zero or a negative count hides the badge without resetting its stored number.
        if (count > 0) {
            badge.isVisible = true
            badge.number = count
        } else {
            badge.isVisible = false
        }
    }

    /**
     * Loads imageLink as the profile tab icon, built as a two-state drawable; withBorder is passed
     * to both states.
     */
    override fun showSocialButton(imageLink : String, isChecked: Boolean, withBorder: Boolean) {

        val displayMetrics = activity.resources.displayMetrics

        //set bitmap as icon for profile menu
        val bottomMenu = getBinding().bottomNavigation.getChildAt(0)
        // Reaches the item view by position, taking the menu view's child at index 4 as the
        // profile item. The menu must have at least five items, otherwise getChildAt returns null
        // and the findViewById call throws. A missing R.id.icon child only makes the null-safe
        // resize below do nothing.
        val bottomNavigationItemView = (bottomMenu as ViewGroup).getChildAt(4)
        val icon = bottomNavigationItemView.findViewById<View>(R.id.icon)

        // 36 dp is converted to pixels and truncated by toInt; at a density of 3.0 this gives 108
        // px, used for both height and width.
        icon?.layoutParams?.height =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, displayMetrics).toInt()
        icon?.layoutParams?.width =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, displayMetrics).toInt()

        // Only onResourceReady below sets the icon, so the placeholder and error drawables never
        // reach the menu item, and a failed load leaves the previous icon in place.
        val requestBuilder = requestManager.asBitmap().load(imageLink)
            .apply(
                RequestOptions().transform(GlideFixer(activity, 300, 26, "#F6F6F6", 0))
                    .placeholder(R.drawable.image_placeholder)
            )
            .error(R.drawable.image_placeholder)

        // A fixed 300x300 request size means Glide does not wait for a view to be measured. Glide
        // delivers onResourceReady on the main thread, where the menu may be changed.
        val baseTarget = object : CustomTarget<Bitmap>(300, 300) {

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // Looked up by menu id here, unlike the positional lookup used for the resize
                // above.
                val navigationMenuItem = getBinding().bottomNavigation.menu.findItem(R.id.navigation_profile)
                // StateListDrawable uses the first added state set that matches the item's current
                // state, so the unchecked set is tried before the checked one. The two bitmaps
                // differ only in the radius argument, 0 versus 18.
                val drawable = StateListDrawable()

                // Unchecked state: the circular avatar with the green border when withBorder is set.
                drawable.addState(
                    intArrayOf(-android.R.attr.state_checked),
                    BitmapDrawable(
                        activity.resources,
                        resource.createCircularBitmap(
                            radius = 0f,
                            online = Color.BLACK,
                            colorId = activity.getColor(
                                R.color.color_success_green
                            ),
                            borderWidth = 9f,
                            hasBorder = withBorder,
                            isDrawOnline = false
                        )
                    )
                )
                // Checked state: the same avatar; isChecked changes nothing in the drawing.
                drawable.addState(
                    intArrayOf(android.R.attr.state_checked),
                    BitmapDrawable(
                        activity.resources,
                        resource.createCircularBitmap(
                            radius = 18f,
                            online = Color.BLACK,
                            colorId = activity.getColor(
                                R.color.color_success_green
                            ),
                            borderWidth = 9f,
                            isDrawOnline = false,
                            hasBorder = withBorder
                        )
                    )
                )
                // Replaces the icon on each completed load; a later call to showSocialButton
                // starts a new request that overwrites it again.
                navigationMenuItem.icon = drawable
            }

            // Nothing is released: the icon set above stays on the menu item when Glide clears the
            // target.
            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        // Starts the asynchronous load, so this method returns before the icon changes.
        requestBuilder.into(baseTarget)

    }

    /**
     * Builds, but does not show, one showcase that focuses view, with radius as the focus circle's
     * size factor; the caller decides when to show or queue it. Its content depends on how many
     * showcases have already been inflated, not on which view is focused.
     */
    fun showOnboarding(view: View, radius: Double) : FancyShowCaseView {

        // Define animations
        val enterAnim = AnimationUtils.loadAnimation(activity, R.anim.onboarding_in)
        val exitAnim = AnimationUtils.loadAnimation(activity, R.anim.onboarding_out)
        val backgroundColor = activity.getColor(R.color.transparent_black_60)

        val config = Properties()
        // Animations live in a separate AndroidProperties object that is passed to the constructor
        // alongside config. Setting them inside config.apply does not place them in config.
        val animationConfig = AndroidProperties()
        config.apply {
            focusedView = FocusedView(view)

            animationConfig.apply {
                enterAnimation = enterAnim
                exitAnimation = exitAnim
            }

            // Any touch closes the showcase, and the focus circle is not animated.
            closeOnTouch = true
            focusAnimationEnabled = false
            focusCircleRadiusFactor = radius
            // The this. prefix is needed because the local val of the same name shadows the
            // Properties field; without it the line would try to reassign the local.
            this.backgroundColor = backgroundColor

            // Runs on each inflation of customViewRes. It hides the welcome part, shows the
            // bubble, fills the step's texts, marks the step's dot opaque, re-anchors the bubble
            // and then attaches the button listeners.
            viewInflateListener = object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    // Layout params of the bubble inside its ConstraintLayout. Each step moves the
                    // bubble by changing these constraints, and the requestLayout call in that
                    // branch applies them.
                    val parent = view.findViewById<View>(R.id.bubble).layoutParams as ConstraintLayout.LayoutParams
                    // each inflation shows the next onboarding step
                    onboardingStep++

                    view.findViewById<View>(R.id.welcome).visibility = View.GONE
                    view.findViewById<View>(R.id.bubble).visibility = View.VISIBLE

                    // Steps 1 to 4 change only the horizontal anchor; steps 5 to 8 also set
                    // topToTop to the same placeholder and hide title_space. Example: the third
                    // inflation gives step 3, which anchors the bubble to placeholder_loves and
                    // hides dots_space.
                    when(onboardingStep){
                        1 -> {
                            view.findViewById<TextView>(R.id.title).text =
                                activity.getString(R.string.onboarding_misabex)

                            view.findViewById<TextView>(R.id.description).text =
                                activity.getString(R.string.onboarding_misabex_description)

                            view.findViewById<ImageView>(R.id.dot_step_1).alpha = 1.0f

                            // Anchors the bubble's start edge to a guideline; steps 1 and 2 use
                            // guidelines, and later steps use placeholder image views.
                            parent.startToStart = view.findViewById<Guideline>(R.id.guideline_initial).id
                            view.findViewById<View>(R.id.bubble).requestLayout()
                        }
                        2 ->{
                            view.findViewById<TextView>(R.id.title).text =
                                activity.getString(R.string.onboarding_dv)

                            view.findViewById<TextView>(R.id.description).text =
                                activity.getString(R.string.onboarding_dv_description)

                            view.findViewById<ImageView>(R.id.dot_step_2).alpha = 1.0f

                            parent.startToStart = view.findViewById<Guideline>(R.id.guideline_dv).id
                            view.findViewById<View>(R.id.bubble).requestLayout()
                        }
                        3 ->{
                            view.findViewById<TextView>(R.id.title).text =
                                activity.getString(R.string.onboarding_loves)

                            view.findViewById<TextView>(R.id.description).text =
                                activity.getString(R.string.onboarding_loves_description)

                            view.findViewById<ImageView>(R.id.dot_step_3).alpha = 1.0f
                            view.findViewById<View>(R.id.dots_space).visibility = View.GONE

                            parent.startToStart = view.findViewById<ImageView>(R.id.placeholder_loves).id
                            view.findViewById<View>(R.id.bubble).requestLayout()
                            // The background uses the up-right image in steps 3 and 4, the
                            // bottom-right image in steps 5 and 6, and the bottom-middle image in
                            // steps 7 and 8.
                            view.findViewById<ImageView>(R.id.background).setImageResource(R.drawable.ic_onboard_up_right)
                        }
                        4 ->{
                            view.findViewById<TextView>(R.id.title).text =
                                activity.getString(R.string.onboarding_dm)

                            view.findViewById<TextView>(R.id.description).text =
                                activity.getString(R.string.onboarding_dm_description)

                            view.findViewById<ImageView>(R.id.dot_step_4).alpha = 1.0f

                            parent.startToStart = view.findViewById<ImageView>(R.id.placeholder_dm).id

                            view.findViewById<View>(R.id.bubble).requestLayout()
                            view.findViewById<ImageView>(R.id.background).setImageResource(R.drawable.ic_onboard_up_right)
                        }
                        5 ->{
                            view.findViewById<TextView>(R.id.title).text =
                                activity.getString(R.string.onboarding_profile)

                            view.findViewById<TextView>(R.id.description).text =
                                activity.getString(R.string.onboarding_profile_description)

                            view.findViewById<ImageView>(R.id.dot_step_5).alpha = 1.0f

                            view.findViewById<View>(R.id.title_space).visibility = View.GONE

                            parent.startToStart = view.findViewById<ImageView>(R.id.placeholder_profile).id
                            parent.topToTop = view.findViewById<ImageView>(R.id.placeholder_profile).id
                            view.findViewById<View>(R.id.bubble).requestLayout()
                            view.findViewById<ImageView>(R.id.background).setImageResource(R.drawable.ic_onboard_bottom_right)
                        }
                        6 ->{
                            view.findViewById<TextView>(R.id.title).text =
                                activity.getString(R.string.onboarding_revenue)

                            view.findViewById<TextView>(R.id.description).text =
                                activity.getString(R.string.onboarding_revenue_description)

                            view.findViewById<ImageView>(R.id.dot_step_6).alpha = 1.0f

                            view.findViewById<View>(R.id.title_space).visibility = View.GONE
                            parent.startToStart = view.findViewById<ImageView>(R.id.placeholder_revenue).id
                            parent.topToTop = view.findViewById<ImageView>(R.id.placeholder_revenue).id
                            view.findViewById<View>(R.id.bubble).requestLayout()
                            view.findViewById<ImageView>(R.id.background).setImageResource(R.drawable.ic_onboard_bottom_right)
                        }
                        7 ->{
                            view.findViewById<TextView>(R.id.title).text =
                                activity.getString(R.string.onboarding_create)

                            view.findViewById<TextView>(R.id.description).text =
                                activity.getString(R.string.onboarding_create_description)

                            view.findViewById<ImageView>(R.id.dot_step_7).alpha = 1.0f

                            view.findViewById<View>(R.id.title_space).visibility = View.GONE
                            parent.startToStart = view.findViewById<ImageView>(R.id.placeholder_create).id
                            parent.topToTop = view.findViewById<ImageView>(R.id.placeholder_create).id
                            view.findViewById<View>(R.id.bubble).requestLayout()
                            view.findViewById<ImageView>(R.id.background).setImageResource(R.drawable.ic_onboard_botton_middle)
                        }
                        8 ->{
                            view.findViewById<TextView>(R.id.title).text =
                                activity.getString(R.string.onboarding_discover)

                            view.findViewById<TextView>(R.id.description).text =
                                activity.getString(R.string.onboarding_discover_description)

                            // Only the last step relabels the next button and gives it a click
                            // listener below; earlier steps attach no listener to next here.
                            view.findViewById<TextView>(R.id.next).text =
                                activity.getString(R.string.onboarding_got_it)

                            view.findViewById<ImageView>(R.id.dot_step_8).alpha = 1.0f

                            view.findViewById<View>(R.id.title_space).visibility = View.GONE

                            // Calls onRetry on the callback stored by setRetryCallback; if none
                            // was stored, the safe call does nothing.
                            getBinding().voiceCommandModel?.onRetry()

                            parent.startToStart = view.findViewById<ImageView>(R.id.placeholder_discover).id
                            parent.topToTop = view.findViewById<ImageView>(R.id.placeholder_discover).id
                            view.findViewById<View>(R.id.bubble).requestLayout()
                            view.findViewById<ImageView>(R.id.background).setImageResource(R.drawable.ic_onboard_botton_middle)

                            view.findViewById<View>(R.id.next).setOnClickListener(
                                OnboardingSkipListener(this@LandingScreen)
                            )
                        }
                    }

                    // Attached after the when for every step, including a step number that matches
                    // no branch. OnboardingStepClickListener is the only one of these given the
                    // inflated view.
                    view.findViewById<View>(R.id.close).setOnClickListener(OnboardingStepClickListener(view, this@LandingScreen))

                    view.findViewById<View>(R.id.not_interested).setOnClickListener(OnboardingNextListener(this@LandingScreen))

                    view.findViewById<View>(R.id.later).setOnClickListener(
                        OnboardingDismissListener(this@LandingScreen)
                    )
                }
            }

            // One layout holds both the welcome part and the step bubble, and the listener above
            // shows only the bubble.
            customViewRes = R.layout.onboard_initial
        }

        return FancyShowCaseView(activity, config, animationConfig)
    }

    /**
     * view must not be null, and the bind result is forced non-null; either null throws
     * NullPointerException.
     */
    override fun bindInflatedView(view: View?): LandingNavBinding {
        return DataBindingUtil.bind(view!!)!!
    }

    /**
     * Replaces the layout's view model variable, so binding expressions that read it are evaluated
     * against the new state.
     */
    override fun renderState(state: LandingViewModel) {
        getBinding().setLandingViewModel(state)
    }

    /**
     * Sets the count and the title together, so a later subtraction in subtractLovesCount starts
     * from this value.
     */
    override fun setLovesCount(count: Int) {
        getBinding().run {
            headerBinding.badgeCount = count
            headerBinding.title = NumericConversionUtils.formatCount(
                count.toLong(),
                NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE
            )
        }
    }

    override fun bindListener(eventHandler: AccountViewModel) {
        // The handler is only stored as a binding variable; the layout's expressions decide which
        // events reach it.
        getBinding().accountViewModel = eventHandler
    }

    override fun setRetryCallback(eventHandler: LandingStore.OnboardingCallback?) {
        // Stored in the getBinding(). Step 8 of onboarding calls onRetry on it.
        getBinding().voiceCommandModel = eventHandler
    }
}
