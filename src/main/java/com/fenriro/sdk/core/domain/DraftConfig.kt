/*
 * Lists the four ways drafts can be handled, from disabled to saving.
 */
package com.fenriro.sdk.core.domain

enum class DraftConfig {
    DISABLED,
    ENABLED_SAVE_BY_DEFAULT,
    ENABLED_ASK_TO_SAVE,
    ENABLED_ASK_IF_SAVE_NOT_EXPORT
}
