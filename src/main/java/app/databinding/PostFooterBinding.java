/*
 * Binds a post footer layout by mapping 28 views by id into slots 1 to 28 and handing them,
 * together with the root ConstraintLayout from slot 0, to the superclass in its parameter order.
 * No variables or fields are observed: setVariable() returns true for every id, onFieldChange()
 * never marks anything, and executeBindings() only clears the flags. The flags go from -1 to 0x1
 * in invalidateAll() and to zero after executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

@SuppressWarnings("unchecked")
public class PostFooterBinding extends ProfileScreenBinding {

    /**
     * Keys are view ids and values are slots; the highest slot is 28, so mapBindings() gets 29
     * slots to leave room for the root at 0.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() narrows the flags to
     * 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.space_holder, 1);
        viewIndices.put(R.id.like_icon, 2);
        viewIndices.put(R.id.comments_icon, 3);
        viewIndices.put(R.id.lottie_love_container, 4);
        viewIndices.put(R.id.love_icon, 5);
        viewIndices.put(R.id.navigate_icon, 6);
        viewIndices.put(R.id.post_time, 7);
        viewIndices.put(R.id.love_500_container, 8);
        viewIndices.put(R.id.love_500, 9);
        viewIndices.put(R.id.love_100_container, 10);
        viewIndices.put(R.id.love_100, 11);
        viewIndices.put(R.id.love_1000_container, 12);
        viewIndices.put(R.id.love_1000, 13);
        viewIndices.put(R.id.like_love_container, 14);
        viewIndices.put(R.id.views_qty, 15);
        viewIndices.put(R.id.tvLabelViews, 16);
        viewIndices.put(R.id.like_qty, 17);
        viewIndices.put(R.id.tvLabelLikes, 18);
        viewIndices.put(R.id.love_qty, 19);
        viewIndices.put(R.id.love_qty_tag, 20);
        viewIndices.put(R.id.caption, 21);
        viewIndices.put(R.id.comment_container, 22);
        viewIndices.put(R.id.user_comment_image, 23);
        viewIndices.put(R.id.user_comment_name, 24);
        viewIndices.put(R.id.user_comment_subscribe_icon, 25);
        viewIndices.put(R.id.comment_detail_container, 26);
        viewIndices.put(R.id.user_comment, 27);
        viewIndices.put(R.id.comments_qty, 28);
    }

    public PostFooterBinding(DataBindingComponent bindingComponent, View root) {
        // A listed id that is missing from the inflated layout leaves its slot null, and the
        // matching superclass field is then null too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, viewIndices));
    }

    // Receives the views mapped from the layout
    private PostFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 21 (caption) comes
        // first and slot 0 sixth. Swapping two casts of the same type would still compile but
        // would bind the wrong views.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[21],
                (RelativeLayout) bindings[22],
                (RelativeLayout) bindings[26],
                (ImageView) bindings[3],
                (TextView) bindings[28],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (LinearLayout) bindings[14],
                (TextView) bindings[17],
                (FrameLayout) bindings[4],
                (ImageView) bindings[11],
                (ImageView) bindings[13],
                (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[10],
                (ImageView) bindings[9],
                (RelativeLayout) bindings[8],
                (LottieAnimationView) bindings[5],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (View) bindings[1],
                (TextView) bindings[18],
                (TextView) bindings[16],
                (TextView) bindings[27],
                (ImageView) bindings[23],
                (TextView) bindings[24],
                (ImageView) bindings[25],
                (TextView) bindings[15]
        );
        // The plain tag "footer" is kept apart from the keyed tag set next, since setTag(int,
        // Object) stores under its own key.
        this.mainLayout.setTag("footer");
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll(), hasPendingBindings() and executeBindings() all lock on this binding, so flag writes and reads see one consistent
        // value.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass, no field id is registered, and any call
        // reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings(), covering both the
            // initial -1 and 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view values are set, so zeroing the flags is the whole pass.
            this.dirtyFlags = 0x0L;
        }
    }
}
