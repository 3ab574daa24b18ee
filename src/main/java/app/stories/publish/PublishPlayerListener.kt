package app.stories.publish

import com.selrevel.refactor.stories.publish.StoriesPublishActivity
import t.q.a.c.b3
import t.q.a.c.j2
import t.q.a.c.k2

class PublishPlayerListener(private val activity: StoriesPublishActivity) : k2.d {
    override fun S(playbackParameters: j2) {
    }

    override fun z(value: Boolean) {
    }

    /**
     * State 4 restarts the clip from zero so it loops; player must be non-null here, or the !!
     * throws.
     */
    override fun e0(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // playback has ended
            4 -> {
                // restart video
                activity.player!!.seekTo(0)
            }
        }
    }

    override fun V(tracks: b3) {
    }
}
