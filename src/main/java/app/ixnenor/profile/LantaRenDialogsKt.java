package app.ixnenor.profile;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notification.click.NotificationListener;
import app.core.feature.content.player.SearchPostAdapter;
import app.misabex.callback.ProfileActions;
import app.misabex.callback.ProfileBinder;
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

import r.u.x_2;

public final class LantaRenDialogsKt {
    /**
     * Shows the update dialog when the app state requires an update for this type; otherwise runs
     * onShouldNotUpdated, so exactly one of the two happens per call.
     */
    public static final void showForceUpdateDialog(FragmentManager fragmentManager, boolean z, String type, Function0<Unit> onShouldNotUpdated) {
        Intrinsics.i(fragmentManager, "fragmentManager");
        Intrinsics.i(type, "type");
        Intrinsics.i(onShouldNotUpdated, "onShouldNotUpdated");
        if (ApplicationState.getInstance().isForceUpdateRequired(type)) {
            new ForceUpdateDialog(z, ApplicationState.getInstance().getForceUpdateMessage(type)).showDialog(fragmentManager, "ForceUpdate");
        } else {
            onShouldNotUpdated.invoke();
        }
    }

    /**
     * Default-argument bridge: mask bit value 2 means z was omitted, so it becomes false.
     */
    public static void showForceUpdateDialog$default(FragmentManager fragmentManager, boolean z, String str, Function0 function0, int i) {
        if ((i & 2) != 0) {
            z = false;
        }
        // Only the default type is ever forwarded; the passed type is ignored.
        if ((i & 4) != 0) {
            str = "selrevelAudio";
        } else {
            str = null;
        }
        showForceUpdateDialog(fragmentManager, z, str, function0);
    }

    /**
     * Shows the leave-room confirmation only when z is true. Otherwise it runs
     * onShowConditionFalse, and neither onAccepted nor onCanceled fires.
     */
    public static final void showLeaveRoomDialog(Activity activity, boolean z, Function0<Unit> onAccepted, Function0<Unit> onCanceled, Function0<Unit> onShowConditionFalse) {
        Intrinsics.i(activity, "<this>");
        Intrinsics.i(onAccepted, "onAccepted");
        Intrinsics.i(onCanceled, "onCanceled");
        Intrinsics.i(onShowConditionFalse, "onShowConditionFalse");
        if (z) {
            // The trailing 32 is 1 << 5. It marks the sixth argument, the null, as omitted, so
            // createDialog applies its own default there.
            Dialogs.DialogFactory.createDialog$default(Dialogs.factory, activity, activity.getString(R.string.title_leave_room_direct_voice), activity.getString(R.string.description_leave_room_direct_voice), activity.getString(R.string.yes), activity.getString(R.string.no), null, new AcceptedClickListener(onAccepted), new CanceledDismissListener(onCanceled), 32).show();
        } else {
            onShowConditionFalse.invoke();
        }
    }

    public static final void showLeaveRoomFragmentDialog(Fragment fragment, boolean z, Function0<Unit> onAccepted, Function0<Unit> onCanceled, Function0<Unit> onShowConditionFalse) {
        Intrinsics.i(fragment, "<this>");
        Intrinsics.i(onAccepted, "onAccepted");
        Intrinsics.i(onCanceled, "onCanceled");
        Intrinsics.i(onShowConditionFalse, "onShowConditionFalse");
        if (z) {
            Dialogs.DialogFactory dialogFactory = Dialogs.factory;
            // getContext is null while the fragment is detached; requireContext then throws
            // IllegalStateException instead of passing null on.
            Context context = fragment.getContext();
            if (context == null) {
                context = fragment.requireContext();
                Intrinsics.h(context, "this.context?:requireContext()");
            }
            // Unlike the Activity variant, accepting is wired to a dismiss listener and cancelling
            // to a click listener.
            Dialogs.DialogFactory.createDialog$default(dialogFactory, context, fragment.getString(R.string.title_leave_room_direct_voice), fragment.getString(R.string.description_leave_room_direct_voice), fragment.getString(R.string.yes), fragment.getString(R.string.no), null, new AcceptedDismissListener(onAccepted), new CanceledClickListener(onCanceled), 32).show();
        } else {
            onShowConditionFalse.invoke();
        }
    }

    public static final void showToastFromResource(Activity activity, int i) {
        Intrinsics.i(activity, "<this>");
        showToast(activity, activity.getString(i));
    }

    public static final void showToast(Activity activity, String str) {
        Intrinsics.i(activity, "<this>");
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(activity, str, 1).show();
    }

    public static void profile$default(ProfileBinder profileBinder, x_2 roomViewState, ProfileActions profileActions, String str, View view, TextView textView, TextView textView2, View view2, TextView textView3, TextView textView4, TextView textView5, View view3, RecyclerView recyclerView, String str2, int i, Object obj) {
        // Bit values 1024 (1 << 10) and 2048 (1 << 11) mark view3 and recyclerView as omitted, so
        // they are passed as null. Other mask bits have no effect here.
        profileBinder.bindHeader(roomViewState, profileActions, str, view, textView, textView2, view2, textView3, textView4, textView5, (i & 1024) != 0 ? null : view3, (i & 2048) != 0 ? null : recyclerView, str2);
    }

    public static void share$default(NotificationListener notificationListener, int i, String str, Integer num, int i2, Object obj) {
        notificationListener.onUserClicked(i, str, null);
    }

    public static void setPosition$default(SearchPostAdapter.ActionsListener actionsListener, int i, int i2, String str, int i3, Object obj) {
        // Bit value 1 means i was omitted, so it becomes -1.
        if ((i3 & 1) != 0) {
            i = -1;
        }
        actionsListener.onCommentAdded(i, i2, str);
    }
}
