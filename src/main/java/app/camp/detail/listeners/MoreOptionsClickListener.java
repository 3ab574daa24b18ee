/*
 * View click handler that shows a modal bottom sheet listing the stored actions. Each click builds
 * a new sheet, gives it the action list and a fragment action bound to the stored position, and
 * shows it under the tag "ModalBottomSheet".
 */
package app.camp.detail.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.selrevel.refactor.common.actionsheet.ModalBottomSheet;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragmentMoreOptionsAction;

import java.util.List;

public final class MoreOptionsClickListener implements View.OnClickListener {

    public final CampDetailFragment fragment;

    public final List actions;

    /**
     * Passed unchanged to the sheet's click action, tying its selections back to this position.
     */
    public final int position;

    public MoreOptionsClickListener(CampDetailFragment campDetailFragment, List list, int i) {
        this.fragment = campDetailFragment;
        this.actions = list;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        CampDetailFragment campDetailFragment = this.fragment;
        List actions = this.actions;
        int position = this.position;
        // Uses the activity's fragment manager, not the fragment's child manager.
        FragmentManager supportFragmentManager = campDetailFragment.requireActivity().getSupportFragmentManager();
        CampDetailFragmentMoreOptionsAction clickListener = new CampDetailFragmentMoreOptionsAction(campDetailFragment, position);
        ModalBottomSheet modalBottomSheet = new ModalBottomSheet();
        modalBottomSheet.setItemList(actions);
        modalBottomSheet.setClickListener(clickListener);
        modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet");
    }
}
