/*
 * Observes string events for the room screen and, for three known values, runs a matching task on
 * the main thread with the fragment's context. Null strings, unknown strings and events arriving
 * while the fragment has no context are ignored.
 */
package app.lantaren.listeners;

import android.content.Context;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment$onViewCreated$1$1$1;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment$onViewCreated$1$2$1;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment$onViewCreated$1$3$1;

public final class RoomEventObserver implements r.u.g0 {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final void onChanged(Object o) {
        LantaRenWithServiceFragment this$0 = this.fragment;
        String str2 = (String) o;
        a0.l.b.f.i(this$0, "this$0");
        if (str2 != null) {
            // The branch is picked by hashCode first, and equals then confirms the match, so a
            // different string sharing a hash is not treated as an event.
            int hashCode = str2.hashCode();
            if (hashCode != 1844399368) {
                if (hashCode != 1929313271) {
                    // "tokenNullOrEmpty" runs the $1$3$1 task, "user_muted" runs $1$1$1 and
                    // "chatroom_disabled" runs $1$2$1, each built with the context.
                    if (hashCode == 2024194538 && str2.equals("tokenNullOrEmpty")) {
                        /** Token is null or empty */
                        Context context = this$0.getContext();
                        // A detached fragment has no context, and the event is then dropped rather
                        // than kept for later.
                        if (context == null) {
                            return;
                        }
                        this$0.runOnMainThread(new LantaRenWithServiceFragment$onViewCreated$1$3$1(context));
                    }
                } else if (str2.equals("user_muted")) {
                    /** User is muted */
                    Context context2 = this$0.getContext();
                    if (context2 == null) {
                        return;
                    }
                    this$0.runOnMainThread(new LantaRenWithServiceFragment$onViewCreated$1$1$1(context2));
                }
            } else if (str2.equals("chatroom_disabled")) {
                /** Chat room is disabled */
                Context context3 = this$0.getContext();
                if (context3 == null) {
                    return;
                }
                this$0.runOnMainThread(new LantaRenWithServiceFragment$onViewCreated$1$2$1(context3));
            }
        }
    }

    public RoomEventObserver(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }
}
