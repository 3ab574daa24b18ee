package ly.img.android.pesdk.backend.encoder

import kotlin.math.roundToInt

/**
 * Mixes two 16-bit PCM samples into one.
 */
object SampleMixer {
    /**
     * Balance 0 keeps both weights at 1; balance 0.5 halves the first sample's weight; balance -1
     * silences the second sample.
     */
    @JvmStatic
    fun mix(first: Short, second: Short, balance: Float): Int {
        val leftWeight = Math.min(1F - balance, 1F)
        val rightWeight = Math.min(1F + balance, 1F)
        // Shifting by 32768 moves samples to 0..65535, with 32768 as silence.
        val left = (first * leftWeight).roundToInt() + 32768
        val right = (second * rightWeight).roundToInt() + 32768
        // If one side is silent, the other passes through unchanged.
        val mixed = if (left < 32768 || right < 32768) {
            left * right / 32768
        } else {
            2 * (left + right) - (left.toLong() * right / 32768).toInt() - 65536
        }
        // 65536 would become 32768 after the shift, one past the largest Short, so it is pinned.
        return if (mixed == 65536) Short.MAX_VALUE.toInt()
        else (mixed - 32768).coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
    }
}
