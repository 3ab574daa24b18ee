/*
 * Licensed preset that reports opacity 0.5 and type 3, like DoubleStrengthEffect.
 */
package app.effect.preset

class HalfStrengthEffect : LicensedEffect() {
    private val strength: Float = 0.5f

    override fun getOpacity(): Float = strength

    override fun getType(): Int = 3

}
