/*
 * Reacts to room UI states from the room view model by navigating the activity's main nav host,
 * either into the live room or to a room preview. After handling any state, it also reveals the
 * activity's root layout. Which navigation happens is decided by the UiState2 subclass. States of
 * other subclasses only trigger the reveal.
 */
package app.ixnenor;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.IxneNorActivity;
import com.selrevel.refactor.ixnenor.listroom.RoomViewModel;

import androidx.lifecycle.Observer;

import app.chat.listeners.JsonParser;

import app.messaging.PreviewRoomAction;
import app.anim.ViewAnimations;
import app.databinding.ConstraintLayoutBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RoomStateObserver implements Observer {
    public final IxneNorActivity activity;

    @Override
    public final void onChanged(Object uiState) {
        IxneNorActivity ixneNorActivity = activity;
        RoomViewModel.UiState2 uiState2 = (RoomViewModel.UiState2) uiState;
        Intrinsics.checkNotNullParameter(ixneNorActivity, "this$0");
        if (uiState2 instanceof RoomViewModel.UiState2.GoToLantaRen) {
            // The room name is stored in the view model before navigating, because the navigation
            // action carries no arguments.
            ixneNorActivity.getRoomViewModel().setCurrentText(((RoomViewModel.UiState2.GoToLantaRen) uiState2).getRoomName());
            // Navigation goes through JsonParser.navigateIfPresent with a fixed action from the
            // rooms fragment to the room-with-service fragment.
            JsonParser.navigateIfPresent(ActivityKt.findNavController(ixneNorActivity, R.id.nav_host_fragment_content_main), new ActionOnlyNavDirections(R.id.action_roomsFragment_to_lantaRenWithServiceFragment));
        } else if (uiState2 instanceof RoomViewModel.UiState2.GoToPreview) {
            NavController controller = ActivityKt.findNavController(ixneNorActivity, R.id.nav_host_fragment_content_main);
            String roomName = ((RoomViewModel.UiState2.GoToPreview) uiState2).getRoomName();
            Intrinsics.checkNotNullParameter(roomName, "roomName");
            Intrinsics.checkNotNullParameter(roomName, "roomName");
            // The preview action carries the room name as its argument.
            JsonParser.navigateIfPresent(controller, new PreviewRoomAction(roomName));
        }
        // Runs for every state, including ones with no navigation. A binding not yet set throws
        // UninitializedPropertyAccessException instead of showing the layout.
        ConstraintLayoutBaseBinding constraintLayoutBaseBinding = ixneNorActivity.binding;
        if (constraintLayoutBaseBinding != null) {
            ConstraintLayout constraintLayout = constraintLayoutBaseBinding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            ViewAnimations.show(constraintLayout);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public RoomStateObserver(IxneNorActivity ixneNorActivity) {
        this.activity = ixneNorActivity;
    }
}
