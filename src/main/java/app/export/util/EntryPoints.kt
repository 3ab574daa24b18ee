package app.export.util

import com.fenriro.sdk.ve.domain.EntryPoint

/**
 * Whether the flow was opened on the drafts list. The Kotlin form of EditorUtilsKt.isDraftsEntry,
 * which the session restore calls as an extension.
 */
fun EntryPoint.isDraftsEntry(): Boolean = this == EntryPoint.DRAFTS
