package app.plus.detail.listeners

import t.s.a.b.a.l
import t.s.a.b.a.n.a

/**
 * It holds one videoId, and every d callback passes it with 0f.
 */
internal class VideoCueListener(private val videoId: String) : a() {
    override fun d(youTubePlayer: l) {
        youTubePlayer.d(videoId, 0f)
    }
}
