/*
 * Holds matching weight and offset arrays, one entry per blur step.
 */
package app.gfx.blur

class KernelParams(
    val weights: FloatArray,
    val offsets: FloatArray
)
