/*
 * Supplies a new HttpLoggingInterceptor on each call that logs request and response headers and
 * bodies.
 */
package com.fenriro.sdk.ve.data.autocut

import okhttp3.logging.HttpLoggingInterceptor

internal object AutoCutLoggingInterceptor : () -> HttpLoggingInterceptor {
    override fun invoke(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
}
