/*
 * Licensed preset that reports opacity 2.0 and type 3.
 */
package app.effect.preset

class DoubleStrengthEffect : LicensedEffect() {
    private val strength: Float = 2.0f

    override fun getOpacity(): Float = strength

    override fun getType(): Int = 3

}
