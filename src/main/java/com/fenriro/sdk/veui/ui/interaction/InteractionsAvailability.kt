package com.fenriro.sdk.veui.ui.interaction

import app.editor.model.EditorConfig

/**
 * Which interaction types the editor offers (its config's switches); the interactions sheet lists
 * these and hides its list when none is offered.
 */
data class InteractionsAvailability(
    val question: Boolean,
    val quiz: Boolean,
    val interest: Boolean,
    val poll: Boolean,
) {
    constructor(config: EditorConfig) : this(
        config.supportsInteractionQuestion,
        config.supportsInteractionQuiz,
        config.supportsInteractionInterest,
        config.supportsInteractionPoll
    )

    fun hasAnyInteraction(): Boolean = question || quiz || interest || poll
}
