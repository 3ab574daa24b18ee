/*
 * Binds an edit-post screen's views to an EditPostViewModel and an EditorCallback, showing four
 * LiveData values (isBusy, caption, isPublic, title) and writing user input back. Setters,
 * LiveData change callbacks and invalidateAll each OR bits into the shared dirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under a lock and updates only the
 * views tied to the bits it found. Two switches and two text views call back, through numbered
 * listener objects, into onItemChecked and onItemClick. Two inverse listeners copy the caption
 * text and one switch state into the view model; all of these listeners are attached on the pass
 * that follows invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.editor.callback.EditorCallback;
import app.ui.listeners.CheckedChangeListener;
import app.ui.listeners.ClickListener;
import com.selrevel.ui.aldatro.editpost.viewmodel.EditPostViewModel;
import com.selrevel.utils.suggestions.SuggestionView;

/**
 * Implements both callback interfaces so the numbered CheckedChangeListener and ClickListener
 * objects built in the constructor route back here with their ids.
 */
public class EditPostBinding2 extends EditPostBinding implements CheckedChangeListener.CheckedChangeCallback, ClickListener.ClickCallback {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIdMap;

    static {
        // Indices 11 to 28 are found by view id through this map; indices 0 to 10 are not listed
        // here and are the views whose tags the constructor clears.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.selrevel.R.id.selrevel_toolbar, 11);
        viewIdMap.put(com.selrevel.R.id.guideline20, 12);
        viewIdMap.put(com.selrevel.R.id.guideline50, 13);
        viewIdMap.put(com.selrevel.R.id.selected_image, 14);
        viewIdMap.put(com.selrevel.R.id.caption, 15);
        viewIdMap.put(com.selrevel.R.id.hashtags, 16);
        viewIdMap.put(com.selrevel.R.id.users, 17);
        viewIdMap.put(com.selrevel.R.id.suggestion_view, 18);
        viewIdMap.put(com.selrevel.R.id.regularLayout, 19);
        viewIdMap.put(com.selrevel.R.id.add_location, 20);
        viewIdMap.put(com.selrevel.R.id.indicator, 21);
        viewIdMap.put(com.selrevel.R.id.exclusive_content_divide_line, 22);
        viewIdMap.put(com.selrevel.R.id.exclusive_content, 23);
        viewIdMap.put(com.selrevel.R.id.exclusive_content_title, 24);
        viewIdMap.put(com.selrevel.R.id.exclusive_content_agreement_divide_line, 25);
        viewIdMap.put(com.selrevel.R.id.exclusive_content_agreement_icon, 26);
        viewIdMap.put(com.selrevel.R.id.exclusive_content_agreement_title, 27);
        viewIdMap.put(com.selrevel.R.id.exclusive_content_agreement_description, 28);
    }

    /**
     * Taken from bindings[10]; its visibility follows isPublic together with contentContainer.
     */
    public final View exclusiveHost;
    /**
     * Listener id 3, attached to enableCommentsSwitch in executeBindings.
     */
    public final CompoundButton.OnCheckedChangeListener exclusiveSwitchListener;
    /**
     * Listener id 4, attached to publicSwitch.
     */
    public final CompoundButton.OnCheckedChangeListener publicSwitchListener;
    /**
     * Listener id 1, attached to subtitleText and ending in onStop.
     */
    public final View.OnClickListener primaryClickListener;
    /**
     * Listener id 2, attached to titleText and ending in onStart.
     */
    public final View.OnClickListener secondaryClickListener;

    /**
     * Pending-work bits: 0x1 isBusy, 0x2 caption, 0x4 isPublic and 0x8 title changed, 0x10
     * listener set, 0x20 view model set, 0x40 full rebind. It starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x40.
     */
    public long dirtyFlags = -1L;

    public EditPostBinding2(
            DataBindingComponent bindingComponent,
            View root) {
        // 29 is the size of the bindings array, one more than the highest index 28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, viewIdMap));
    }

    private EditPostBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, matching registration slots 0 to 3 in
        // executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 4,
                (ConstraintLayout) bindings[20],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[15],
                (EditText) bindings[2],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[28],
                (View) bindings[25],
                (ImageView) bindings[26],
                (SwitchCompat) bindings[9],
                (TextView) bindings[27],
                (TextView) bindings[6],
                (View) bindings[22],
                (ImageView) bindings[5],
                (SwitchCompat) bindings[7],
                (TextView) bindings[24],
                (Toolbar) bindings[11],
                (Guideline) bindings[12],
                (Guideline) bindings[13],
                (TextView) bindings[16],
                (ImageView) bindings[21],
                (LinearLayout) bindings[19],
                (ImageView) bindings[14],
                (SuggestionView) bindings[18],
                (TextView) bindings[17]);

        // Tags on these views are cleared once mapBindings has used them to fill the array.
        backImage.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        captionEdit.setTag(null);
        mediaContainer.setTag(null);
        contentContainer.setTag(null);
        publicSwitch.setTag(null);
        commentHeader.setTag(null);
        removeImage.setTag(null);
        enableCommentsSwitch.setTag(null);
        exclusiveHost = (View) bindings[10];
        exclusiveHost.setTag(null);

        // Lets the binding library find this object again from the root view.
        root.setTag(com.selrevel.R.id.dataBinding, this);
        // Built before invalidateAll so the first executeBindings pass, which tests bit 0x40, has
        // them ready to attach.
        exclusiveSwitchListener = new CheckedChangeListener(this, 3);
        publicSwitchListener = new CheckedChangeListener(this, 4);
        primaryClickListener = new ClickListener(this, 1);
        secondaryClickListener = new ClickListener(this, 2);
        // Sets only the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void onItemChecked(int position, CompoundButton buttonView, boolean isChecked) {
        // Position 3 is attached to enableCommentsSwitch and writes isPublic. Position 4 is attached to
        // publicSwitch and writes isBusy. With a null view model the change is dropped.
        switch (position) {
            case 3:
                EditPostViewModel viewModelIsPublic = mViewModel;
                boolean viewModelIsPublicJavaLangObjectNull = false;

                // A null view model drops the change, so the switch can show a state the model
                // never received.
                viewModelIsPublicJavaLangObjectNull = (viewModelIsPublic) != (null);
                if (viewModelIsPublicJavaLangObjectNull) {
                    viewModelIsPublic.isPublic().setValue(isChecked);
                }
                break;
            case 4:
                EditPostViewModel viewModelIsBusy = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModelIsBusy) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelIsBusy.isBusy().setValue(isChecked);
                }
                break;
        }
    }

    /**
     * Id 1 comes from subtitleText and calls onStop; id 2 comes from titleText and calls onStart.
     * mListener is read at click time, so a listener set later takes effect with no rebind, and a
     * null listener ignores the click.
     */
    @Override
    public final void onItemClick(int position, View view) {
        EditorCallback callback = null;
        switch (position) {
            case 1:
                callback = mListener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (callback) != (null);
                if (listenerJavaLangObjectNull) {
                    callback.onStop();
                }
                break;
            case 2:
                callback = mListener;
                boolean listenerJavaLangObjectNull2 = false;

                listenerJavaLangObjectNull2 = (callback) != (null);
                if (listenerJavaLangObjectNull2) {
                    callback.onStart();
                }
                break;
        }
    }

    // Writes the edited caption text back into the view model
    public InverseBindingListener captionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the caption field's text in the view model's title LiveData, the same
            // LiveData executeBindings shows in captionEdit; that write marks bit 0x8 for the next
            // pass. A null view model or null title LiveData drops the text.
            String captionEditText = TextViewBindingAdapter.getTextString(EditPostBinding2.this.captionEdit);

            EditPostViewModel viewModel = EditPostBinding2.this.mViewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> viewModelTitle = viewModel.getTitle();

                boolean viewModelTitleJavaLangObjectNull = false;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {
                    viewModelTitle.setValue(captionEditText);
                }
            }
        }
    };
    // Writes the switch state back into the view model
    public InverseBindingListener exclusiveWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads enableCommentsSwitch, the same switch exclusiveSwitchListener serves, and stores its
            // state in isPublic.
            boolean commentsSwitchIsChecked = EditPostBinding2.this.enableCommentsSwitch.isChecked();

            EditPostViewModel viewModel = EditPostBinding2.this.mViewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);

            // A null view model or null isPublic LiveData drops the switch state.
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelIsPublic = viewModel.isPublic();

                boolean viewModelIsPublicJavaLangObjectNull = false;

                viewModelIsPublicJavaLangObjectNull = (viewModelIsPublic) != (null);
                if (viewModelIsPublicJavaLangObjectNull) {
                    viewModelIsPublic.setValue(commentsSwitchIsChecked);
                }
            }
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so bits set by other threads during this
        // pass stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        EditPostViewModel viewModel = EditPostBinding2.this.mViewModel;
        String caption;
        Drawable addLocationIcon;
        Drawable exclusiveIcon;
        String exclusiveDescription;
        int exclusive;
        String title;
        boolean isBusy;
        int exclusiveColor;
        boolean captionEmpty;
        boolean isPublic;

        // 0x6f covers every bit except 0x10, so a pass caused only by setListener reads no
        // LiveData and changes no views.
        if ((dirtyFlags & 0x6fL) != 0) {
            // 0x61 means full rebind, new view model or isBusy changed; safeUnbox turns a null
            // LiveData or null value into false.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData viewModelIsBusy;
                if (viewModel != null) {
                    viewModelIsBusy = viewModel.isBusy();
                } else {
                    viewModelIsBusy = null;
                }
                // Slot 0 observes the current isBusy LiveData; passing a new one moves the
                // observer and passing null removes it.
                updateLiveDataRegistration(0, viewModelIsBusy);
                isBusy = ViewDataBinding.safeUnbox(viewModelIsBusy != null ? (Boolean) viewModelIsBusy.getValue() : null);
            } else {
                isBusy = false;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                LiveData viewModelCaption;
                if (viewModel != null) {
                    viewModelCaption = viewModel.getCaption();
                } else {
                    viewModelCaption = null;
                }
                updateLiveDataRegistration(1, viewModelCaption);
                if (viewModelCaption != null) {
                    caption = (String) viewModelCaption.getValue();
                } else {
                    caption = null;
                }
                // A null caption counts as not empty, so it shows ic_map_marker with null text; an
                // empty string "" shows ic_map_marker_empty, and below its text becomes the
                // add_location prompt.
                if (caption != null) {
                    captionEmpty = caption.isEmpty();
                } else {
                    captionEmpty = false;
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (captionEmpty) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                    }
                }
                // The drawable is loaded with backImage's context, the view it is set on further
                // down.
                addLocationIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(backImage.getContext(),
                        captionEmpty ? com.selrevel.R.drawable.ic_map_marker_empty : com.selrevel.R.drawable.ic_map_marker);
            } else {
                addLocationIcon = null;
                caption = null;
                captionEmpty = false;
            }

            // 0x64 means full rebind, new view model or isPublic changed; one isPublic value
            // drives colour, visibility, icon, text and one switch.
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData viewModelIsPublic;
                if (viewModel != null) {
                    viewModelIsPublic = viewModel.isPublic();
                } else {
                    viewModelIsPublic = null;
                }
                updateLiveDataRegistration(2, viewModelIsPublic);
                isPublic = ViewDataBinding.safeUnbox(viewModelIsPublic != null ? (Boolean) viewModelIsPublic.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    if (isPublic) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x10000L | 0x40000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x8000L | 0x20000L;
                    }
                }
                // Green when isPublic, blue otherwise. It is applied below as a ColorDrawable
                // background on commentHeader.
                exclusiveColor = ViewDataBinding.getColorFromResource(commentHeader,
                        isPublic ? com.selrevel.R.color.color_success_green : com.selrevel.R.color.color_active_blue);
                // isPublic true shows contentContainer and exclusiveHost; false removes them from
                // layout with GONE.
                exclusive = isPublic ? View.VISIBLE : View.GONE;
                exclusiveIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(removeImage.getContext(),
                        isPublic ? com.selrevel.R.drawable.ic_star_ball_circle_exclusive
                        : com.selrevel.R.drawable.ic_star_circle_background_transparent_exclusive);
                // isPublic true picks text_subscribers_only for commentHeader, false picks
                // text_public_sharing.
                exclusiveDescription = commentHeader.getResources()
                        .getString(isPublic ? com.selrevel.R.string.text_subscribers_only
                        : com.selrevel.R.string.text_public_sharing);
            } else {
                exclusiveIcon = null;
                exclusiveDescription = null;
                exclusive = 0;
                isPublic = false;
                exclusiveColor = 0;
            }

            // 0x68 means full rebind, new view model or title changed; title is shown in
            // captionEdit.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    title = (String) viewModelTitle.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            // No LiveData-related bit is set, so every value gets a default and the guarded view
            // updates below are all skipped.
            title = null;
            exclusiveColor = 0;
            exclusiveIcon = null;
            addLocationIcon = null;
            exclusiveDescription = null;
            exclusive = 0;
            caption = null;
            isPublic = false;
            isBusy = false;
            captionEmpty = false;
        }

        // An empty location falls back to the "add location" prompt
        if ((dirtyFlags & 0x62L) != 0) {
            if (captionEmpty) {
                caption = titleText.getResources().getString(com.selrevel.R.string.add_location);
            }
        } else {
            // Outside the caption bits caption is cleared, and the setText that would use it is
            // skipped by the same test.
            caption = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            backImage.setImageDrawable(addLocationIcon);
            TextViewBindingAdapter.setText(titleText, caption);
        }
        // Listeners are attached only on a full rebind
        if ((dirtyFlags & 0x40L) != 0) {
            titleText.setOnClickListener(secondaryClickListener);
            subtitleText.setOnClickListener(primaryClickListener);
            // Each text change in captionEdit calls captionWatcher.onChange, copying the text into
            // title.
            TextViewBindingAdapter.setTextWatcher(captionEdit, null, null, null, captionWatcher);
            // publicSwitch gets no inverse listener, so its changes reach the model only through
            // onItemChecked id 4.
            CompoundButtonBindingAdapter.setListeners(publicSwitch, publicSwitchListener, null);
            // A toggle of enableCommentsSwitch reaches both onItemChecked id 3 and
            // exclusiveWatcher, and each writes the checked state into isPublic.
            CompoundButtonBindingAdapter.setListeners(enableCommentsSwitch, exclusiveSwitchListener, exclusiveWatcher);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Pushes title into the caption field, including text that captionWatcher just wrote
            // there.
            TextViewBindingAdapter.setText(captionEdit, title);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            contentContainer.setVisibility(exclusive);
            // A new ColorDrawable is built on each isPublic pass from the colour resolved above.
            commentHeader.setBackground(new ColorDrawable(exclusiveColor));
            TextViewBindingAdapter.setText(commentHeader, exclusiveDescription);
            removeImage.setImageDrawable(exclusiveIcon);
            // enableCommentsSwitch shows isPublic, and publicSwitch below shows isBusy.
            CompoundButtonBindingAdapter.setChecked(enableCommentsSwitch, isPublic);
            exclusiveHost.setVisibility(exclusive);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // publicSwitch shows isBusy, the value onItemChecked id 4 writes.
            CompoundButtonBindingAdapter.setChecked(publicSwitch, isBusy);
        }
    }

    /**
     * localFieldId is the registration slot used in executeBindings. Returning true reports that a
     * dirty bit was set, and any slot outside 0 to 3 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsBusy((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelCaption((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelIsPublic((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 maps to bit 0x1; slots 1, 2 and 3 map to 0x2, 0x4 and 0x8 the same way, and only
     * fieldId 0 marks a change.
     */
    private boolean onChangeViewModelIsBusy(androidx.lifecycle.MutableLiveData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCaption(androidx.lifecycle.MutableLiveData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPublic(androidx.lifecycle.MutableLiveData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData Data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags instead of OR-ing, which is enough because every mask executeBindings
     * tests includes 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setListener((EditorCallback) variable);
        } else if (17 == variableId) {
            setViewModel((EditPostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(EditorCallback Listener) {
        this.mListener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setViewModel(EditPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
