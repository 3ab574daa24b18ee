package com.fenriro.sdk.core

/**
 * Enum that represents performance class of current hardware.
 *
 * Determines the level of effects and optimal resolution that can be used.
 *
 * @property optimalResolution recommended video resolution
 * @property effectsClass recommended effects level
 */
enum class HardwareClass(
    val optimalResolution: VideoResolution.Exact,
    val effectsClass: EffectsLevel,
) {

    /**
     * Not supported class.
     */
    PERF_C0_NOT_SUPPORTED(
        optimalResolution = VideoResolution.Exact.VGA360,
        effectsClass = EffectsLevel.EFFECTS_L0_NO_MASK
    ),

    /**
     * Lowest performance class.
     */
    PERF_C1_LOWEST(
        optimalResolution = VideoResolution.Exact.VGA360,
        effectsClass = EffectsLevel.EFFECTS_L0_NO_MASK
    ),

    /**
     * Low performance class.
     */
    PERF_C2_LOW(
        optimalResolution = VideoResolution.Exact.VGA360,
        effectsClass = EffectsLevel.EFFECTS_L1_LOW
    ),

    /**
     * Medium performance class.
     */
    PERF_C3_MEDIUM(
        optimalResolution = VideoResolution.Exact.HD,
        effectsClass = EffectsLevel.EFFECTS_L2_MEDIUM
    ),

    /**
     * High performance class.
     */
    PERF_C4_HIGH(
        optimalResolution = VideoResolution.Exact.FHD,
        effectsClass = EffectsLevel.EFFECTS_L2_MEDIUM
    ),

    /**
     * Highest performance class.
     */
    PERF_C5_HIGHEST(
        optimalResolution = VideoResolution.Exact.FHD,
        effectsClass = EffectsLevel.EFFECTS_L3_HIGH
    )

}
