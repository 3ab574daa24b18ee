/*
 * Holds the title text, root ConstraintLayout, tool list and PhotoEditorView of a photo editor
 * layout, plus a public FilterDismissListener slot. A concrete subclass must implement two
 * abstract setters, one for that listener and one for a PostCreationViewModel. The constructor
 * passes the binding component, root view and observed-field count to ViewDataBinding and keeps
 * four of its seven view arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.filter.FilterDismissListener;
import app.post.PostCreationViewModel;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class PhotoEditorBinding extends ViewDataBinding {

    public FilterDismissListener viewModel;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final RecyclerView toolList;
    public final PhotoEditorView editorView;

    /**
     * Field names do not follow parameter names: add becomes titleText, root becomes rootLayout,
     * addList becomes toolList, and the PhotoEditorView rootLayout_1 becomes editorView. The
     * Toolbar named rootLayout, the Guideline and rootLayout_2 are not kept.
     */
    public PhotoEditorBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView add, final ConstraintLayout root, final Toolbar rootLayout, final RecyclerView addList, final Guideline txtEmailRepeat, final PhotoEditorView rootLayout_1, final TextView rootLayout_2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = add;
        this.rootLayout = root;
        this.toolList = addList;
        this.editorView = rootLayout_1
        ;
    }

    public abstract void setViewModel(FilterDismissListener viewModel);

    public abstract void setEditorState(PostCreationViewModel editorState);
}
