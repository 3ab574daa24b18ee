/*
 * Opens the user suggestions screen from the DorreVo activity on click, with the
 * fromFollowingsScreen extra set to false.
 */
package app.dorrevo;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.dorrevo.DorreVoActivity;
import com.selrevel.refactor.usersuggestions.UserSuggestionsActivity;

public final class DorreVoClickListener implements View.OnClickListener {
    public final DorreVoActivity activity;

    public DorreVoClickListener(DorreVoActivity dorreVoActivity) {
        this.activity = dorreVoActivity;
    }

    @Override
    public final void onClick(View view) {
        DorreVoActivity dorreVoActivity = this.activity;
        Intrinsics.checkNotNullParameter(dorreVoActivity, "this$0");
        Intrinsics.checkNotNullParameter(dorreVoActivity, "context");
        // The activity is the Context for both the explicit intent and the launch, so the new
        // screen opens in the activity's own task without a new-task flag.
        Intent intent = new Intent(dorreVoActivity, UserSuggestionsActivity.class);
        intent.putExtra("fromFollowingsScreen", false);
        dorreVoActivity.startActivity(intent);
    }
}
