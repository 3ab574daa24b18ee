/*
 * Hands out the SessionDependencyCache object itself, so every call returns the same instance.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.sessionV3.cache.SessionDependencyCache

class SessionDependencyCacheProvider : () -> SessionDependencyCache {
    override operator fun invoke(): SessionDependencyCache =
        SessionDependencyCache
}
