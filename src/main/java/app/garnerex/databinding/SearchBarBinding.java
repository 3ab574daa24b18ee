/*
 * Holds a search bar's views: a root of plain View type, a label, an EditText input and a clear
 * icon; the label argument is stored as labelView.
 */
package app.garnerex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class SearchBarBinding {
    public final View rootView;

    public final TextView labelView;

    public final EditText inputView;

    public final AppCompatImageView clearView;

    public SearchBarBinding(View rootView, TextView label, EditText inputView, AppCompatImageView clearView) {
        this.rootView = rootView;
        this.labelView = label;
        this.inputView = inputView;
        this.clearView = clearView;
    }
}
