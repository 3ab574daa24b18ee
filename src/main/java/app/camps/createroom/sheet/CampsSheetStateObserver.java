/*
 * Drives the bottom-sheet camp list from the view model's camp UI states. A Success state stops
 * and hides the skeleton, hides the three empty-state views, shows the list with a new CampAdapter
 * and makes the toolbar icon pop the back stack. An Empty state hides the skeleton and the list,
 * paints the action text with a gradient, shows the empty-state views, and wires the icon to pop
 * the back stack and the action to open camp creation. Error changes nothing.
 */
package app.camps.createroom.sheet;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import app.databinding.ToolbarListBinding;
import app.camps.adapter.CampAdapter;

import com.selrevel.refactor.ixnenor.campsfromcreateroom.CampsFromCreateRoomViewModel;
import com.selrevel.refactor.ixnenor.campsfromcreateroom.sheet.CampsFromCreateRoomFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp;

import java.util.ArrayList;

/**
 * Observer for the Success, Empty and Error states of the camps in the bottom-sheet.
 */
public final class CampsSheetStateObserver implements Observer<CampsFromCreateRoomViewModel.CampsUiState> {
    public final CampsFromCreateRoomFragment fragment;

    @Override
    public final void onChanged(CampsFromCreateRoomViewModel.CampsUiState state) {
        if (state instanceof CampsFromCreateRoomViewModel.CampsUiState.Success) {
            ArrayList<Camp> camps = ((CampsFromCreateRoomViewModel.CampsUiState.Success) state).getResponse();
            ToolbarListBinding binding = fragment.binding;
            // Stopping the shimmer ends the skeleton's animation, while hiding it only changes its
            // visibility, so both branches do both.
            binding.skeleton.stopShimmer();
            ViewAnimations.hide(binding.skeleton);
            // Both branches set the visibility of the list and of all three empty-state views, so
            // Success and Empty can follow each other in any order without leftovers from the
            // earlier state.
            ViewAnimations.hide(binding.emptyStateImage);
            ViewAnimations.hide(binding.emptyStateTitle);
            ViewAnimations.hide(binding.emptyStateAction);
            binding.icon.setOnClickListener(new SheetDismissClickListener(fragment));
            ViewAnimations.show(binding.camps);
            binding.camps.setAdapter(new CampAdapter(camps, fragment));
        } else if (state instanceof CampsFromCreateRoomViewModel.CampsUiState.Empty) {
            ToolbarListBinding binding = fragment.binding;
            binding.skeleton.stopShimmer();
            ViewAnimations.hide(binding.skeleton);
            ViewAnimations.hide(binding.camps);

            // The gradient is sized from the action's text as it is at this moment; changing that
            // text later keeps the old gradient width.
            setupTextFillGradientColor(binding);
            binding.icon.setOnClickListener(new BackStackClickListener(fragment));
            ViewAnimations.show(binding.emptyStateImage);
            ViewAnimations.show(binding.emptyStateTitle);
            ViewAnimations.show(binding.emptyStateAction);
            binding.emptyStateAction.setOnClickListener(new CreateCampClickListener(fragment));
        } else if (state instanceof CampsFromCreateRoomViewModel.CampsUiState.Error) {
            // Nothing is shown for this state.
        }
    }

    /**
     * Measures the action text at runtime and fills it with a horizontal gradient
     * spanning the measured width.
     */
    private void setupTextFillGradientColor(ToolbarListBinding binding) {
        // Pixel width of the action's current text at the paint's size. With an empty text this is
        // 0, and the gradient then runs straight down over the text height.
        float width = binding.emptyStateAction.getPaint().measureText(binding.emptyStateAction.getText().toString());
        // Runs from the top-left corner to (width, text size), for example (300, 40). With null
        // positions the four colours sit evenly at 0, 1/3, 2/3 and 1, so the repeated middle
        // colour gives a flat band between the first and second thirds. CLAMP extends the end
        // colours past the line.
        Shader textShader = new LinearGradient(
                0f, 0f, width, binding.emptyStateAction.getTextSize(),
                new int[]{
                        Color.parseColor("#FF1BAF"),
                        Color.parseColor("#FF3F24"),
                        Color.parseColor("#FF3F24"),
                        Color.parseColor("#FFA624")
                }, null, Shader.TileMode.CLAMP
        );
        // The shader is set on the TextView's own paint, so it stays in effect for all later
        // drawing of that text until it is replaced.
        binding.emptyStateAction.getPaint().setShader(textShader);
    }

    public CampsSheetStateObserver(CampsFromCreateRoomFragment fragment) {
        this.fragment = fragment;
    }
}
