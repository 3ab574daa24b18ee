/*
 * Helpers that decide, from one condition each, whether to show a prompt or to run a fallback
 * callback instead. The force-update helper asks ApplicationState whether the given type needs an
 * update. If it does, it shows a ForceUpdateDialog with that type's message; if not, it runs
 * onShouldNotUpdated. The two leave-room helpers build a yes/no confirmation from string resources
 * when shouldShow is true, and otherwise run onShowConditionFalse. The toast helpers show a long
 * toast from a string or a resource id.
 */
package app.ixnenor.profile;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import t.o.r.l.dialogcallbacks.AcceptedClickListener;
import t.o.r.l.dialogcallbacks.AcceptedDismissListener;
import t.o.r.l.dialogcallbacks.CanceledClickListener;
import t.o.r.l.dialogcallbacks.CanceledDismissListener;
import app.dialog.Dialogs;

import com.selrevel.R;
import com.selrevel.refactor.component.ForceUpdateDialog;
import com.selrevel.ui.base.ApplicationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LantaRenDialogsKt {
    /**
     * The dialog is shown under the fragment tag "ForceUpdate". onShouldNotUpdated runs only when
     * no update is required. It is never called when the dialog is shown or later.
     */
    public static final void showForceUpdateDialog(FragmentManager fragmentManager, boolean isForced, String type, Function0<Unit> onShouldNotUpdated) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(onShouldNotUpdated, "onShouldNotUpdated");
        // Both ApplicationState calls use the same type key. The message is looked up only once an
        // update is known to be required.
        if (ApplicationState.getInstance().isForceUpdateRequired(type)) {
            new ForceUpdateDialog(isForced, ApplicationState.getInstance().getForceUpdateMessage(type)).show(fragmentManager, "ForceUpdate");
        } else {
            onShouldNotUpdated.invoke();
        }
    }

    /**
     * Default-argument bridge: mask bit value 2 means isForced was omitted, so it becomes false.
     */
    public static void showForceUpdateDialog$default(FragmentManager fragmentManager, boolean isForced, String type, Function0 onShouldNotUpdated, int mask) {
        if ((mask & 2) != 0) {
            isForced = false;
        }
        // Mask bit value 4 means the type was omitted, so the default type is used.
        if ((mask & 4) != 0) {
            type = "selrevelAudio";
        }
        // With mask 6 this call becomes showForceUpdateDialog(fragmentManager, false,
        // "selrevelAudio", onShouldNotUpdated). With mask 0 the caller's arguments pass through
        // unchanged.
        showForceUpdateDialog(fragmentManager, isForced, type, onShouldNotUpdated);
    }

    /**
     * Shows the leave-room confirmation only when shouldShow is true. Otherwise it runs
     * onShowConditionFalse, and neither onAccepted nor onCanceled fires.
     */
    public static final void showLeaveRoomDialog(Activity activity, boolean shouldShow, Function0<Unit> onAccepted, Function0<Unit> onCanceled, Function0<Unit> onShowConditionFalse) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(onAccepted, "onAccepted");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        Intrinsics.checkNotNullParameter(onShowConditionFalse, "onShowConditionFalse");
        // onAccepted is wrapped in a click listener and onCanceled in a dismiss listener. The
        // Fragment variant below pairs them the other way round, so a change to one variant does
        // not carry over to the other.
        if (shouldShow) {
            // A null theme makes createConfirmDialog use its default theme.
            Dialogs.DialogFactory.createConfirmDialog(activity, activity.getString(R.string.title_leave_room_direct_voice), activity.getString(R.string.description_leave_room_direct_voice), activity.getString(R.string.yes), activity.getString(R.string.no), null, new AcceptedClickListener(onAccepted), new CanceledDismissListener(onCanceled)).show();
        } else {
            onShowConditionFalse.invoke();
        }
    }

    public static final void showLeaveRoomFragmentDialog(Fragment fragment, boolean shouldShow, Function0<Unit> onAccepted, Function0<Unit> onCanceled, Function0<Unit> onShowConditionFalse) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(onAccepted, "onAccepted");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        Intrinsics.checkNotNullParameter(onShowConditionFalse, "onShowConditionFalse");
        if (shouldShow) {
            Dialogs.DialogFactory dialogFactory = Dialogs.DialogFactory;
            // getContext returns null while the fragment is not attached. requireContext then
            // throws IllegalStateException, so a detached fragment fails here instead of skipping
            // the dialog.
            Context context = fragment.getContext();
            if (context == null) {
                context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "this.context?:requireContext()");
            }
            // onAccepted goes through AcceptedDismissListener and onCanceled through
            // CanceledClickListener. This is the reverse of the pairing in showLeaveRoomDialog.
            dialogFactory.createConfirmDialog(context, fragment.getString(R.string.title_leave_room_direct_voice), fragment.getString(R.string.description_leave_room_direct_voice), fragment.getString(R.string.yes), fragment.getString(R.string.no), null, new AcceptedDismissListener(onAccepted), new CanceledClickListener(onCanceled)).show();
        } else {
            onShowConditionFalse.invoke();
        }
    }

    public static final void showToastFromResource(Activity activity, int resId) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // An id that does not exist makes getString throw Resources.NotFoundException before any
        // toast is created.
        showToast(activity, activity.getString(resId));
    }

    public static final void showToast(Activity activity, String message) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
