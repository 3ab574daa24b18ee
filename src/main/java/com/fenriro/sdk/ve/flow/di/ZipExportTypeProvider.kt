package com.fenriro.sdk.ve.flow.di

import com.fenriro.sdk.ve.flow.session.serializer.SessionExportManagerType
import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal object ZipExportTypeProvider : Function2<Scope, a, Any> {
    /**
     * Ignores both arguments and always returns the ZIP export type.
     */
    override fun invoke(p1: Scope, p2: a) = SessionExportManagerType.ZIP
}
