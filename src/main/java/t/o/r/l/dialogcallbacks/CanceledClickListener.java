/*
 * Dialog button callback that invokes the onCanceled function from its constructor, ignoring the
 * dialog and which button fired. It leaves dismissal to the dialog.
 */
package t.o.r.l.dialogcallbacks;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CanceledClickListener implements DialogInterface.OnClickListener {
    public final Function0 onCanceled;

    public CanceledClickListener(Function0 function0) {
        this.onCanceled = function0;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 function0 = this.onCanceled;
        // Throws if the listener was created with a null function.
        Intrinsics.checkNotNullParameter(function0, "$onCanceled");
        function0.invoke();
    }
}
