/*
 * Compares the number of users the fragment shows with the room's reported count and posts the
 * room name through eventBusMediator unless both checks pass. The shown count is the stage
 * adapter's items plus the audience adapter's items. The expected count is user_count minus
 * user_count_web. The tolerance comes from the room threshold, using the massive or normal value
 * depending on isMassiveRoom.
 */
package app.lantaren.listeners;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;

import app.animation.love.StageAdapter;

import java.util.Iterator;

import app.core.common.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class RoomUserCountCheckRunnable implements Runnable {
    public final LantaRenWithServiceFragment fragment;

    public final void run() {
        int i2;
        int i3;
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        StageAdapter stageAdapter = lantaRenWithServiceFragment.agoraEngine;
        // A null stage adapter contributes 0, so only the audience is counted.
        if (stageAdapter != null) {
            i2 = stageAdapter.getItemCount();
        } else {
            i2 = 0;
        }
        // For example, 3 stage items plus 47 audience items gives a shown count of 50.
        int itemCount = i2 + lantaRenWithServiceFragment.getAudienceAdapter().getItemCount();
        boolean z = false;
        // For example, with a tolerance of 5 and a shown count of 50, an expected count of 45 to
        // 55 passes. user_count 60 with user_count_web 8 gives 52, which passes; 57 would fail and
        // go straight to posting.
        if (lantaRenWithServiceFragment.isMassiveRoom()) {
            i3 = lantaRenWithServiceFragment.getRoomThreshold().getMassiveCountDifferenceThreshold();
        } else {
            i3 = lantaRenWithServiceFragment.getRoomThreshold().getNormalCountDifferenceThreshold();
        }
        // Skip posting when the shown count is close to the room's count and a stage user is active
        if (itemCount - i3 <= lantaRenWithServiceFragment.getRoom().getUser_count() - lantaRenWithServiceFragment.getRoom().getUser_count_web() && lantaRenWithServiceFragment.getRoom().getUser_count() - lantaRenWithServiceFragment.getRoom().getUser_count_web() <= itemCount + i3) {
            // Inside the tolerance, posting is still done unless some stage user passes
            // ImageLoader.isActiveUser; the loop stops at the first active one. An empty stage
            // list leaves z false, so the name is posted.
            Iterator<AgoraUser> it2 = lantaRenWithServiceFragment.getRoom().getStage_users().iterator();
            while (true) {
                if (it2.hasNext()) {
                    if (ImageLoader.isActiveUser(it2.next())) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (z) {
                return;
            }
        }
        // Reached when the count is outside the tolerance, or when it is inside but no stage user
        // is active.
        String name = lantaRenWithServiceFragment.getRoom().getName();
        Intrinsics.checkNotNullParameter(name, "roomName");
        lantaRenWithServiceFragment.eventBusMediator.postRoomName(name);
    }

    public RoomUserCountCheckRunnable(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }
}
