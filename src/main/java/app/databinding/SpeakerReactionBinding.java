/*
 * Concrete binding for a tile with reaction animations. mapBindings fills 23 slots from viewIds,
 * and the private constructor casts them in LottieControlsBinding's parameter order, clears the
 * content view's tag, registers the binding on the root and schedules a first pass. The views
 * include six LottieAnimationViews, three love_ containers with their ImageViews, and two
 * ImageButtons. Nothing is bound to data, so the dirty bit is set by invalidateAll and only
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

public class SpeakerReactionBinding extends LottieControlsBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // These are slots 1 to 22; the size of 23 below adds slot 0, the ConstraintLayout passed
        // second. Many views share a type, so a wrong slot number compiles and shows up only as
        // the wrong view, or as a ClassCastException where the types differ.
        viewIds.put(R.id.circle_speaker, 1);
        viewIds.put(R.id.image_container, 2);
        viewIds.put(R.id.speaker_image, 3);
        viewIds.put(R.id.reaction_container, 4);
        viewIds.put(R.id.reaction, 5);
        viewIds.put(R.id.speaker_mod_icon, 6);
        viewIds.put(R.id.speaker_name, 7);
        viewIds.put(R.id.muted_mic_icon, 8);
        viewIds.put(R.id.relative_lottie, 9);
        viewIds.put(R.id.lottie_love_multilove, 10);
        viewIds.put(R.id.lottie_love, 11);
        viewIds.put(R.id.lottie_love1, 12);
        viewIds.put(R.id.lottie_love2, 13);
        viewIds.put(R.id.lottie_love3, 14);
        viewIds.put(R.id.lottie_love4, 15);
        viewIds.put(R.id.love_btn, 16);
        viewIds.put(R.id.love_500_container, 17);
        viewIds.put(R.id.love_500, 18);
        viewIds.put(R.id.love_100_container, 19);
        viewIds.put(R.id.love_100, 20);
        viewIds.put(R.id.love_1000_container, 21);
        viewIds.put(R.id.love_1000, 22);
    }

    public long mDirtyFlags = -1L;

    public SpeakerReactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIds));
    }

    // Views are mapped once and handed to the superclass constructor
    private SpeakerReactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the ids. lottie_love to lottie_love4 (11 to 15) come before
        // lottie_love_multilove (10), love_100 (20) comes before love_1000 (22), and then follow
        // containers 21 and 19, love_500 (18) and its container (17).
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[2]
                , (LottieAnimationView) bindings[11]
                , (LottieAnimationView) bindings[12]
                , (LottieAnimationView) bindings[13]
                , (LottieAnimationView) bindings[14]
                , (LottieAnimationView) bindings[15]
                , (LottieAnimationView) bindings[10]
                , (ImageView) bindings[20]
                , (ImageView) bindings[22]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[19]
                , (ImageView) bindings[18]
                , (RelativeLayout) bindings[17]
                , (ImageButton) bindings[16]
                , (ImageButton) bindings[8]
                , (TextView) bindings[5]
                , (CardView) bindings[4]
                , (RelativeLayout) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                );
        // contentLayout is a superclass field, so its tag is cleared only after super has assigned
        // it.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, matching the local field count of 0 passed to super.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
