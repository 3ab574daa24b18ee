/*
 * Observer that passes each new String value unchanged to the stored activity's handleDeepLink. It
 * does no filtering, so a null value is passed on too.
 */
package app.di2;

import androidx.lifecycle.Observer;
import com.selrevel.ui.base.BaseActivity;

public final class TitleObserver implements Observer<String> {

    public final BaseActivity activity;

    public TitleObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String value) {
        activity.handleDeepLink(value);
    }
}
