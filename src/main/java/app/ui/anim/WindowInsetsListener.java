/*
 * Runs a block once with the first insets delivered. onApplyWindowInsets passes the insets to the
 * block, removes the listener from the stored view so later insets do not reach it, and returns
 * the insets unchanged. The listener must be installed on that same stored view for the removal to
 * stop it.
 */
package app.ui.anim;

import android.view.View;
import android.view.WindowInsets;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Function1 block;
    public final View view;

    public WindowInsetsListener(Function1 function1, View view) {
        this.block = function1;
        this.view = view;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Function1 function1 = this.block;
        View view2 = this.view;
        Intrinsics.checkNotNullParameter(function1, "$block");
        Intrinsics.checkNotNullParameter(view2, "$this_doOnApplyWindowInsets");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        function1.invoke(windowInsets);
        view2.setOnApplyWindowInsetsListener(null);
        return windowInsets;
    }
}
