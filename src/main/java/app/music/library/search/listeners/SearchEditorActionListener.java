/*
 * Routes a text field's editor actions to a no-argument function. That function decides only
 * whether action 6 counts as handled.
 */
package app.music.library.search.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Function0 listener;

    public SearchEditorActionListener(Function0 function0) {
        this.listener = function0;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Function0 function0 = this.listener;
        Intrinsics.checkNotNullParameter(function0, "$listener");
        // only action id 6 is passed to the listener, any other action is consumed
        return actionId != 6 ? true : ((Boolean) function0.invoke()).booleanValue();
    }
}
