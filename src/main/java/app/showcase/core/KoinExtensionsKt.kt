/*
 * Top-level helpers for Koin dependency injection, plus some general utilities. The Koin helpers
 * take a Koin instance from the receiver when it has one, or else from the static field
 * e0.e.c.c.a.b. They throw IllegalStateException when that field is still null. Other helpers
 * build modules, qualifiers, parameter holders, scope keys and view model factories.
 * requireApplication and requireContext turn any failed scope lookup into
 * MissingAndroidContextException. The remaining functions stand alone: timing a block, flattening
 * nested arrays, Long gcd and multiplication that refuse to overflow, status bar height and the
 * window's root view.
 */
package app.showcase.core

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import b0.a.n0
import f0.n
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import org.apache.commons.math3.exception.MathArithmeticException
import org.apache.commons.math3.exception.util.LocalizedFormats
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.Koin
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.scope.Scope
import r.u.r0
import r.u.u0
import r.u.w0
import r.u.z0
import x.c.a0_2

/**
 * Until e0.e.c.c.a.b has been set, every caller gets an IllegalStateException.
 */
fun getGlobalKoin(): Koin {
    val koin = e0.e.c.c.a.b
    if (koin != null) {
        return koin
    }
    throw IllegalStateException("KoinApplication has not been started".toString())
}

/**
 * A receiver of type e0.e.c.b.a supplies its own koin; any other receiver falls back to the same
 * static field that getGlobalKoin reads.
 */
fun ComponentCallbacks.getKoinFrom(): Koin {
    if (this is e0.e.c.b.a) {
        return this.koin
    } else {
        val koin = e0.e.c.c.a.b
        if (koin != null) {
            return koin
        }
        throw IllegalStateException("KoinApplication has not been started".toString())
    }
}

/**
 * The type checks run in order, and the first match wins, which matters for a receiver that
 * implements more than one of these types. The first two cases return the receiver's own W(). The
 * third uses the receiver's koin. Anything else uses the static Koin.
 */
fun ComponentCallbacks.getScopeOf(): Scope {
    if (this is e0.e.a.a.a) {
        return W()
    }
    if (this is e0.e.c.b.b) {
        return W()
    }
    if (this is e0.e.c.b.a) {
        return this.koin.a_4.d
    }
    var koin = e0.e.c.c.a.b
    if (koin != null) {
        return koin.a_4.d
    }
    throw IllegalStateException("KoinApplication has not been started".toString())
}

fun <T : u0> createViewModelFactory(
    owner: z0,
    clazz: KClass<T>,
    qualifier: e0.e.c.i.a?,
    parameters: (() -> e0.e.c.h.a)?,
    state: (() -> Bundle)?,
    scope: Scope
): w0.b {
    val definition = e0.e.b.a.a(clazz, qualifier, null, parameters, owner, null)
    return if (definition.f_3 == null || definition.c == null) {
        e0.e.b.a.b.a(scope, definition)
    } else {
        r0(scope, definition)
    }
}

fun <T> measureTime(block: () -> T): Pair<T, Double> {
    val start = System.nanoTime()
    val response = block()
    val end = System.nanoTime()

    // Dividing the nanosecond difference by 1e6 gives milliseconds as a Double; for example,
    // 2,500,000 ns becomes 2.5.
    return Pair(response, ((end - start) / 1e6))
}

fun createModule(
    createdAtStart: Boolean = false,
    moduleDeclaration: e0.e.c.g.a.() -> Unit
): e0.e.c.g.a {
    // The declaration block runs once, right away, against the new module, so everything it
    // registers is in place before the module is returned.
    val module = e0.e.c.g.a(createdAtStart)
    moduleDeclaration.invoke(module)
    return module

}

/**
 * Always throws; the message shows factory.a_4 and the mapping being registered.
 */
fun throwOverrideError(factory: e0.e.c.e.c<*>, mapping: String) {
    throw DefinitionOverrideException("Already existing definition for ${factory.a_4} at $mapping")
}

/**
 * Passes the continuation and the exception to n0.a_4.q0, then returns COROUTINE_SUSPENDED. The
 * caller therefore stays suspended until that continuation is resumed.
 */
suspend fun suspendAndThrow(c: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> {
        n0.a_4.q0(
            it.context,
            n(it, c)
        )
        COROUTINE_SUSPENDED
    }
}

/**
 * Any exception from the lookup, including a failed cast, is replaced by
 * MissingAndroidContextException, which is built from the message alone, without the original
 * exception as its cause.
 */
fun Scope.requireApplication(): Application = try {
    b(Application::class, null, null) as Application
} catch (e: Exception) {
    throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
}

fun Scope.requireContext(): Context = try {
    b(Context::class, null, null) as Context
} catch (e: Exception) {
    throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
}

/**
 * Flattens arrays nested to any depth into one array, keeping element order and keeping nulls. For
 * example, [1, [2, [3]], null] becomes [1, 2, 3, null]. A null input gives an empty array.
 * Primitive arrays such as IntArray are not Array<*>, so they are kept as single elements.
 */
fun flattenArray(objs: Array<Any?>?): Array<Any?> {
    val r = mutableListOf<Any?>()
    objs?.forEach { obj ->
        if(obj is Array<*>) {
            @Suppress("UNCHECKED_CAST")
            val rs = flattenArray(obj as Array<Any?>)
            rs.forEach {
                r.add(it)
            }
        }
        else {
            r.add(obj)
        }
    }

    return r.toTypedArray()
}

/**
 * Binary gcd with a non-negative result. It throws MathArithmeticException when the true result
 * would be 2^63, which a Long cannot hold.
 */
@Throws(MathArithmeticException::class)
fun gcd(a: Long, b: Long): Long {
    var p = a
    var q = b
    // A zero operand must be handled before the loops below, which would never end on zero. When
    // the other operand is Long.MIN_VALUE, the gcd 2^63 cannot be returned, so the function
    // throws.
    if (p == 0L || q == 0L) {
        if (p == Long.MIN_VALUE || q == Long.MIN_VALUE) {
            throw MathArithmeticException(LocalizedFormats.GCD_OVERFLOW_64_BITS, *arrayOf<Any>(a, b))
        }
        return e0.a.a.a.a.a.a(a) + e0.a.a.a.a.a.a(b)
    }
    var k = 0

    // work on negative values, as Long.MIN_VALUE has no positive counterpart
    if (p > 0) {
        p = -p
    }
    if (q > 0) {
        q = -q
    }
    // remove the common factors of 2
    while ((p.toInt() and 1) == 0 && (q.toInt() and 1) == 0 && (k < 63)) {
      p = p shr 1
      q = q shr 1
      ++k
    }
    // k reaches 63 only when both inputs are Long.MIN_VALUE, since that is the only nonzero Long
    // with 63 trailing zero bits.
    if (k == 63) {
        throw MathArithmeticException(LocalizedFormats.GCD_OVERFLOW_64_BITS, *arrayOf<Any>(a, b))
    }
    // Example, gcd(12, 18): after the shift loop p = -6, q = -9, k = 1. Since p is even, t = 3,
    // which sets p = -3. Then t = -3 sets q = -3. Then t = 0, and the loop ends. The result is 3
    // shifted left by k, which is 6.
    var t = if ((p.toInt() and 1) == 1) q else -(p / 2)
    while (true) {
        // halve t while it is even
        while ((t.toInt() and 1) == 0) {
            t = t / 2
        }
        // t is odd
        if (t > 0) {
            p = -t
        } else {
            q = t
        }
        // p and q stay negative and odd. Each pass replaces the one with the larger magnitude,
        // until their half-difference is zero.
        t = (q - p) / 2
        if (t == 0L) {
            break
        }
    }
    // Negating p gives the odd part of the gcd, and multiplying by 2^k restores the factors of two
    // removed earlier.
    return -p * (1L shl k)
}

/**
 * Uses the receiver's runtime class, not the static type T, together with its hashCode, which the
 * class may override.
 */
public fun <T : Any> T.describeObject(): String {
    return e0.e.d.a.a(this::class) + "@" + hashCode()
}

public fun getStatusBarHeight(context: Context): Int {
    var result = 0
    // getIdentifier returns 0 when the platform has no such dimen, and the height is then reported
    // as 0 pixels.
    val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = context.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun createScopeKey(
    clazz: KClass<*>,
    qualifier: e0.e.c.i.a?,
    scopeQualifier: e0.e.c.i.a
): String {
    // A null qualifier, or one whose value is null, leaves the middle part empty, so the key then
    // has two colons side by side. scopeQualifier is appended through its toString.
    var rq = ""
    if(qualifier != null) {
        rq = qualifier.value ?: ""
    }
    return e0.e.d.a.a(clazz) + ':' + rq + ':' + scopeQualifier
}

@Throws(MathArithmeticException::class)
fun safeMultiply(a: Long, b: Long): Long {
    val r: Long
    // After the swap, a <= b. So in the a > 0 branch, b is positive too and never zero in the
    // division.
    if (a > b) {
        return safeMultiply(b, a)
    } else if (a < 0L) {
        if (b < 0L) {
            // Both operands negative: the product is positive, so a may not be below MAX_VALUE /
            // b. For example, with a = b = -4,000,000,000, MAX_VALUE / b is -2,305,843,009, and a
            // is smaller, so the call throws.
            if (a < Long.MAX_VALUE / b) {
                throw MathArithmeticException()
            }
            r = a * b
        } else if (b > 0L) {
            // a negative and b positive: the product must not fall below MIN_VALUE, which is
            // checked by comparing a with MIN_VALUE / b.
            if (Long.MIN_VALUE / b > a) {
                throw MathArithmeticException()
            }
            r = a * b
        } else {
            r = 0L
        }
    } else if (a > 0L) {
        if (a > Long.MAX_VALUE / b) {
            throw MathArithmeticException()
        }
        r = a * b
    } else {
        // in this case, a == 0, so the product is 0
        r = 0L
    }
    return r
}

public fun named(name: String): e0.e.c.i.b {
    return e0.e.c.i.b(name)
}

fun parametersOf(vararg parameters: Any?): e0.e.c.h.a {
    return e0.e.c.h.a(a0_2.m3(parameters))
}

fun Activity.getRootView(): ViewGroup {
    // Goes two parents up from the content frame. The cast throws if either parent is missing or
    // the grandparent is not a ViewGroup.
    val androidContent = findViewById<View>(android.R.id.content) as ViewGroup
    return androidContent.parent.parent as ViewGroup
}
