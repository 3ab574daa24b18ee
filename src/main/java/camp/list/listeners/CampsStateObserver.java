/*
 * Turns each UI state emitted by CampsViewModel into changes on the camps screen. Depending on the
 * state, it switches between the list, the shimmer skeleton and the empty-state layout, edits the
 * fragment's CampsAdapter, shows an error or permission dialog, or navigates to camp creation.
 * Every handled state except Loading first calls the fragment's showEmptyState. After any branch,
 * the refresh spinner is turned off. The binding field is read again at each step, so values must
 * only arrive while it is set; a null read throws UninitializedPropertyAccessException.
 */
package camp.list.listeners;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.DataCamp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.anim.ViewAnimations;
import app.camps.listeners.CampsAdapter;
import app.chat.listeners.JsonParser;
import com.selrevel.databinding.FragmentCampsBinding;
import app.dialog.DialogTheme;
import app.dialog.Dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class CampsStateObserver implements Observer {
    public final CampsFragment fragment;

    public CampsStateObserver(CampsFragment campsFragment) {
        this.fragment = campsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        CampsFragment campsFragment = this.fragment;
        // The cast assumes the observed LiveData carries only UiState2 values, and any other type
        // throws ClassCastException. A null value matches no branch and goes straight to the
        // spinner reset at the end.
        CampsViewModel.UiState2 uiState2 = (CampsViewModel.UiState2) value;
        Intrinsics.checkNotNullParameter(campsFragment, "this$0");
        // Loading hides the list and the empty state and shows the skeleton in their place. The
        // binding is re-read before each of the three views.
        if (uiState2 instanceof CampsViewModel.UiState2.Loading) {
            FragmentCampsBinding campsListBinding = campsFragment.binding;
            if (campsListBinding != null) {
                SwipeRefreshLayout swipeRefreshLayout = campsListBinding.refreshList;
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "binding.refreshList");
                ViewAnimations.hide(swipeRefreshLayout);
                FragmentCampsBinding campsListBinding2 = campsFragment.binding;
                if (campsListBinding2 != null) {
                    ShimmerFrameLayout shimmerFrameLayout = campsListBinding2.skeleton;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "binding.skeleton");
                    ViewAnimations.show(shimmerFrameLayout);
                    FragmentCampsBinding campsListBinding3 = campsFragment.binding;
                    if (campsListBinding3 != null) {
                        ConstraintLayout constraintLayout = campsListBinding3.emptyState;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.emptyState");
                        ViewAnimations.hide(constraintLayout);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (uiState2 instanceof CampsViewModel.UiState2.SuccessJoinCamp) {
            // SuccessJoinCamp patches the joined camp in place instead of reloading. The state's
            // position indexes the adapter's camp list, so it must still match that list, or get
            // throws IndexOutOfBoundsException.
            campsFragment.showEmptyState();
            List<Camp> list = campsFragment.getAdapter().getCamps();
            CampsViewModel.UiState2.SuccessJoinCamp successJoinCamp = (CampsViewModel.UiState2.SuccessJoinCamp) uiState2;
            DataCamp data = list.get(successJoinCamp.getPosition()).getData();
            if (data != null) {
                // For example, a camp showing 4 members shows 5 after the join and takes the role
                // id of the user carried by the state. A camp whose data is null is left
                // unchanged, but its row is still redrawn.
                data.setMembersCount(data.getMembersCount() + 1);
                data.setRoleId(successJoinCamp.getUser().getData().getRoleId());
            }
            campsFragment.getAdapter().notifyItemChanged(successJoinCamp.getPosition());
        } else if (uiState2 instanceof CampsViewModel.UiState2.NextPage) {
            campsFragment.showEmptyState();
            // NextPage appends the new camps to the ones already shown, rebuilds section titles
            // with false as the flag, and redraws the whole list.
            ArrayList<Camp> arrayList = ((CampsViewModel.UiState2.NextPage) uiState2).getResponse();
            CampsAdapter campsAdapter = campsFragment.getAdapter();
            Objects.requireNonNull(campsAdapter);
            Intrinsics.checkNotNullParameter(arrayList, "campList");
            campsAdapter.getCamps().addAll(arrayList);
            campsAdapter.addSectionTitles(false);
            campsAdapter.notifyDataSetChanged();
        } else if (uiState2 instanceof CampsViewModel.UiState2.Empty) {
            // Empty shows the empty-state layout and hides the list, leaving the adapter's
            // contents untouched.
            campsFragment.showEmptyState();
            FragmentCampsBinding campsListBinding4 = campsFragment.binding;
            if (campsListBinding4 != null) {
                ConstraintLayout constraintLayout2 = campsListBinding4.emptyState;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "emptyState");
                ViewAnimations.show(constraintLayout2);
                SwipeRefreshLayout swipeRefreshLayout2 = campsListBinding4.refreshList;
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout2, "refreshList");
                ViewAnimations.hide(swipeRefreshLayout2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (uiState2 instanceof CampsViewModel.UiState2.Success) {
            // Success hides the empty state, shows the list, and replaces the adapter's camps with
            // the response. It passes the state's isSearch flag to addSectionTitles.
            campsFragment.showEmptyState();
            FragmentCampsBinding campsListBinding5 = campsFragment.binding;
            if (campsListBinding5 != null) {
                ConstraintLayout constraintLayout3 = campsListBinding5.emptyState;
                Intrinsics.checkNotNullExpressionValue(constraintLayout3, "emptyState");
                ViewAnimations.hide(constraintLayout3);
                SwipeRefreshLayout swipeRefreshLayout3 = campsListBinding5.refreshList;
                Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout3, "refreshList");
                ViewAnimations.show(swipeRefreshLayout3);
                CampsViewModel.UiState2.Success success = (CampsViewModel.UiState2.Success) uiState2;
                ArrayList<Camp> arrayList2 = success.getResponse();
                boolean isSearch = success.isSearch();
                CampsAdapter campsAdapter2 = campsFragment.getAdapter();
                Objects.requireNonNull(campsAdapter2);
                Intrinsics.checkNotNullParameter(arrayList2, "campList");
                // Clearing before addAll means a Success that follows earlier NextPage states
                // drops every page loaded before it.
                campsAdapter2.getCamps().clear();
                campsAdapter2.getCamps().addAll(arrayList2);
                campsAdapter2.addSectionTitles(isSearch);
                campsAdapter2.notifyDataSetChanged();
                FragmentCampsBinding campsListBinding6 = campsFragment.binding;
                if (campsListBinding6 != null) {
                    campsListBinding6.refreshList.setRefreshing(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (uiState2 instanceof CampsViewModel.UiState2.Error) {
            // Error shows a dialog with a fixed title and the state's message. When the message is
            // null, it falls back to the common camps error message string.
            campsFragment.showEmptyState();
            String str = ((CampsViewModel.UiState2.Error) uiState2).getMessage();
            String string = campsFragment.requireContext().getString(R.string.error_camps_common_title);
            Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri…error_camps_common_title)");
            if (str == null) {
                str = campsFragment.requireContext().getString(R.string.error_camps_common_message);
                Intrinsics.checkNotNullExpressionValue(str, "requireContext().getStri…ror_camps_common_message)");
            }
                        FragmentActivity activity = campsFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            String string2 = campsFragment.getString(R.string.alert_dialog_ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.alert_dialog_ok)");
            // FinishActivityClickListener and NoOpDialogClickListener are passed as the dialog's
            // click handlers, so one button finishes the hosting activity and the other runs no
            // code.
            Dialogs.DialogFactory.createConfirmDialog(activity, string, str, string2, "", null, new FinishActivityClickListener(campsFragment), NoOpDialogClickListener.INSTANCE).show();
        } else if (uiState2 instanceof CampsViewModel.UiState2.SuccessGetUserPermissions) {
            campsFragment.showEmptyState();
            // The permissions result either navigates to the create-camp destination when
            // canCreateCamp is true or builds a denial dialog with a single OK button.
            if (((CampsViewModel.UiState2.SuccessGetUserPermissions) uiState2).getPermissions().getCanCreateCamp()) {
                Intrinsics.checkNotNullParameter(campsFragment, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(campsFragment);
                Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                JsonParser.navigateIfPresent(controller, new ActionOnlyNavDirections(R.id.action_campsFragment_to_createCampFragment));
            } else {
                FragmentActivity activity2 = campsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                String string3 = campsFragment.getString(R.string.create_camp_denied_by_permission_title);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.creat…nied_by_permission_title)");
                String string4 = campsFragment.getString(R.string.create_camp_denied_by_permission_description);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.creat…y_permission_description)");
                DialogTheme.ThemeCustom themeCustom = DialogTheme.ThemeCustom.INSTANCE;
                DismissDialogClickListener dismissDialogClickListener = new DismissDialogClickListener(campsFragment);
                Intrinsics.checkNotNullParameter(activity2, "activity");
                Intrinsics.checkNotNullParameter(string3, "title");
                Intrinsics.checkNotNullParameter(string4, "message");
                Intrinsics.checkNotNullParameter(dismissDialogClickListener, "positive");
                // The style is chosen by the theme's type: ThemeDefault maps to MyDialogTheme,
                // ThemeAlert maps to AlertDialog, and any other theme maps to
                // MyDialogThemeCustom001.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity2,
                        (Object) themeCustom instanceof DialogTheme.ThemeDefault ? R.style.MyDialogTheme
                        : (Object) themeCustom instanceof DialogTheme.ThemeAlert ? R.style.AlertDialog : R.style.MyDialogThemeCustom001);
                builder.setTitle(string3);
                builder.setMessage(string4);
                builder.setPositiveButton("OK", dismissDialogClickListener);
                AlertDialog create = builder.create();
                Intrinsics.checkNotNullExpressionValue(create, "dialog.create()");
                Intrinsics.checkNotNullParameter(create, "<set-?>");
                // The dialog is stored on the fragment before it is shown because
                // DismissDialogClickListener later reads it back through getDelegate to dismiss
                // it.
                campsFragment.setDelegate(create);
                create.show();
            }
        }
        // Runs after whichever branch ran, including a null or unmatched state, so the refresh
        // spinner is switched off in each case. A null binding throws here as well.
        FragmentCampsBinding campsListBinding7 = campsFragment.binding;
        if (campsListBinding7 != null) {
            campsListBinding7.refreshList.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
