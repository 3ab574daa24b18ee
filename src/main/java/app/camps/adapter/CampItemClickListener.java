package app.camps.adapter;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp;

/**
 * Listens for camp item clicks and passes the {@link Camp} to the adapter listener.
 */
public final class CampItemClickListener implements View.OnClickListener {
    /**
     * Holds the camp bound at creation, which is the one passed on when the item is clicked.
     */
    public final CampAdapter host;
    public final Camp camp;

    @Override
    public final void onClick(View view) {
        // The adapter's listener is looked up on each click, not stored here.
        host.getListener().onCampSelected(camp);
    }

    public CampItemClickListener(CampAdapter host, Camp camp) {
        this.host = host;
        this.camp = camp;
    }
}
