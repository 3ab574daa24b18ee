/*
 * Abstract data-binding base that exposes a root ConstraintLayout, a PhotoEditorView from the
 * photoeditor library and a caption TextView as final fields, each assigned once from the
 * constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public abstract class PhotoEditorBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final PhotoEditorView photoEditorView;

  public final TextView captionText;

  public PhotoEditorBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
      PhotoEditorView photoEditorView, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.photoEditorView = photoEditorView;
    this.captionText = captionText;
  }
}
