/*
 * Makes a click on the interactions screen run the activity's onBackPressed, which is the path a
 * back press takes.
 */
package app.interactions;

import android.view.View;

import com.selrevel.refactor.selrevel.interactions.InteractionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InteractionsBackClickListener implements View.OnClickListener {
    public final InteractionsActivity activity;

    public InteractionsBackClickListener(InteractionsActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        InteractionsActivity interactionsActivity = this.activity;
        Intrinsics.checkNotNullParameter(interactionsActivity, "this$0");
        interactionsActivity.onBackPressed();
    }
}
