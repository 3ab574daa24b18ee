/*
 * Dialog button callback that runs the onAccepted function given at construction, for whichever
 * button triggered it; it does not dismiss the dialog itself.
 */
package t.o.r.l.dialogcallbacks;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AcceptedClickListener implements DialogInterface.OnClickListener {
    public final Function0 onAccepted;

    public AcceptedClickListener(Function0 function0) {
        this.onAccepted = function0;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 function0 = this.onAccepted;
        // Throws if the listener was built with a null function.
        Intrinsics.checkNotNullParameter(function0, "$onAccepted");
        function0.invoke();
    }
}
