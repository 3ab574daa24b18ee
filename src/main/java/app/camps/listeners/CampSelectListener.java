package app.camps.listeners;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp;

/**
 * Listens for camp clicks and passes the {@link Camp} to the adapter listener.
 */
public final class CampSelectListener implements View.OnClickListener {
    /**
     * Read when clicked, so the adapter's current listener gets the camp that was bound with this
     * instance.
     */
    public final CampsAdapter host;
    public final Camp camp;

    @Override
    public final void onClick(View view) {
        host.getListener().onCampSelected(camp);
    }

    public CampSelectListener(CampsAdapter host, Camp camp) {
        this.host = host;
        this.camp = camp;
    }
}
