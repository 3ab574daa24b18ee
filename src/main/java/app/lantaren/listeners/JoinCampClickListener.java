/*
 * Reads the camp from the fragment's room twice, once for the analytics bundle and once for the
 * join call, and hands that id to JoinCampKt.joinCamp on the fragment's view model. Logging goes
 * through FirebaseRemoteConfig and Firebase Analytics, and joining happens whether or not the
 * event is logged.
 */
package app.lantaren.listeners;

import android.os.Bundle;
import android.view.View;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel;
import com.selrevel.refactor.ixnenor.lantaren.JoinCampKt;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Camp;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Joins the room's camp. It logs "audio_join_camp" when the flag allows, then starts
 * LantaRenViewModel$joinCamp$1 with the camp id.
 */
public final class JoinCampClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        LantaRenWithServiceFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Bundle bundle = new Bundle();
        Camp camp = this$0.getRoom().getCamp();
        int campId = 0;
        Integer id;
        int intValue;
        // Without a camp or a camp id the bundle carries camp_id 0; a camp with id 12 puts 12.
        if (camp != null && (id = camp.getId()) != null) {
            intValue = id;
        } else {
            intValue = 0;
        }
        bundle.putInt("camp_id", intValue);
        Intrinsics.checkNotNullParameter("audio_join_camp", "event");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // getBoolean returns the active remote config value for "audio_logs", and false when no
        // value is set.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        /** The event is only sent while the "audio_logs" flag is on */
        if (remoteConfig.getBoolean("audio_logs")) {
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("audio_join_camp", bundle);
        }
        LantaRenViewModel viewModel = this$0.getLantaRenViewModel();
        Camp camp2 = this$0.getRoom().getCamp();
        // The same fallback applies here: no camp or no id leaves campId at 0, so joinCamp is then
        // called with 0.
        if (camp2 != null) {
            Integer id2 = camp2.getId();
            if (id2 != null) {
                campId = id2;
            }
        }
        // requireNonNull throws if the fragment returns no view model, before joinCamp is reached.
        Objects.requireNonNull(viewModel);
        JoinCampKt.joinCamp(viewModel, campId);
    }

    public JoinCampClickListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }
}
