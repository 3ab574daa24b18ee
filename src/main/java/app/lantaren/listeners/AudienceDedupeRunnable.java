/*
 * Refreshes the fragment's audience list. It reads the room's audience users, drops any later
 * entry whose id was already seen, gives the result to the audience adapter, and invalidates the
 * posts list so it redraws. The fragment and binding are fixed at construction and read on each
 * run.
 */
package app.lantaren.listeners;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.animation.love.AudienceAdapter;
import app.databinding.EldaVikRevenueBinding;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;

public final class AudienceDedupeRunnable implements Runnable {
    public final LantaRenWithServiceFragment fragment;
    public final EldaVikRevenueBinding binding;

    @Override
    public final void run() {
        LantaRenWithServiceFragment this$0 = this.fragment;
        EldaVikRevenueBinding this_with = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        AudienceAdapter adapter = this$0.getUserAudienceAdapter();
        Iterable audienceUsers = this$0.getRoom().getAudience_users();
        // Keep only the first user for each id
        HashSet set = new HashSet<>();
        // The list keeps the room's order, and the HashSet tracks ids already taken. For example,
        // users A (id 5), B (id 7) and C (id 5) become A, B.
        ArrayList list = new ArrayList<>();
        for (Object user : audienceUsers) {
            if (set.add(((AgoraUser) user).getId())) {
                list.add(user);
            }
        }
        adapter.setUsers(CollectionsKt.toList(list));
        this_with.guideContent.postsList.invalidate();
    }

    public AudienceDedupeRunnable(LantaRenWithServiceFragment fragment, EldaVikRevenueBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
