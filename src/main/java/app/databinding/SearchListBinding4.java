/*
 * Abstract data-binding base for a layout with a search input and a results list; it receives
 * fourteen views from a subclass but keeps only the root ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding4 extends ViewDataBinding {

    /**
     * This is the only view field, set from the fourth constructor argument.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The three texts, the button, the seven guidelines, resultsList and searchInput are all
     * accepted and dropped, so code using this class cannot reach the list or the input through
     * it.
     */
    public SearchListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView titleText,
                                 TextView subtitleText,
                                 TextView footerText,
                                 ConstraintLayout rootLayout,
                                 Button actionButton,
                                 Guideline topGuideline,
                                 Guideline bottomGuideline,
                                 Guideline startGuideline,
                                 Guideline endGuideline,
                                 Guideline centerGuideline,
                                 Guideline innerGuideline,
                                 Guideline outerGuideline,
                                 RecyclerView resultsList,
                                 EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
