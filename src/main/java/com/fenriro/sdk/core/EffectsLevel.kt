package com.fenriro.sdk.core

/**
 * Level of effects a device can run, from no face masks at all up to the heaviest ones; each
 * [HardwareClass] recommends one.
 */
enum class EffectsLevel {
    EFFECTS_L0_NO_MASK,
    EFFECTS_L1_LOW,
    EFFECTS_L2_MEDIUM,
    EFFECTS_L3_HIGH
}
