/*
 * Shows or clears a missing-title error on the fragment's URL input layout as a Boolean value
 * changes.
 */
package app.selrevel.ytlink.listeners;

import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.ytlink.YoutubeLinkFragment;

public final class TitleErrorObserver implements Observer<Boolean> {

    public final YoutubeLinkFragment fragment;

    public TitleErrorObserver(YoutubeLinkFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Boolean isError) {
        // The Boolean is unboxed here, so the value must not be null; passing null to setError
        // removes the message.
        if(isError) {
            fragment.binding.urlInputLayout.setError(fragment.getString(R.string.missing_title_message));
        } else {
            fragment.binding.urlInputLayout.setError(null);
        }
    }

}
