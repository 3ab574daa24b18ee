package com.fenriro.sdk.veui.di

import app.showcase.core.e
import com.fenriro.sdk.veui.data.captions.CaptionsApiService
import e0.e.c.h.a
import kotlin.jvm.functions.Function2
import okhttp3.Interceptor
import org.koin.core.scope.Scope

object CaptionsApiServiceDefinition : Function2<Scope, a, CaptionsApiService> {
    override fun invoke(p1: Scope, p2: a): CaptionsApiService {
        // The interceptor is resolved through a qualifier, so a plain unqualified Interceptor
        // binding is not used here.
        return CaptionsApiService(
            p1.get<Interceptor>(e.o("networkAvailabilityInterceptor"))
        )
    }
}
