/*
 * Abstract data-binding holder for an audio extractor layout. It receives the layout's views as
 * constructor arguments and exposes some of them as public fields. Binding an
 * AudioExtractorViewModel is left to a concrete subclass through setVm.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.refactor.misabex.audioextractor.AudioExtractorViewModel;

public abstract class AudioExtractorBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final View backgroundView;
    public final TextView firstText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final Spinner spinner;
    public final TextView secondText;

    public AudioExtractorBinding(Object obj, View view, int i, View view2, TextView textView, RecyclerView recyclerView, Guideline guideline, Guideline guideline2, ProgressBar progressBar, ConstraintLayout constraintLayout, Spinner spinner, TextView textView2, TextView textView3) {
        // The first three arguments go to ViewDataBinding unchanged. Both Guidelines, the
        // ProgressBar and textView2 are accepted but not stored, so secondText refers to
        // textView3.
        super(obj, view, i);
        this.backgroundView = view2;
        this.firstText = textView;
        this.recyclerView = recyclerView;
        this.contentLayout = constraintLayout;
        this.spinner = spinner;
        this.secondText = textView3;
    }

    public abstract void setVm(AudioExtractorViewModel audioExtractorViewModel);
}
