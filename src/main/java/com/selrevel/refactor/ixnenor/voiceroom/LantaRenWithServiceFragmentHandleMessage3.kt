/*
 * Handles a volume report from an IxneNorViewEvent while the fragment is visible, and treats each
 * uid at volume 20 or more as a speaker. For each speaker it asks ImageLoader to find the user
 * among the audience, with the Inner111 callback that moves that user to the stage. It restarts
 * the fragment's retryRunnable when the uid is neither on stage nor the session user, and marks
 * the speaker in the room. It then flags the matching adapter row as speaking. A debounced subject
 * for each user runs SpeakingUpdateConsumer once reports for that user stop for a second.
 */
package com.selrevel.refactor.ixnenor.voiceroom

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment

import app.image.ImageLoader
import app.ixnenor.IxneNorViewEvent
import app.animation.love.ErrorLogConsumer
import app.animation.love.SpeakingUpdateConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class LantaRenWithServiceFragmentHandleMessage3(
    private val fragment: LantaRenWithServiceFragment,
    private val state: IxneNorViewEvent
) : Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            // A hidden fragment or a null volumeInfos list skips the whole update.
            if (isVisible) {
                state.volumeInfos?.forEach {
                    // Users at or above this volume are treated as speaking
                    if (it.volume >= 20) {
                        ImageLoader.findUserById(
                            getRoom().audience_users,
                            it.uid,
                            LantaRenWithServiceFragmentHandleMessage3Inner111(this)
                        )

                        if (!ImageLoader.containsUser(getRoom().stage_users, it.uid) && getSessionUser().userId != it.uid) {
                            // Removing before posting keeps only one pending retry, so a second
                            // report within 1500 ms restarts the delay instead of queueing another
                            // run.
                            uiHandler.removeCallbacks(retryRunnable)
                            uiHandler.postDelayed(retryRunnable, 1500)
                        }
                        ImageLoader.markSpeaking(getRoom(), it.uid)
                        agoraEngine?.let { adapter ->
                            // A uid of 0 stands for the local user
                            adapter.findUserPosition(it.uid.takeIf { it != 0 } ?: getSessionUser().id)?.let { position ->
                                adapter.users[position].run {
                                    isSpeaking = true
                                    pendingSpeakingCircleUpdate = true
                                    // The subject is created once per user; the consumer runs
                                    // 1000 ms after this onNext if no later value reaches the same
                                    // subject.
                                    if (timer == null) {
                                        timer = PublishSubject.create()
                                        timer?.debounce(1000, TimeUnit.MILLISECONDS)
                                            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SpeakingUpdateConsumer(this, adapter, position), ErrorLogConsumer.INSTANCE)
                                    }
                                    timer?.onNext(false)
                                }
                                // Only the row found for this uid is redrawn; if no position is
                                // found, nothing is redrawn.
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }
    }
}
