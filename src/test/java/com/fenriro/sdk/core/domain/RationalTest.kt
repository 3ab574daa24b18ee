/*
 * Checks that Rational keeps each result reduced with the sign on the numerator. It also checks
 * that an addition whose common denominator would overflow a Long throws MathArithmeticException.
 */
package com.fenriro.sdk.core.domain

import org.apache.commons.math3.exception.MathArithmeticException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RationalTest {

    @Test
    fun arithmeticKeepsFractionsReduced() {
        val half = Rational(3, -6)
        assertEquals(-1L, half.numerator)
        assertEquals(2L, half.denominator)

        val sum = Rational(1, 6) + Rational(1, 4)
        assertEquals(5L, sum.numerator)
        assertEquals(12L, sum.denominator)

        val product = Rational(2, 3) * Rational(9, 4)
        assertEquals(3L, product.numerator)
        assertEquals(2L, product.denominator)
    }

    @Test
    fun commonDenominatorOverflowIsRefused() {
        val big = Rational(1, Long.MAX_VALUE)
        // Long.MAX_VALUE and Long.MAX_VALUE - 1 share no factor, so their common denominator is
        // their product, far past a Long.
        assertThrows(MathArithmeticException::class.java) { big + Rational(1, Long.MAX_VALUE - 1) }
    }
}
