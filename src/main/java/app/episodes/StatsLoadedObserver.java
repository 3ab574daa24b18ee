/*
 * Runs the stored callback once for each user plan value that is observed. The value is cast to
 * UserStatusResponse.Success, but nothing else reads it.
 */
package app.episodes;

import com.selrevel.datasource.api.data.profile.UserStatusResponse;
import com.selrevel.refactor.episodes.EpisodesActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StatsLoadedObserver implements Observer {
    public final Function0 onStatsLoaded;

    public StatsLoadedObserver(Function0 function0) {
        this.onStatsLoaded = function0;
    }

    @Override
    public final void onChanged(Object userPlan) {
        Function0 function0 = this.onStatsLoaded;
        // Any other value type throws a ClassCastException here, before the callback runs.
        UserStatusResponse.Success success = (UserStatusResponse.Success) userPlan;
        Intrinsics.checkNotNullParameter(function0, "$onStatsLoaded");
        function0.invoke();
    }
}
