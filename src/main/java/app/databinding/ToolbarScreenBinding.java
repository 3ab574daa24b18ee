/*
 * Abstract data-binding holder for a screen with a toolbar and a label, carrying a
 * FloatingNotificationModel in its vm field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.di2.FloatingNotificationModel;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
    /**
     * The constructor leaves this field null.
     */
    public FloatingNotificationModel vm;
    public final TextView labelText;
    public final Toolbar toolbar;

    public ToolbarScreenBinding(Object obj, View view, int i, TextView textView, TextView textView2, Toolbar toolbar) {
        super(obj, view, i);
        // labelText is the second TextView; the first TextView is not stored.
        this.labelText = textView2;
        this.toolbar = toolbar;
    }
}
