/*
 * Opens a KeyValueStore named instabug over the current context, or returns null when
 * ContextProvider2 has no context.
 */
package com.instabug.library.session

import app.core.ContextProvider2
import com.instabug.library.internal.storage.KeyValueStore

class SessionStorageFactory : () -> KeyValueStore? {

    override fun invoke(): KeyValueStore? {
        return ContextProvider2.getContext()?.let { KeyValueStore(it, "instabug") }
    }
}
