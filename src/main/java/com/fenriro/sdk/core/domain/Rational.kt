/*
 * Models an exact fraction of two Long values that is always kept in lowest terms with a positive
 * denominator. The init block normalises every instance, and addition, subtraction and
 * multiplication each build their result through the constructor, so results are normalised too.
 * Addition and multiplication divide out common factors before multiplying to reduce overflow.
 * Conversions to other number types, ordering and toString go through the double quotient.
 */
package com.fenriro.sdk.core.domain

import org.apache.commons.math3.exception.MathArithmeticException
import org.apache.commons.math3.exception.util.LocalizedFormats
import org.apache.commons.math3.util.ArithmeticUtils
import org.apache.commons.math3.util.FastMath

class Rational @JvmOverloads constructor(
    numerator: Long = 0, denominator: Long = 1
) : Number(), Comparable<Rational> {

    /**
     * Access the numerator.
     */
    val numerator: Long

    /**
     * Access the denominator.
     */
    val denominator: Long

    /**
     * Normalises the fraction, e.g. Rational(2, -4): the gcd is 2, giving 1/-2, and the
     * denominator's sign is then moved up to give -1/2. Zero always becomes 0/1, since gcd(0, d)
     * is |d|.
     */
    init {
        require(denominator != 0L) { "Failed requirement." }
        val gcd: Long = ArithmeticUtils.gcd(numerator, denominator)

        // the signum of the denominator might be negative, therefore the sign must be extracted prior
        // to normalising
        val denominatorSignum = if (denominator < 0) -1 else 1
        // The sign factor is applied to both parts so the denominator ends up positive and the
        // value keeps its sign.
        this.numerator = denominatorSignum * (numerator / gcd)
        this.denominator = denominatorSignum * (denominator / gcd)
    }

    /**
     * Subtract two rationals.
     * @param other the subtrahend
     * @return [this - other]
     */
    fun subtract(other: Rational) = this.plus(Rational(-other.numerator, other.denominator))

    /**
     * Add two rationals together.
     * @param other the rational to add
     * @return [this + other]
     */
    operator fun plus(other: Rational): Rational {

        // A zero operand returns the other instance unchanged, with no new object.
        if (numerator == 0L) {
            return other
        }
        if (other.numerator == 0L) {
            return this
        }
        // Common factors of the numerators and of the denominators are removed first. For 2/3 +
        // 4/5 the numerator gcd is 2, the cross terms are 1*5 and 2*3, and their sum 11 over 15 is
        // multiplied back by 2 to give 22/15.
        val gcd: Long = ArithmeticUtils.gcd(numerator, other.numerator)
        val gcdDenom: Long = ArithmeticUtils.gcd(denominator, other.denominator)
        val multiplicand1: Long = numerator / gcd * (other.denominator / gcdDenom)
        val multiplicand2: Long = other.numerator / gcd * (denominator / gcdDenom)
        val numerator: Long = multiplicand1 + multiplicand2
        // least common multiple of both denominators
        val denominator: Long = if (this.denominator == 0L || other.denominator == 0L) {
            0L
        } else {
            val reducedDenominator = this.denominator / ArithmeticUtils.gcd(this.denominator, other.denominator)
            // mulAndCheck throws on 64-bit overflow, and the MIN_VALUE test catches the one
            // product that abs cannot make positive.
            FastMath.abs(ArithmeticUtils.mulAndCheck(reducedDenominator, other.denominator)).also {
                if (it == Long.MIN_VALUE) {
                    throw MathArithmeticException(LocalizedFormats.LCM_OVERFLOW_64_BITS, this.denominator, other.denominator)
                }
            }
        }
        val resultGcd: Long = ArithmeticUtils.gcd(numerator, denominator)
        return Rational(numerator / resultGcd * gcd, denominator / resultGcd)
    }

    /**
     * Multiply two rationals together.
     * @param other the rational to multiply by
     * @return [this * other]
     */
    operator fun times(other: Rational): Rational {
        // Cross-cancels before multiplying. For 2/3 * 9/4, gcd1 = gcd(2, 4) = 2 and gcd2 = gcd(9,
        // 3) = 3, giving (1*9/3) over (1*4/2), which is 3/2.
        val gcd1: Long = ArithmeticUtils.gcd(numerator, other.denominator)
        val gcd2: Long = ArithmeticUtils.gcd(other.numerator, denominator)
        return Rational(numerator / gcd1 * other.numerator / gcd2, denominator / gcd2 * other.denominator / gcd1)
    }

    override fun toDouble(): Double {
        return numerator.toDouble() / denominator
    }

    override fun toFloat(): Float {
        return toDouble().toFloat()
    }

    /**
     * Narrowing goes through the double quotient and truncates toward zero, so -7/2 gives -3.
     */
    override fun toInt(): Int {
        return toDouble().toInt()
    }

    override fun toLong(): Long {
        return toDouble().toLong()
    }

    override fun toByte(): Byte {
        return toInt().toByte()
    }

    override fun toShort(): Short {
        return toInt().toShort()
    }

    /**
     * Orders by the double quotients, e.g. 1/3 before 1/2.
     */
    override fun compareTo(other: Rational): Int {
        return toDouble().compareTo(other.toDouble())
    }

    /**
     * Compares the parts field by field; this works only because init normalises, which makes 2/4
     * equal 1/2.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (Rational::class.java != other?.javaClass) {
            return false
        }
        val rhs = other as Rational
        return if (numerator != rhs.numerator) {
            false
        } else denominator == rhs.denominator
    }

    override fun hashCode(): Int {
        var hashCode = numerator.hashCode()
        hashCode = 31 * hashCode + denominator.hashCode()
        return hashCode
    }

    /**
     * Prints the decimal value, so 1/2 prints as 0.5 rather than as a fraction.
     */
    override fun toString(): String {
        return toDouble().toString()
    }
}
