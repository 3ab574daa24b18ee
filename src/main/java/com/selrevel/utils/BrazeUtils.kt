/*
 * Reports analytics custom events and purchases to Braze, using the names of the enum constants as
 * event and property keys. Each method builds a BrazeProperties object and logs it through the
 * Braze instance obtained from the application context held by ApplicationState.
 */
package com.selrevel.utils

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.selrevel.ui.base.ApplicationState
import java.math.BigDecimal

object BrazeUtils {

    /**
     * Constants are sent by name, so renaming one changes the event name Braze receives.
     */
    enum class Event {
        CREATE_DV_ROOM,
        JOIN_DV_STAGE,
        CREATE_POST,
        CREATE_MISABEX,
        CREATE_STORY,
        CREATE_LIVESTREAM,
        AUDIO_ROOM_EVENT,
        CREATE_FBPLUS,
        HAS_SUBSCRIBED,
        HAS_UNSUBSCRIBED,
        HAS_POST_EXCLUSIVE_CONTENT
    }

    /**
     * Property keys for custom events; the lowercase constant names are the literal keys sent.
     */
    enum class Parameter {
        room_display_name,
        channel_name,
        room_type,
        is_exclusive,
        posts_image_count,
        posts_video_count,
        misabex_count,
        stories_count,
        livestreams_count,
        audio_rooms_created_count,
        audio_rooms_audience_count,
        audio_rooms_stage_count,
        fbplus_count,
    }

    enum class BonusLovesParams {
        date_of_subscription,
        content_creator_name,
        content_creator_avatar_URL,
        content_creator_universal_link,
        subscription_cost,
        date_of_last_exclusive_content,
        type_exclusive_content,
        universal_link_to_exclusive_content
    }

    /**
     * Property keys attached to purchases by logPurchase2.
     */
    enum class PurchaseParams {
        local_currency,
        local_price,
        type,
        product_store_id,
        product_quantity,
    }

    /**
     * localPrice must parse as a BigDecimal, or toBigDecimal throws NumberFormatException before
     * anything is logged. The comparison uses BigDecimal equality, which counts scale: a price of
     * 1.0 against a localPrice of "1.00" is unequal, so the local properties are sent.
     */
    fun logPurchase2(
        productId: String,
        currencyCode: String,
        price: BigDecimal,
        quantity: Int,
        localCurrency: String,
        localPrice: String,
        type: String,
        productQuantity: String,
        ) {
        // Local currency and price are only sent when they differ from the charged ones
        val properties: BrazeProperties = if (currencyCode == localCurrency && price == localPrice.toBigDecimal()) {
            BrazeProperties()
        } else { BrazeProperties().apply {
            this.addProperty(PurchaseParams.local_currency.name, localCurrency)
            this.addProperty(PurchaseParams.local_price.name, localPrice)
        } }.apply {
            this.addProperty(PurchaseParams.product_store_id.name, productId)
            this.addProperty(PurchaseParams.product_quantity.name, productQuantity)
        }
        // The type argument fills the product identifier position of Braze's logPurchase, while
        // productId travels only inside the properties.
        Braze.getInstance(ApplicationState.instance.applicationContext).logPurchase(
            type, currencyCode, price, quantity, properties
        )
    }

    /**
     * Logs a story created, with the number of stories the user has posted.
     */
    fun logCreateStoryEvent(storiesCount: Int) {
        Braze.getInstance(ApplicationState.instance.applicationContext).logCustomEvent(
            Event.CREATE_STORY.name,
            BrazeProperties().addProperty(Parameter.stories_count.name, storiesCount)
        )
    }

    /**
     * Logs exclusive content posted, with its type ("story", ...) and its link.
     */
    fun logExclusiveContentEvent(type: String, link: String) {
        Braze.getInstance(ApplicationState.instance.applicationContext).logCustomEvent(
            Event.HAS_POST_EXCLUSIVE_CONTENT.name,
            BrazeProperties().addProperty(BonusLovesParams.type_exclusive_content.name, type)
                .addProperty(BonusLovesParams.universal_link_to_exclusive_content.name, link)
        )
    }

}
