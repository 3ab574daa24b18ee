/*
 * A zero-argument function that returns a new interceptor on each call, set to log full request
 * and response bodies.
 */
package com.fenriro.sdk.alvevo.data.source.remote

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import okhttp3.logging.HttpLoggingInterceptor

object EffectsApiServiceLoggingInterceptor2 : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }
}
