@file:JvmMultifileClass
@file:JvmName("EditorExtensionsKt")

package app.editor.util

import androidx.fragment.app.FragmentManager
import com.fenriro.sdk.veui.ui.editor.EditorFragment

// Part of the EditorExtensionsKt facade (same JVM class for Java callers), kept in its own file so
// the rest of the facade compiles before EditorFragment exists; this part comes in with it.

fun FragmentManager.findEditorFragment(): EditorFragment? {
    // A non-null result that is not an EditorFragment makes Class.cast throw instead of returning
    // null.
    return this.findFragmentByTag("EditorFragment")?.let { EditorFragment::class.java.cast(it) }
}
