/*
 * Renders the create-room screen's selected interests into the fragment's selected component. On
 * each change it copies the map's values in order and hides the admin container. It shows the
 * interest container only when at least one interest exists, clears it, and adds a button for each
 * of the first three. The view-more control is visible only when more than three are selected.
 */
package app.createroom.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.anim.ViewAnimations;
import app.databinding.FlexTagsBinding;
import app.core.feature.common.data.remote.model.RoomUserItem;
import app.ixnenor.interests.InterestComponentItem;
import app.dialog.listeners.InterestButtonView;

import com.selrevel.refactor.ixnenor.createroom.CreateRoomFragment;
import com.selrevel.refactor.ixnenor.interests.SelectedComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Observes the selected interests and shows up to three of them in the
 * {@link SelectedComponent}.
 */
public final class SelectedInterestsObserver implements Observer<LinkedHashMap<String, RoomUserItem>> {
    public final CreateRoomFragment fragment;

    @Override
    public final void onChanged(LinkedHashMap<String, RoomUserItem> interests) {
        // LinkedHashMap values iterate in insertion order, so the first three interests added are
        // the ones shown.
        ArrayList<InterestComponentItem> itemList = new ArrayList<>();
        for (RoomUserItem item : interests.values()) {
            itemList.add(item);
        }

        SelectedComponent component = fragment.getBinding().selectedComponent;
        FlexTagsBinding binding = component.binding;
        ViewAnimations.hide(binding.adminContainer);
        if (!itemList.isEmpty()) {
            ViewAnimations.show(binding.interestContainer);
        } else {
            ViewAnimations.hide(binding.interestContainer);
        }
        // Old buttons are removed before new ones are added, so repeated emissions do not stack
        // buttons from earlier states.
        binding.interestContainer.removeAllViews();
        // Five interests give three buttons plus the view-more control; exactly three give three
        // buttons with the control gone.
        binding.viewMore.setVisibility(itemList.size() > 3 ? View.VISIBLE : View.GONE);
        int shown = 0;
        for (InterestComponentItem item : itemList) {
            // The loop still visits every item, but only the first three pass this counter check.
            if (shown < 3) {
                Context context = component.getContext();
                InterestButtonView interestView = new InterestButtonView(context, null, 0, 6);
                interestView.setInterestId(item.getIdItem());
                // The label is the item's image string followed directly by its name, with no
                // separator.
                interestView.setInterestNameText(item.getImageItem() + item.getNameItem());
                ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, not dp, and apply to the left and right sides
                // only.
                params.setMargins(16, 0, 16, 0);
                interestView.setLayoutParams(params);
                binding.interestContainer.addView(interestView);
                shown++;
            }
        }
    }

    public SelectedInterestsObserver(CreateRoomFragment fragment) {
        this.fragment = fragment;
    }
}
