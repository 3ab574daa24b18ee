/*
 * Abstract data-binding holder for a chat screen. It exposes the send button, container layouts, a
 * view group, two image buttons, two RecyclerViews, two input fields, a label and two plain views
 * as public fields. Fields named first and second follow the order in which the constructor
 * receives views of that type.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatScreenBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final ConstraintLayout firstLayout;
    public final LinearLayoutCompat linearLayout;
    public final ConstraintLayout secondLayout;
    public final Group group;
    public final AppCompatImageButton firstImageButton;
    public final AppCompatImageButton secondImageButton;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final EditText firstInput;
    public final TextView textView;
    public final EditText secondInput;
    public final View firstView;
    public final View secondView;

    /**
     * Three arguments are dropped: constraintLayout2, which is why secondLayout is
     * constraintLayout3; the AppCompatTextView, so textView is the plain TextView; and the root
     * view, which goes only to the superclass. firstView and secondView are view2 and view3.
     */
    public ChatScreenBinding(Object obj, View view, int i, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, Group group, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, RecyclerView recyclerView, RecyclerView recyclerView2, EditText editText, TextView textView, EditText editText2, AppCompatTextView appCompatTextView, View view2, View view3) {
        super(obj, view, i);
        this.button = appCompatButton;
        this.firstLayout = constraintLayout;
        this.linearLayout = linearLayoutCompat;
        this.secondLayout = constraintLayout3;
        this.group = group;
        this.firstImageButton = appCompatImageButton;
        this.secondImageButton = appCompatImageButton2;
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.firstInput = editText;
        this.textView = textView;
        this.secondInput = editText2;
        this.firstView = view2;
        this.secondView = view3;
    }
}
