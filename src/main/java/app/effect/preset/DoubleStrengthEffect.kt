package app.effect.preset

/**
 * Same type code as HalfStrengthEffect; only the strength differs.
 */
class DoubleStrengthEffect : LicensedEffect() {
    private val strength: Float = 2.0f

    override val opacity: Float
        get() = strength

    override val type: Int
        get() = 3

}
