/*
 * Joins the room's camp on click. It puts the camp id in a bundle and logs "audio_join_camp" with
 * that bundle when t.q.c.d0.k.c() reports the "audio_logs" key as true. It then passes
 * LantaRenViewModel$joinCamp$1, built with the view model and the same camp id, to
 * a0.q.t.a.s.n.d1.n.B0.
 */
package app.lantaren.listeners;

import android.os.Bundle;
import android.view.View;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel$joinCamp$1;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Camp;

import java.util.Objects;

public final class JoinCampButtonListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        LantaRenWithServiceFragment this$0 = this.fragment;
        a0.l.b.f.i(this$0, "this$0");
        Bundle bundle = new Bundle();
        Camp camp = this$0.getRoom().getCamp();
        int campId = 0;
        Integer id;
        int intValue;
        // A room without a camp, or a camp without an id, is recorded as camp 0. For example, a
        // camp with id 12 gives camp_id 12.
        if (camp != null && (id = camp.getId()) != null) {
            intValue = id;
        } else {
            intValue = 0;
        }
        bundle.putInt("camp_id", intValue);
        a0.l.b.f.i("audio_join_camp", "event");
        a0.l.b.f.i(bundle, "bundle");
        t.q.c.d0.k remoteConfig = t.q.c.d0.k.c();
        a0.l.b.f.h(remoteConfig, "getInstance()");
        /** The event is only sent while the "audio_logs" flag is on */
        if (remoteConfig.b("audio_logs")) {
            t.q.c.k.b.a.a(t.q.c.a0.a.a).logEvent("audio_join_camp", bundle);
        }
        LantaRenViewModel viewModel = this$0.getLantaRenViewModel();
        // The camp is read from the room again, and the same fallback applies: no camp or no id
        // leaves campId at 0.
        Camp camp2 = this$0.getRoom().getCamp();
        if (camp2 != null) {
            Integer id2 = camp2.getId();
            if (id2 != null) {
                campId = id2;
            }
        }
        Objects.requireNonNull(viewModel);
        a0.q.t.a.s.n.d1.n.B0(r.r.a.j(viewModel), null, null, new LantaRenViewModel$joinCamp$1(viewModel, campId, null), 3, null);
    }

    public JoinCampButtonListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }
}
