/*
 * Binds a camera screen layout whose views carry no binding expressions. The constructor finds the
 * root and eight views by id and passes the eight to CameraPreviewBinding. It then keeps the root
 * and tags it with this binding. After that, a rebind only clears the dirty mask: no data reaches
 * the views, and every variable and field-change callback is ignored.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;

public class ChatCameraBinding extends CameraPreviewBinding {

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1 and
     * executeBindings clears it to 0, and hasPendingBindings reports nothing but whether it is
     * non-zero.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    /**
     * Gives each view id its slot in the array built by mapBindings. Slot 0 is the root and slots
     * 1 to 8 follow this table, so the count of 9 passed to mapBindings must stay one above the
     * highest slot here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewFinder, 1);
        sViewsWithIds.put(R.id.guideline_bottom, 2);
        sViewsWithIds.put(R.id.chat_camera_button, 3);
        sViewsWithIds.put(R.id.camera_switch_camera, 4);
        sViewsWithIds.put(R.id.lottie_circle, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.camera_switch_flash, 7);
        sViewsWithIds.put(R.id.chat_camera_open_gallery, 8);
    }


    public ChatCameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding
    private ChatCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, since nothing is observed. Arguments
        // follow the base constructor's order, not slot order: slot 4 (camera_switch_camera) goes
        // first and slot 1 (viewFinder) last. Each cast must match the view's class in the layout
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[6], (Guideline) bindings[2], (LottieAnimationView) bindings[5], (PreviewView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout gave the root, which mapBindings has already used to locate
        // it.
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root under R.id.dataBinding so the library can map the view
        // back to its binding.
        root.setTag(R.id.dataBinding, this);
        // Sets the single dirty bit and schedules the first, empty, binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value and ignores both, since the layout declares nothing to bind.
        return true;
    }
}
