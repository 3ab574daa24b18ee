/*
 * Forwards a tap on an audio item to the view holder's listener as a username click. The holder
 * and the item's audio attributes are captured when the listener is built, and the name passed on
 * comes from those attributes.
 */
package app.discover;

import android.view.View;

import com.selrevel.datasource.api.data.discover.SelrevelAudioAttributes;

public final class AudioAttributesClickListener implements View.OnClickListener {
    public final DiscoverUsersViewHolder viewHolder;
    public final SelrevelAudioAttributes itemAttributes;

    public AudioAttributesClickListener(DiscoverUsersViewHolder discoverUsersViewHolder, SelrevelAudioAttributes selrevelAudioAttributes) {
        this.viewHolder = discoverUsersViewHolder;
        this.itemAttributes = selrevelAudioAttributes;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DiscoverUsersViewHolder discoverUsersViewHolder = this.viewHolder;
        SelrevelAudioAttributes selrevelAudioAttributes = this.itemAttributes;
        // Both captured values are checked first, so a null holder or null attributes throws
        // before any callback runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discoverUsersViewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selrevelAudioAttributes, "$itemAttributes");
        // The listener is fetched from the holder when the click arrives, not when this object is
        // constructed.
        discoverUsersViewHolder.getListener().onUsernameClicked(selrevelAudioAttributes.getName());
    }
}
