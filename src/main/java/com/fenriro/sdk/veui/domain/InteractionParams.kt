/*
 * Models the kinds of interaction placed on a video as a sealed, parcelable hierarchy, so each
 * variant can travel in a Bundle and be matched exhaustively in a when. Each subclass fixes its
 * own type tag, and only Question and Quiz carry an appearance, which they forward to the base
 * constructor.
 */
package com.fenriro.sdk.veui.domain

import android.os.Parcelable
import com.fenriro.sdk.veui.ui.interaction.InteractionOnVideoAppearanceParams
import kotlinx.parcelize.Parcelize

sealed class InteractionParams(
    val type: InteractionOnVideoType,
    open val appearance: InteractionOnVideoAppearanceParams? = null
) : Parcelable {

    /**
     * Poll passes no appearance, so its inherited appearance is always null.
     */
    @Parcelize
    data class Poll(
        val question: String = "",
        val positiveAnswer: String = "",
        val negativeAnswer: String = ""
    ) : InteractionParams(
        type = InteractionOnVideoType.POLL
    )

    /**
     * Overriding appearance and also forwarding it keeps the base property and the data-class
     * field holding the same value.
     */
    @Parcelize
    data class Question(
        val question: String = "",
        override val appearance: InteractionOnVideoAppearanceParams? = null
    ) : InteractionParams(
        type = InteractionOnVideoType.QUESTION,
        appearance = appearance
    )

    @Parcelize
    data class Quiz(
        val question: String = "",
        val answers: List<QuizData> = emptyList(),
        override val appearance: InteractionOnVideoAppearanceParams? = null
    ) : InteractionParams(
        type = InteractionOnVideoType.QUIZ,
        appearance = appearance
    )

    /**
     * Like Poll, Interest leaves appearance null.
     */
    @Parcelize
    data class Interest(
        val interestData: InterestData
    ) : InteractionParams(
        type = InteractionOnVideoType.INTEREST
    )
}
