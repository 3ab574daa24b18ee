/*
 * RxJava consumer that stores a speaking result on a stage user and marks that user's speaking
 * circle for an update. It then asks StageAdapter to rebind the row so the change is drawn.
 */
package app.animation.love;

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakingUpdateConsumer implements Consumer {
    public final AgoraUser user;
    public final StageAdapter owner;
    public final int position;

    public SpeakingUpdateConsumer(AgoraUser agoraUser, StageAdapter stageAdapter, int position) {
        this.user = agoraUser;
        this.owner = stageAdapter;
        this.position = position;
    }

    public final void accept(Object obj) {
        AgoraUser agoraUser = this.user;
        StageAdapter stageAdapter = this.owner;
        int position = this.position;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(agoraUser, "$it");
        Intrinsics.checkNotNullParameter(stageAdapter, "this$0");
        // A null emission throws here rather than storing null on the user.
        Intrinsics.checkNotNullExpressionValue(bool, "result");
        agoraUser.setSpeaking(bool);
        agoraUser.setPendingSpeakingCircleUpdate(true);
        // position was fixed when this consumer was built, so it names the row's index at that
        // time, not wherever the user sits when the result arrives.
        stageAdapter.notifyItemChanged(position);
    }
}
