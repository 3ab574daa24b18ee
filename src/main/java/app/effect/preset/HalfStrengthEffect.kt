package app.effect.preset

/**
 * Same type code as DoubleStrengthEffect; only the strength differs.
 */
class HalfStrengthEffect : LicensedEffect() {
    private val strength: Float = 0.5f

    override val opacity: Float
        get() = strength

    override val type: Int
        get() = 3

}
