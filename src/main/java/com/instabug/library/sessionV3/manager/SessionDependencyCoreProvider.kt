/*
 * Hands out the SessionDependencyCore object itself, the same instance on every call.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.sessionV3.core.SessionDependencyCore

class SessionDependencyCoreProvider : () -> SessionDependencyCore {
    override operator fun invoke(): SessionDependencyCore = SessionDependencyCore
}
