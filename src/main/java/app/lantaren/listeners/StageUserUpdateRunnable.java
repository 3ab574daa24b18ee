/*
 * Runnable that applies one user's mute flag to the stage adapter. The fragment, user id and flag
 * are captured at construction, so it can be posted and run later. When it runs, it acts only if
 * the user is still among the room's stage users and the adapter exists; otherwise the update is
 * dropped without effect.
 */
package app.lantaren.listeners;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import app.animation.love.StageAdapter;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class StageUserUpdateRunnable implements Runnable {
    public final LantaRenWithServiceFragment fragment;
    public final int uid;
    public final boolean muted;

    public StageUserUpdateRunnable(LantaRenWithServiceFragment fragment, int uid, boolean muted) {
        this.fragment = fragment;
        this.uid = uid;
        this.muted = muted;
    }

    @Override
    public final void run() {
        LantaRenWithServiceFragment voiceroomwithservicefragment = fragment;
        int userUid = uid;
        boolean flag = muted;
        Intrinsics.checkNotNullParameter(voiceroomwithservicefragment, "this$0");
        // Only update users that are still on the stage
        if (ImageLoader.containsUser(voiceroomwithservicefragment.getRoom().getStage_users(), userUid)) {
            // A null adapter skips the update without any error.
            StageAdapter stageAdapter = voiceroomwithservicefragment.getAgoraEngine();
            if (stageAdapter != null) {
                stageAdapter.setUserMuted(userUid, flag);
            }
        }
    }
}
