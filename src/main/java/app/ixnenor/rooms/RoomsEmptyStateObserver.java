/*
 * Switches the rooms screen's empty state according to an observed text. An empty string shows the
 * welcome image and texts and shows the audio count label. Any other string shows the no-results
 * image and texts and clears and hides the count label. Each branch also calls the room view
 * model's search, passing true for empty text and false otherwise.
 */
package app.ixnenor.rooms;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;

import kotlin.jvm.internal.Intrinsics;

import app.anim.ViewAnimations;

/**
 * An {@link Observer} that switches the rooms empty state between the welcome texts
 * and the no-results texts.
 *
 * @property fragment The fragment associated with the binding.
 */
public final class RoomsEmptyStateObserver implements Observer<String> {

	public final RoomsFragment fragment;

	public RoomsEmptyStateObserver(RoomsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(String it) {
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		// A null value throws here instead of being treated as empty.
		Intrinsics.checkNotNullParameter(it, "it");
		if(it.length() == 0) //An empty text shows the welcome state.
		{
			fragment.binding.coverImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_direct_voice));
			fragment.binding.emptyText.setText(fragment.getResources().getString(R.string.fa_empty_state_title_welcome));
			fragment.binding.statusText.setText(fragment.getResources().getString(R.string.fa_empty_state_description_welcome));
			fragment.binding.countText.setText(fragment.getResources().getString(R.string.audio));
			ViewAnimations.show(fragment.binding.countText);

			fragment.getViewModel().search(true);
		} else {
			fragment.binding.coverImage.setImageDrawable(fragment.getResources().getDrawable(R.drawable.fa_empty_state));
			fragment.binding.emptyText.setText(fragment.getResources().getString(R.string.fa_empty_state_title));
			fragment.binding.statusText.setText(fragment.getResources().getString(R.string.fa_empty_state_description));
			// The label is both emptied and hidden, and only the welcome branch fills it again.
			fragment.binding.countText.setText("");
			ViewAnimations.hide(fragment.binding.countText);

			fragment.getViewModel().search(false);
		}

	}
}
