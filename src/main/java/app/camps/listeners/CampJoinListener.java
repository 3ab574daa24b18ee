package app.camps.listeners;

import android.view.View;

import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp;

/**
 * Listens for join clicks and passes the id of its {@link Camp} and the holder's
 * adapter position to the adapter listener.
 */
public final class CampJoinListener implements View.OnClickListener {
    /**
     * Holds both the camp and the holder, so the id comes from the camp bound at creation.
     */
    public final CampsAdapter host;
    public final Camp camp;
    public final CampsAdapter.CampViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        // The position is read at click time, not at bind time, and may be
        // RecyclerView.NO_POSITION (-1) when the holder is not bound; it is passed on as is.
        host.getListener().onCampRoleChanged(camp.getId(), viewHolder.getAbsoluteAdapterPosition());
    }

    public CampJoinListener(CampsAdapter host, Camp camp, CampsAdapter.CampViewHolder viewHolder) {
        this.host = host;
        this.camp = camp;
        this.viewHolder = viewHolder;
    }
}
