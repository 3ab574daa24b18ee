/*
 * Binds the livestream viewer screen: a ConstraintLayout root with eleven included layouts in
 * slots 1–11, plus four views with ids in slots 12–15 (two Guidelines, a Group and a
 * LinearLayout). Each included binding is registered as contained. Every lifecycle call fans out
 * to all eleven sections in one fixed order: five, nine, three, seven, one, two, ten, four, six,
 * eleven, eight. Change notices arrive through onFieldChange(), which routes local field ids 0–10
 * to one handler each, and each handler ORs its own bit into dirtyFlags. executeBindings() clears
 * the flags and then runs each section's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.databinding.LivestreamViewerCommentsViewBinding;

/**
 * Binding for the livestream viewer layout with eleven included layouts. Each observed include
 * owns one dirtyFlags bit from 1 to 1024, and invalidateAll() sets 2048 on top of those.
 */
public class LivestreamViewerBinding extends GuidelineFormBinding {

    /**
     * Sized 16 to match the slot count passed to mapBindings() below: 1 root slot (0) + 11 include slots
     * (1–11) + 4 id slots (12–15) = 16.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    /**
     * Holds the slots for the four views that sit outside any include, numbered after the eleven
     * include slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Layout index 0 is the root, so all eleven includes sit directly under it. The three
        // arrays pair up by position, for example stream_view_skeleton with slot 10 and
        // R.layout.stream_view_skeleton, so reordering one array without the others assigns
        // layouts to the wrong slots.
        INCLUDES.setIncludes(0, new String[]{"livestream_viewer_footer", "viewer_animation_pool", "stream_viewer_player_control", "was_live_view_interaction_group", "livestream_viewer_comment_box", "livestream_viewer_comments_view", "stream_view_processing", "stream_view_deleted", "stream_view_user_information_group", "stream_view_skeleton", "stream_view_loading"}, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.livestream_viewer_footer, R.layout.viewer_animation_pool, R.layout.stream_viewer_player_control, R.layout.was_live_view_interaction_group, R.layout.livestream_viewer_comment_box, R.layout.livestream_viewer_comments_view, R.layout.stream_view_processing, R.layout.stream_view_deleted, R.layout.stream_view_user_information_group, R.layout.stream_view_skeleton, R.layout.stream_view_loading});
        VIEWS_WITH_IDS.put(R.id.llPlayerViewContainer, 12);
        VIEWS_WITH_IDS.put(R.id.glHorizontal, 13);
        VIEWS_WITH_IDS.put(R.id.glVertical, 14);
        VIEWS_WITH_IDS.put(R.id.liveComponentsGroup, 15);
    }
    public final ConstraintLayout root;

    public long dirtyFlags;

    
    public LivestreamViewerBinding(DataBindingComponent component, View root) {
        // Must equal the INCLUDES size of 16, since the array indexes go up to slot 15.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Takes the array from the public constructor, in which slot 0 is the root and slots 1–15
     * follow INCLUDES and VIEWS_WITH_IDS.
     */
    private LivestreamViewerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each bindings index is cast to the type its layout produces, and a mismatch throws
        // ClassCastException here. The 11 matches the eleven local field ids handled in onFieldChange().
        super(component, root, 11, (Guideline) bindings[13], (Guideline) bindings[14], (InputFieldBinding) bindings[5], (LivestreamViewerCommentsViewBinding) bindings[6], (SeekBarRowBinding) bindings[3], (ImageTextBinding5)bindings[8], (CardTextBinding) bindings[1], (DetailPanelBinding) bindings[9], (ProfileCardBinding3) bindings[4],(ProgressBinding) bindings[11], (ThreeColumnBinding) bindings[2], (PairItemBinding) bindings[7], (LottieIconBinding) bindings[10], (Group) bindings[15], (LinearLayout) bindings[12]);

        // Every bit stays set until invalidateAll() at the end of the constructor overwrites the value.
        dirtyFlags = -1L;
        // Point every included binding back at this containing binding
        ViewDataBinding viewDataBinding = this.sectionOne;
        // setContainedBinding runs only for a non-null section, but the later lifecycle methods
        // call every section without such a check, so each include slot must be filled.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.sectionTwo;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.sectionThree;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ViewDataBinding viewDataBinding4 = this.sectionFour;
        if (viewDataBinding4 != null) {
            setContainedBinding(viewDataBinding4);
        }
        ViewDataBinding viewDataBinding5 = this.sectionFive;
        if (viewDataBinding5 != null) {
            setContainedBinding(viewDataBinding5);
        }
        ViewDataBinding viewDataBinding6 = this.sectionSix;
        if (viewDataBinding6 != null) {
            setContainedBinding(viewDataBinding6);
        }
        ViewDataBinding viewDataBinding7 = this.sectionSeven;
        if (viewDataBinding7 != null) {
            setContainedBinding(viewDataBinding7);
        }
        ViewDataBinding viewDataBinding8 = this.sectionEight;
        if (viewDataBinding8 != null) {
            setContainedBinding(viewDataBinding8);
        }
        ViewDataBinding viewDataBinding9 = this.sectionNine;
        if (viewDataBinding9 != null) {
            setContainedBinding(viewDataBinding9);
        }
        ViewDataBinding viewDataBinding10 = this.sectionTen;
        if (viewDataBinding10 != null) {
            setContainedBinding(viewDataBinding10);
        }
        ViewDataBinding viewDataBinding11 = this.sectionEleven;
        if (viewDataBinding11 != null) {
            setContainedBinding(viewDataBinding11);
        }
        // Assigned after the sections are linked; root on the next line is the View parameter,
        // which shadows this field.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Runs last, after every section has been linked back, because it calls invalidateAll() on each
        // section.
        invalidateAll();
    }

    
    /**
     * Clears the flags under the lock before the sections run. A bit that onFieldChange() sets during the
     * section calls therefore survives.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The run order matches the order used by hasPendingBindings() and invalidateAll(), and a
        // section placed earlier is rebound before the ones after it.
        executeBindingsOn(this.sectionFive);
        executeBindingsOn(this.sectionNine);
        executeBindingsOn(this.sectionThree);
        executeBindingsOn(this.sectionSeven);
        executeBindingsOn(this.sectionOne);
        executeBindingsOn(this.sectionTwo);
        executeBindingsOn(this.sectionTen);
        executeBindingsOn(this.sectionFour);
        executeBindingsOn(this.sectionSix);
        executeBindingsOn(this.sectionEleven);
        executeBindingsOn(this.sectionEight);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock, and any nonzero value,
            // including 2048 from invalidateAll(), answers true without asking the sections.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first section with pending work, so if sectionFive is pending the
        // other ten are not queried.
        if (this.sectionFive.hasPendingBindings()) {
            return true;
        }
        if (this.sectionNine.hasPendingBindings()) {
            return true;
        }
        if (this.sectionThree.hasPendingBindings()) {
            return true;
        }
        if (this.sectionSeven.hasPendingBindings()) {
            return true;
        }
        if (this.sectionOne.hasPendingBindings()) {
            return true;
        }
        if (this.sectionTwo.hasPendingBindings()) {
            return true;
        }
        if (this.sectionTen.hasPendingBindings()) {
            return true;
        }
        if (this.sectionFour.hasPendingBindings()) {
            return true;
        }
        if (this.sectionSix.hasPendingBindings()) {
            return true;
        }
        if (this.sectionEleven.hasPendingBindings()) {
            return true;
        }
        if (this.sectionEight.hasPendingBindings()) {
            return true;
        }
        // Returns false only when this binding and all eleven sections report nothing pending.
        return false;
    }
    
    /**
     * Replaces any pending per-field bits rather than ORing into them. 2048 is 1 << 11, the bit
     * just above the eleven field bits 1..1024. Every section gets the same call before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2048;
        }
        // Each section's own invalidateAll() marks it dirty before this binding requests its
        // rebind, so the single pass that follows runs executeBindingsOn for every section.
        this.sectionFive.invalidateAll();
        this.sectionNine.invalidateAll();
        this.sectionThree.invalidateAll();
        this.sectionSeven.invalidateAll();
        this.sectionOne.invalidateAll();
        this.sectionTwo.invalidateAll();
        this.sectionTen.invalidateAll();
        this.sectionFour.invalidateAll();
        this.sectionSix.invalidateAll();
        this.sectionEleven.invalidateAll();
        this.sectionEight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which tracked object changed, and an id outside 0–10 falls through
        // and returns false with dirtyFlags untouched. The cast in each case throws
        // ClassCastException if an object of a different type is passed for that id.
        switch (localFieldId) {
            case 0 :
                // Case k leads to a handler that ORs 1 << k; for example, case 3 sets 8 and case
                // 10 sets 1024.
                return onChangeProgress((ProgressBinding) object, fieldId);
            case 1 :
                return onChangePairItem((PairItemBinding) object, fieldId);
            case 2 :
                return onChangeRecyclerLayout((RecyclerLayoutBinding) object, fieldId);
            case 3 :
                return onChangeProfileCard3((ProfileCardBinding3) object, fieldId);
            case 4 :
                return onChangeLottieIcon((LottieIconBinding) object, fieldId);
            case 5 :
                return onChangeInputField((InputFieldBinding) object, fieldId);
            case 6 :
                return onChangeSeekBarRow((SeekBarRowBinding) object, fieldId);
            case 7 :
                return onChangeDetailPanel((DetailPanelBinding) object, fieldId);
            case 8 :
                return onChangeImageText5((ImageTextBinding5) object, fieldId);
            case 9 :
                return onChangeThreeColumn((ThreeColumnBinding) object, fieldId);
            case 10 :
                return onChangeCardText((CardTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is the library's BR._all id for a whole-object change, and other ids return
     * false and set nothing.
     */
    private boolean onChangeCardText(CardTextBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Locked like executeBindings(), so an OR here cannot interleave with its reset to 0.
        synchronized(this) {
            // 1024 is 1 << 10, matching case 10. OR keeps bits already set, so if two sections
            // change before a rebind both bits remain, for example 1024 | 8 = 1032.
            dirtyFlags |= 1024;
        }
        return true;
    }
    private boolean onChangeProfileCard3(ProfileCardBinding3 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 8 is 1 << 3, the bit for case 3.
            dirtyFlags |= 8;
        }
        return true;
    }
    private boolean onChangeThreeColumn(ThreeColumnBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 512 is 1 << 9, the bit for case 9.
            dirtyFlags |= 512;
        }
        return true;
    }
    private boolean onChangeProgress(ProgressBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 1 is 1 << 0, the bit for case 0.
            dirtyFlags |= 1;
        }
        return true;
    }
    private boolean onChangeDetailPanel(DetailPanelBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 128 is 1 << 7, the bit for case 7.
            dirtyFlags |= 128;
        }
        return true;
    }
    private boolean onChangeRecyclerLayout(RecyclerLayoutBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 4 is 1 << 2, the bit for case 2.
            dirtyFlags |= 4;
        }
        return true;
    }
    private boolean onChangePairItem(PairItemBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 2 is 1 << 1, the bit for case 1.
            dirtyFlags |= 2;
        }
        return true;
    }
    private boolean onChangeImageText5(ImageTextBinding5 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 256 is 1 << 8, the bit for case 8.
            dirtyFlags |= 256;
        }
        return true;
    }
    private boolean onChangeInputField(InputFieldBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 32 is 1 << 5, the bit for case 5.
            dirtyFlags |= 32;
        }
        return true;
    }
    private boolean onChangeSeekBarRow(SeekBarRowBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 64 is 1 << 6, the bit for case 6.
            dirtyFlags |= 64;
        }
        return true;
    }
    private boolean onChangeLottieIcon(LottieIconBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 16 is 1 << 4, the bit for case 4.
            dirtyFlags |= 16;
        }
        return true;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, stores nothing and returns true.
        return true;
    }
}
