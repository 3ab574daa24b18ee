/*
 * Caches the key and value text views of one inflated disclaimer row, and is stored as that row's
 * tag.
 */
package app.disclaimer;

import android.widget.TextView;

public class DisclaimerViewHolder {

    public TextView keyView;
    public TextView valueView;
}
