/*
 * Concrete binding for user_stage_item that maps twenty-three view ids to slots 1 through 23, lets
 * mapBindings fill a 24-slot array, and passes the slots to the parent constructor in its
 * parameter order. Slot 0, which no id claims, becomes container. There are no variables, so
 * binding state is a single dirty flag: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class UserStageItemBindingImpl extends UserStageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes read in the private constructor; for example
        // badge is slot 8 and is read first, and love_100 is slot 21 while love_1000 is 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circle_speaker, 1);
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.speaker_image, 3);
        sViewsWithIds.put(R.id.reaction_container, 4);
        sViewsWithIds.put(R.id.reaction, 5);
        sViewsWithIds.put(R.id.speaker_mod_icon, 6);
        sViewsWithIds.put(R.id.speaker_name, 7);
        sViewsWithIds.put(R.id.badge, 8);
        sViewsWithIds.put(R.id.muted_mic_icon, 9);
        sViewsWithIds.put(R.id.relative_lottie, 10);
        sViewsWithIds.put(R.id.lottie_love_multilove, 11);
        sViewsWithIds.put(R.id.lottie_love, 12);
        sViewsWithIds.put(R.id.lottie_love1, 13);
        sViewsWithIds.put(R.id.lottie_love2, 14);
        sViewsWithIds.put(R.id.lottie_love3, 15);
        sViewsWithIds.put(R.id.lottie_love4, 16);
        sViewsWithIds.put(R.id.love_btn_user, 17);
        sViewsWithIds.put(R.id.love_500_container, 18);
        sViewsWithIds.put(R.id.love_500, 19);
        sViewsWithIds.put(R.id.love_100_container, 20);
        sViewsWithIds.put(R.id.love_100, 21);
        sViewsWithIds.put(R.id.love_1000_container, 22);
        sViewsWithIds.put(R.id.love_1000, 23);
    }
    public UserStageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is slot 0 plus the 23 mapped ids, so a new id at slot 24 would need this raised to
        // 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private UserStageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the indexes jump: bindings[8] feeds
        // badge, bindings[1] circleSpeaker and bindings[0] container. Two LottieAnimationView or
        // ImageView slots swapped here would still pass their casts and silently bind the wrong
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.container.setTag(null);
        setRootTag(root);
        // The field initializer sets the flag to all ones, and this call replaces that with 0x1
        // and calls requestRebind; hasPendingBindings then returns true until executeBindings
        // runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and the value dropped, since this class holds no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports false for every change, because this class registers no observed fields (the
        // local field count passed up is 0).
        return false;
    }

    @Override
    public void executeBindings() {
        // Writes the flag under the same lock that invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
