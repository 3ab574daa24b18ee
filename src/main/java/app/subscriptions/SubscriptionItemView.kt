/*
 * Renders one subscription row, inflated from subscription_item_view into a ConstraintLayout,
 * filling avatar, names, an action button and a renewal label from a UserSubscriptionResponse.
 * Assigning userSubscription rebuilds the row's text, button background and date label; assigning
 * handler then wires click listeners from the subscription stored at that moment. The companion
 * create performs the two assignments in that order and adds LinearLayout margins, because setting
 * handler while no subscription is stored leaves both views without click listeners. Subscriptions
 * lacking a user fall back to a price headline and the subscribe-style button background.
 */
package app.subscriptions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Represents a subscription row item.
 *
 */
class SubscriptionItemView(context: Context, attrs : AttributeSet? = null, defStyleAttr : Int = DEFAULT_FLAGS) : ConstraintLayout(context, null, defStyleAttr) {

    // -----------------------------------------------------------------------------
    // MARK: - Private Properties
    // -----------------------------------------------------------------------------

    private val avatarView : ImageView
    private val avatarBadgeView : ImageView
    private val nameView : TextView
    private val usernameView : TextView
    private val unsubscribeButton : TextView
    private val renewLabel : TextView


    // -----------------------------------------------------------------------------
    // MARK: - Public Properties
    // -----------------------------------------------------------------------------

    var userSubscription : UserSubscriptionResponse? = null
        set(value) {
            /* reset */
            unsubscribeButton.text = resources.getString(R.string.available)
            avatarBadgeView.visibility = View.GONE
            // Stays null unless the end date parses, so the labels below fall back to the raw
            // server string.
            var formattedEnd: String? = null

            val attributes = value?.attributes
            val user = attributes?.user
            // The detailed layout needs all three levels; a null value, or a subscription with no
            // attributes or no user, takes the else branch instead.
            if (value != null && attributes != null && user != null) {
                unsubscribeButton.text = resources.getString(R.string.unsubscribe)

                val avatarUrl = user.getAvatarOrNull()
                // Without a URL no load is started, so the avatar keeps whatever it last showed.
                if (avatarUrl != null) {
                    ImageLoader.loadAvatar(avatarView, context, avatarUrl)
                }
                nameView.text = user.attributes.firstName

                usernameView.text = user.attributes.userName

                avatarBadgeView.visibility = View.VISIBLE
            } else {
                // A null value or a product with no price formats the subscription string with
                // "--".
                val price = value?.attributes?.product?.attributes?.price ?: "--"
                nameView.text = context.getString(R.string.subscription, price)
            }

            val platform = value?.attributes?.product?.attributes?.platform

            // Platform "android" gets green; any other or missing platform gets grey when a user
            // is attached, otherwise the subscribe background, so an "ios" subscription with a
            // user is grey.
            val drawable: Drawable? = when(platform) {
                "android" -> ContextCompat.getDrawable(context, R.drawable.background_round_green)
                else -> when {
                    value?.attributes?.user != null -> ContextCompat.getDrawable(context, R.drawable.background_round_grey)
                    else -> ContextCompat.getDrawable(context, R.drawable.background_subscribe)
                }
            }
            unsubscribeButton.background = drawable


            // Without attributes or an end date, renewLabel keeps its previous text.
            value?.attributes?.let {

                it.subscriptionEnd?.let { subscriptionEnd ->
                    try {
                        @SuppressLint("SimpleDateFormat") val simpleDateFormat =
                            SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()
                            )

                        // Parsing expects the yyyy-MM-dd HH:mm:ss pattern; a ParseException is
                        // swallowed below, leaving formattedEnd null.
                        val date = simpleDateFormat.parse(subscriptionEnd)

                        if (date != null) {

                            // Display uses the full month name, two-digit day and four-digit year
                            // in the device locale.
                            @SuppressLint("SimpleDateFormat") val displayFormat =
                                SimpleDateFormat("MMMM dd yyyy", Locale.getDefault())

                            formattedEnd = displayFormat.format(date)

                        }

                    } catch (e: ParseException) {
                    }

                    // Non-renewable subscriptions also switch the button to the unsubscribed text
                    // and grey background, overriding the platform-based drawable chosen above.
                    val label: String = if (it.isRenewable) {
                        resources.getString(R.string.renews_on, formattedEnd ?: subscriptionEnd
                        )
                    } else {
                        unsubscribeButton.text = resources.getString(R.string.unsubscribed)
                        unsubscribeButton.background = ContextCompat.getDrawable(context, R.drawable.background_round_grey)

                        resources.getString(
                            R.string.expires_on, formattedEnd ?: subscriptionEnd)
                    }
                    renewLabel.text = label
                }
            }

            // Stored only after the views are updated; the handler setter reads this stored value
            // to build its click listeners.
            field = value
        }

    var handler : SubscriptionActionListener? = null
        set(value) {
            // Listeners are created only when a subscription is already stored, each given that
            // subscription instance and this view.
            userSubscription?.let {
                unsubscribeButton.setOnClickListener(SubscriptionClickListener(it, this))
                avatarView.setOnClickListener(SubscriptionUserClickListener(it, this))
            }
            field = value
        }


    // -----------------------------------------------------------------------------
    // MARK: - Init
    // -----------------------------------------------------------------------------

    init {
        // Inflation attaches to this layout, so the lookups below find the inflated children; the
        // initializer of userSubscription writes its backing field without running the setter, so
        // no setter touches these views before they are assigned.
        LayoutInflater.from(context).inflate(R.layout.subscription_item_view, this, true)
        avatarView = findViewById(R.id.avatar)
        avatarBadgeView = findViewById(R.id.avatar_badge)
        nameView = findViewById(R.id.name)
        usernameView = findViewById(R.id.username)
        unsubscribeButton = findViewById(R.id.unsubscribe_button)
        renewLabel = findViewById(R.id.renew_label)
    }



    // -----------------------------------------------------------------------------
    // MARK: - Public
    // -----------------------------------------------------------------------------

    companion object {

        fun create(
                context : Context,
                userSubscription: UserSubscriptionResponse,
                unsubscribeHandler : SubscriptionActionListener) : SubscriptionItemView {
            val item = SubscriptionItemView(context)
            item.userSubscription = userSubscription
            item.handler = unsubscribeHandler
            val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, so this is 8 px on every side, not scaled by screen
            // density.
            lp.setMargins(8, 8, 8, 8)
            item.layoutParams = lp
            return item
        }

        /**
         * Zero as defStyleAttr means no default style attribute is applied.
         */
        const val DEFAULT_FLAGS: Int = 0
    }
}
