package playback.sync

import com.fenriro.sdk.core.domain.Rational

/**
 * Holds ONE_SECOND, a shared Rational constant built as 1000 over 1.
 */
object TimeConstants {
    val ONE_SECOND = Rational(1000L, 1L)
}
