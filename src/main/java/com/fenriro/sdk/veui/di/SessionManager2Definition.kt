/*
 * Constructs a SessionManager2 around the value the scope's b call returns for
 * SessionDataSource::class. The as cast throws ClassCastException if that value is any other type.
 */
package com.fenriro.sdk.veui.di

import com.fenriro.sdk.veui.session.SessionManager2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SessionDataSource

internal object SessionManager2Definition : Function2<Scope, ParametersHolder, SessionManager2> {
    override fun invoke(
        _this: Scope,
        parameters: ParametersHolder,
    ): SessionManager2 = SessionManager2(sessionDataSource = _this.b(SessionDataSource::class,
        null,
        null) as SessionDataSource)
}
