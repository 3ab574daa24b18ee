/*
 * Provides one shared dialog click listener whose clicks change nothing. It holds no state, so the
 * single INSTANCE serves every dialog that uses it.
 */
package app.stream.listeners2;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ViewPagerStreamViewItemFragment.pagerIndex;
    }
}
