/*
 * Supplies a fresh, empty HashMap on every call, typed as a star-projected MutableMap.
 */
package com.instabug.library.sessionV3.di

class SessionHashMapFactory : () -> MutableMap<String, *> {

    override operator fun invoke(): MutableMap<String, *> =
        HashMap<String, Any>()
}
