/*
 * Declares typed view fields for a layout with a RecyclerView gallery, a Spinner and a next
 * TextView, plus the abstract setItem through which a subclass receives a MediaSelectorViewModel.
 * The subclass passes mapped, cast views to the constructor, which copies them into public final
 * fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.mediaselector.MediaSelectorViewModel;

public abstract class GalleryBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a constant expression and callers read it through
     * the field.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setItem(@Nullable MediaSelectorViewModel item);


  public GalleryBinding(Object bindingComponent, View root, int localFieldCount,
      View contentContainer, RecyclerView gallery, Guideline guidelineEnd,
      Guideline guidelineStart, ProgressBar progress, ConstraintLayout soundclipProgress,
      Spinner subTitle, TextView tvNext) {
    super(bindingComponent, root, localFieldCount);
    this.contentContainer = contentContainer;
    this.gallery = gallery;
    this.soundclipProgress = soundclipProgress;
    this.subTitle = subTitle;
    // The tvNext parameter is exposed as nextButton; GalleryBindingImpl passes slot 8 here.
    this.nextButton = tvNext;
  }




  @NonNull
  public final View contentContainer;
  @NonNull
  public final RecyclerView gallery;
  @NonNull
  public final ConstraintLayout soundclipProgress;
  @NonNull
  public final Spinner subTitle;
  @NonNull
  public final TextView nextButton;

}
