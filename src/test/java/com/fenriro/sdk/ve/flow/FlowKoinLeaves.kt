package com.fenriro.sdk.ve.flow

import android.content.Context
import app.media.SupportChecker
import java.lang.reflect.Proxy
import org.koin.dsl.module

/**
 * What VideoCreationActivity's view model takes and the build has no implementation of yet (they
 * come with the editor's and the camera's session code), for tests that open the activity behind
 * its licence check.
 */
object FlowKoinLeaves {

    /**
     * An interface with no implementation in the build: the methods of [part]'s type go to [part],
     * any other call fails the test.
     */
    inline fun <reified T : Any> absent(part: Any? = null): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            when {
                part != null && method.declaringClass.isInstance(part) -> method.invoke(part, *(args ?: emptyArray()))
                method.name == "hashCode" -> 0
                method.name == "equals" -> false
                method.name == "toString" -> "absent ${T::class.simpleName}"
                else -> throw UnsupportedOperationException("${T::class.simpleName}.${method.name}")
            }
        } as T

    val module = module {
        // the SDK's hardware class depends on the machine's cores and CPU: the device counts as one it runs on
        single<SupportChecker> { SupportChecker { true } }
    }

    /** The SDK's ffmpeg runner (the drafts' gif maker) looks for its library in the app's native folder. */
    fun prepare(context: Context) {
        context.applicationInfo.nativeLibraryDir = context.cacheDir.path
    }
}
