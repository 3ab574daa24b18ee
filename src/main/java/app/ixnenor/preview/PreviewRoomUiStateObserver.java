/*
 * Drives the room preview screen from the view model's UI state stream, picking a branch by the
 * concrete state type. Loading opens a progress dialog stored on the fragment, and Success or
 * Error dismiss it, so Loading must come first for them to close anything. Success fills the
 * header, stage and audience lists, then shows either a join button or the unlock and subscribe
 * controls. The other states redirect after a subscription, hand the unlock result to the
 * fragment's unlock dialog, show a closed-room dialog, or open the loves-and-subscriptions screen.
 * Binding and the unlock dialog must already be set on the fragment when their states arrive.
 */
package app.ixnenor.preview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UnlockContentBinding;
import app.anim.ViewAnimations;
import app.animation.love.AudienceAdapter;
import app.animation.love.StageAdapter;
import app.animation.love.StageItemDecoration;
import app.image.ImageLoader;
import app.dialog.Dialogs;
import app.dialog.DialogTheme;

import com.selrevel.R;
import com.selrevel.refactor.component.UnlockDialog;
import com.selrevel.refactor.directvoice.preview.PreviewRoomFragment;
import com.selrevel.refactor.directvoice.preview.ShowUnlockDialogAction;
import com.selrevel.refactor.directvoice.preview.ShowUnlockResultAction;
import com.selrevel.refactor.directvoice.preview.SubscribeRoomOwnerAction;
import com.selrevel.refactor.ixnenor.preview.PreviewRoomViewModel;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser;
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.Data;
import com.selrevel.ui.base.ApplicationState;
import com.selrevel.ui.unlockcontent.UnlockContent;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

public final class PreviewRoomUiStateObserver implements Observer<PreviewRoomViewModel.UiState2> {

  public final PreviewRoomFragment fragment;

  public PreviewRoomUiStateObserver(PreviewRoomFragment previewRoomFragment) {
    this.fragment = previewRoomFragment;
  }

  @Override
  public final void onChanged(PreviewRoomViewModel.UiState2 uiState) {
    PreviewRoomFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(
        fragment,
        "this$0"
    );
    if (uiState instanceof PreviewRoomViewModel.UiState2.Loading) {
      Dialogs.DialogFactory dialogFactory = Dialogs.DialogFactory;
      Context context = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(
          context,
          "requireContext()"
      );
      String string = fragment.getResources().getString(R.string.loading);
      Intrinsics.checkNotNullExpressionValue(
          string,
          "resources.getString(R.string.loading)"
      );
      // The dialog is kept on the fragment so the later Success or Error state can dismiss the
      // same instance.
      fragment.setDelegate(dialogFactory.showProgressDialog(
          context,
          string,
          ""
      ));
    } else if (uiState instanceof PreviewRoomViewModel.UiState2.Success) {
      Data data = ((PreviewRoomViewModel.UiState2.Success) uiState).getData().getData();
      AlertDialog progressDialog = fragment.getDelegate();
      // A Success that arrives without a preceding Loading finds no dialog and just skips the
      // dismiss.
      if (progressDialog != null) {
        progressDialog.dismiss();
      }
      UnlockContentBinding unlockContentBinding = fragment.binding;
      // A null binding falls through to the throw at the end of this branch, so Success may only
      // arrive after the fragment has set its binding.
      if (unlockContentBinding != null) {
        fragment.setUserRole(data.getType().getId());
        ImageView imageView = unlockContentBinding.secondImage;
        Intrinsics.checkNotNullExpressionValue(
            imageView,
            "avatar"
        );
        Context context2 = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(
            context2,
            "requireContext()"
        );
        Context context3 = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(
            context3,
            "requireContext()"
        );
        // The image shown is the avatar of the user stored in the application preferences, not one
        // taken from the room data.
        ImageLoader.loadImage(
            imageView,
            context2,
            ApplicationState.getInstance().getPreferences().getUser().getAttributes().getAvatar()
        );
        int id = data.getType().getId();
        UnlockContentBinding unlockContentBinding2 = fragment.binding;
        if (unlockContentBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ImageView imageView2 = unlockContentBinding2.header.avatarImage;
        FragmentActivity requireActivity = fragment.requireActivity();
        // Maps the room type id to its tag icon: 1 public, 2 social, 3 exclusive, 4 private; any
        // other id keeps the public icon, so id 7 shows the public tag.
        int i = R.drawable.ic_tag_public;
        if (id == 1) {
          i = R.drawable.ic_tag_public;
        } else if (id == 2) {
          i = R.drawable.ic_tag_social;
        } else if (id == 3) {
          i = R.drawable.ic_flag_exclusive;
        } else if (id == 4) {
          i = R.drawable.ic_tag_private;
        }
        imageView2.setImageDrawable(ContextCompat.getDrawable(
            requireActivity,
            i
        ));
        // The member count is the server's usersCount, which is shown as is and not recomputed
        // from the users list.
        unlockContentBinding.secondText.setText(String.valueOf(data.getUsersCount()));
        unlockContentBinding.header.nameText.setText(data.getTopic());
        unlockContentBinding.header.bioText.setText(data.getCaption());
        unlockContentBinding.header.commentsList.addItemDecoration(new StageItemDecoration());
        RecyclerView recyclerView = unlockContentBinding.header.commentsList;
        StageAdapter stageAdapter = new StageAdapter(
            fragment,
            null,
            0,
            null
        );
        // Splits the same users list twice by agora role: role 1 goes to the stage adapter and
        // role 2 to the audience adapter; users with any other role appear in neither list.
        Iterable users = data.getUsers();
        ArrayList arrayList = new ArrayList();
        for (Object object : users) {
          if (((AgoraUser) object).getAgoraRole() == 1) {
            arrayList.add(object);
          }
        }
        stageAdapter.setUsers(arrayList);
        recyclerView.setAdapter(stageAdapter);
        Iterable users2 = data.getUsers();
        ArrayList arrayList2 = new ArrayList();
        for (Object object2 : users2) {
          if (((AgoraUser) object2).getAgoraRole() == 2) {
            arrayList2.add(object2);
          }
        }
        RecyclerView recyclerView2 = unlockContentBinding.header.postsList;
        AudienceAdapter audienceAdapter = new AudienceAdapter(
            null
        );
        audienceAdapter.setUsers(arrayList2);
        recyclerView2.setAdapter(audienceAdapter);
        // With no role-2 users the status text is hidden; it is never shown again here if a later
        // state brings audience members.
        if (arrayList2.isEmpty()) {
          TextView textView = unlockContentBinding.header.statusText;
          Intrinsics.checkNotNullExpressionValue(
              textView,
              "roomInfo.othersInRoom"
          );
          ViewAnimations.hide(textView);
        }
        // An unlocked room keeps the join button and only restyles it, then returns before the
        // unlock controls are touched.
        if (data.isUnlocked()) {
          int id2 = data.getType().getId();
          UnlockContentBinding unlockContentBinding3 = fragment.binding;
          if (unlockContentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          TextView textView2 = unlockContentBinding3.firstText;
          // Only type 3 gets the exclusive button background; type 1, 2, 4 or any other id keeps
          // the public one.
          int buttonBackground = R.drawable.public_room_in_feed_button;
          if (id2 != 1) {
            if (id2 == 3) {
              buttonBackground = R.drawable.exclusive_room_in_feed_button;
            }
          }
          textView2.setBackgroundResource(buttonBackground);
          unlockContentBinding.firstText.setOnClickListener(new JoinRoomClickListener(fragment));
          return;
        }
        // A locked room hides the join button and shows the unlock panel instead, whose two
        // buttons get actions bound to this room's data and the fragment.
        TextView textView3 = unlockContentBinding.firstText;
        Intrinsics.checkNotNullExpressionValue(
            textView3,
            "joinRoom"
        );
        ViewAnimations.hide(textView3);
        UnlockContent unlockContent = unlockContentBinding.unlockContent;
        Intrinsics.checkNotNullExpressionValue(
            unlockContent,
            ""
        );
        ViewAnimations.show(unlockContent);
        unlockContent.setUnlockButton(new ShowUnlockDialogAction(
            data,
            fragment
        ));
        unlockContent.setSubscribeButton(new SubscribeRoomOwnerAction(
            data,
            fragment
        ));
        Intrinsics.checkNotNullExpressionValue(
            unlockContent,
            "{\n                joinRo\u2026          }\n            }"
        );
        return;
      }
      // Reached only when the binding was null at the start of the Success branch.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } else if (uiState instanceof PreviewRoomViewModel.UiState2.SuccessUnlockRoom) {
      // The unlock dialog must already exist on the fragment; a missing dialog throws instead of
      // being created here.
      UnlockDialog unlockDialog = fragment.unlockDialog;
      if (unlockDialog != null) {
        // The dismiss action is installed before the unlocked state is shown, so closing the
        // dialog afterwards runs the result action with this state.
        unlockDialog.setOnDismiss(new ShowUnlockResultAction(
            fragment,
            uiState
        ));
        UnlockDialog unlockDialog2 = fragment.unlockDialog;
        if (unlockDialog2 != null) {
          unlockDialog2.showUnlockedState();
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("unlockDialog");
          throw null;
        }
      }
      Intrinsics.throwUninitializedPropertyAccessException("unlockDialog");
      throw null;
    } else if (uiState instanceof PreviewRoomViewModel.UiState2.SuccessSubscribe) {
      Objects.requireNonNull((PreviewRoomViewModel.UiState2.SuccessSubscribe) uiState);
      // After subscribing, the redirect is made with a null channel name rather than the nav-args
      // room name used elsewhere.
      fragment.redirectToRoomWithChannelName(null);
    } else if (uiState instanceof PreviewRoomViewModel.UiState2.Error) {
      String message = ((PreviewRoomViewModel.UiState2.Error) uiState).getMessage();
      AlertDialog progressDialog2 = fragment.getDelegate();
      if (progressDialog2 != null) {
        progressDialog2.dismiss();
      }
      // The error message from the state is shown as a long toast after any progress dialog is
      // closed.
      Toast.makeText(
          fragment.requireContext(),
          message,
          Toast.LENGTH_LONG
      ).show();
    } else if (uiState instanceof PreviewRoomViewModel.UiState2.NotFound) {
      Dialogs.DialogFactory dialogFactory2 = Dialogs.DialogFactory;
      FragmentActivity requireActivity2 = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(
          requireActivity2,
          "requireActivity()"
      );
      String string2 = fragment.getString(R.string.unable_to_join);
      Intrinsics.checkNotNullExpressionValue(
          string2,
          "getString(R.string.unable_to_join)"
      );
      String string3 = fragment.getString(R.string.room_is_already_closed);
      Intrinsics.checkNotNullExpressionValue(
          string3,
          "getString(R.string.room_is_already_closed)"
      );
      String string4 = fragment.getString(R.string.alert_dialog_ok);
      Intrinsics.checkNotNullExpressionValue(
          string4,
          "getString(R.string.alert_dialog_ok)"
      );
      // Tells the user the room is already closed; both button handlers do nothing themselves, so
      // either button just closes the dialog and the preview stays.
      dialogFactory2.createConfirmDialog(
          requireActivity2,
          string2,
          string3,
          string4,
          "",
          DialogTheme.ThemeDefault.INSTANCE,
          NoOpDialogClickListener.INSTANCE,
          DismissDialogClickListener.INSTANCE
      ).show();
    } else if (uiState instanceof PreviewRoomViewModel.UiState2.Forbidden) {
      LovesAndSubscriptionsActivity.Companion companion = LovesAndSubscriptionsActivity.Companion;
      Context context4 = fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(
          context4,
          "requireContext()"
      );
      // A forbidden room sends the user to the loves-and-subscriptions screen, built with the
      // flags true and false.
      fragment.startActivity(companion.createIntent(
          context4,
          true,
          false
      ));
    }
  }

}
