/*
 * Binds a camera screen's title and caption inputs, action button and mode-dependent views to a
 * CameraViewModel2. The constructor collects views into an array through VIEW_ID_MAP, hands them
 * to CameraBinding, then schedules the first pass. setViewModel and LiveData changes reported to
 * onFieldChange set bits in dirtyFlags. executeBindings snapshots those bits, reads and
 * re-observes only the LiveData they mark, and writes only the affected views. TitleWatcher and
 * DescriptionWatcher copy typed text back into the view model.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevel.R;
import com.google.android.material.tabs.TabLayout;

import app.camera.listeners2.CameraViewModel2;

public class CreateMisabexBinding extends CameraBinding {

  /**
   * Maps layout ids to slots in the array that mapBindings fills; slots 0 to 6 are not listed
   * here. The private constructor reads each slot by index, so a slot number changed here must
   * change there too.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  /**
   * Created on first need in executeBindings and then reused, with only its viewModel field
   * re-pointed when the view model changes.
   */
  public TitleWatcher titleWatcher;
  public DescriptionWatcher descriptionWatcher;

  // bits: 1 title, 2 description, 4 mode, 8 view model, 16 rebind everything
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  static {
    VIEW_ID_MAP.put(R.id.guideline_top, 7);
    VIEW_ID_MAP.put(R.id.guideline_bottom, 8);
    VIEW_ID_MAP.put(R.id.camera_close, 9);
    VIEW_ID_MAP.put(R.id.camera_capture_button, 10);
    VIEW_ID_MAP.put(R.id.camera_open_gallery, 11);
    VIEW_ID_MAP.put(R.id.camera_switch_flash, 12);
    VIEW_ID_MAP.put(R.id.frameLayout, 13);
    VIEW_ID_MAP.put(R.id.guideline_top2, 14);
    VIEW_ID_MAP.put(R.id.guideline_bottom2, 15);
    VIEW_ID_MAP.put(R.id.viewVideoFinder, 16);
    VIEW_ID_MAP.put(R.id.surface, 17);
    VIEW_ID_MAP.put(R.id.viewFinder, 18);
    VIEW_ID_MAP.put(R.id.title_separator, 19);
    VIEW_ID_MAP.put(R.id.description_separator, 20);
    VIEW_ID_MAP.put(R.id.corner1, 21);
    VIEW_ID_MAP.put(R.id.corner2, 22);
    VIEW_ID_MAP.put(R.id.corner3, 23);
    VIEW_ID_MAP.put(R.id.corner4, 24);
    VIEW_ID_MAP.put(R.id.overlay_group, 25);
    VIEW_ID_MAP.put(R.id.top_overlay, 26);
    VIEW_ID_MAP.put(R.id.bottom_overlay, 27);
    VIEW_ID_MAP.put(R.id.camera_selector, 28);
    VIEW_ID_MAP.put(R.id.lottie_circle, 29);
  }

  public CreateMisabexBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 30 slots because the highest slot in use is 29; the null argument means no
    // included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, VIEW_ID_MAP));
  }

  private CreateMisabexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves three observed-field slots for ViewDataBinding, used here for the subtitle,
    // description and mode LiveData in that order.
    super(bindingComponent, root, 3, (View) bindings[27], (ImageView) bindings[10],
        (ImageView) bindings[9], (ImageView) bindings[11], (TabLayout) bindings[28],
        (ImageView) bindings[5], (ImageView) bindings[12], (ImageView) bindings[21],
        (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24],
        (EditText) bindings[3], (ImageView) bindings[20], (FrameLayout) bindings[13],
        (Button) bindings[4], (Guideline) bindings[8], (Guideline) bindings[15],
        (Guideline) bindings[7], (Guideline) bindings[14], (Group) bindings[1],
        (LottieAnimationView) bindings[29], (Group) bindings[6], (Group) bindings[25],
        (SurfaceView) bindings[17], (EditText) bindings[2], (ImageView) bindings[19],
        (View) bindings[26], (PreviewView) bindings[18], (PreviewView) bindings[16]);
    captureImage.setTag(null);
    captionInput.setTag(null);
    nextButton.setTag(null);
    previewGroup.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    recordGroup.setTag(null);
    titleInput.setTag(null);
    // Storing this binding under R.id.dataBinding on the root lets a lookup from the root view
    // find this binding again.
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with 16, which every mask in executeBindings still matches, and
    // requests the first rebind.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long flags;
    // Taking and clearing the bits under the lock means a change reported while this pass runs
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    CameraViewModel2 currentViewModel = viewModel;
    long modeFlags = flags & 0x1cL;
    String story;
    String misabex;
    String live;
    if (modeFlags != 0L) {
      story = "STORY";
      misabex = "MISABEX";
      live = "LIVE";
    } else {
      story = null;
      misabex = null;
      live = null;
    }
    String title;
    String description;
    TitleWatcher titleListener;
    String actionText;
    int liveVisibility;
    int storyVisibility;
    int actionButtonVisibility;
    DescriptionWatcher descriptionListener;
    int modeIconVisibility;
    // 0x1f is any of the five bits; with none set, nothing is read and no view is touched.
    if ((0x1fL & flags) != 0L) {
      // 0x19 is title, view model or rebind-all. For example, a subtitle change alone gives flags
      // 1, so this branch and its final setText run while the description, listener and mode
      // branches are skipped.
      if ((flags & 0x19L) != 0L) {
        LiveData titleData;
        if (currentViewModel != null) {
          titleData = currentViewModel.getSubtitle();
        } else {
          titleData = null;
        }
        // Attaching the current LiveData to slot 0 drops the observer on any earlier one, which
        // matters after a view model swap; a null LiveData leaves the slot unobserved.
        updateLiveDataRegistration(0, titleData);
        if (titleData != null) {
          title = (String) titleData.getValue();
        } else {
          title = null;
        }
      } else {
        title = null;
      }
      if ((flags & 0x1aL) != 0L) {
        LiveData descriptionData;
        if (currentViewModel != null) {
          descriptionData = currentViewModel.getDescription();
        } else {
          descriptionData = null;
        }
        updateLiveDataRegistration(1, descriptionData);
        if (descriptionData != null) {
          description = (String) descriptionData.getValue();
        } else {
          description = null;
        }
      } else {
        description = null;
      }
      // Listeners are refreshed only on a view model change or full rebind. With no view model
      // both stay null, so the setTextWatcher calls below detach the earlier watchers.
      if ((flags & 0x18L) != 0L && currentViewModel != null) {
        titleListener = titleWatcher;
        if (titleListener == null) {
          titleListener = new TitleWatcher();
          titleWatcher = titleListener;
        }
        titleListener.viewModel = currentViewModel;
        descriptionListener = descriptionWatcher;
        if (descriptionListener == null) {
          descriptionListener = new DescriptionWatcher();
          descriptionWatcher = descriptionListener;
        }
        descriptionListener.viewModel = currentViewModel;
      } else {
        titleListener = null;
        descriptionListener = null;
      }
      // Mode is read into slot 2; the three 0-or-1 flags below then mark which mode is current and
      // drive the button text and the visibilities.
      if (modeFlags != 0L) {
        LiveData modeData;
        if (currentViewModel != null) {
          modeData = currentViewModel.getMode();
        } else {
          modeData = null;
        }
        updateLiveDataRegistration(2, modeData);
        String mode;
        if (modeData != null) {
          mode = (String) modeData.getValue();
        } else {
          mode = null;
        }
        int isLive;
        if (mode == live) {
          isLive = 1;
        } else {
          isLive = 0;
        }
        int isStory;
        if (mode == story) {
          isStory = 1;
        } else {
          isStory = 0;
        }
        int isMisabex;
        if (mode == misabex) {
          isMisabex = 1;
        } else {
          isMisabex = 0;
        }
        if (modeFlags != 0L) {
          long withFirst;
          long second;
          if (isLive != 0) {
            withFirst = flags | 0x1000L;
            second = 16384L;
          } else {
            withFirst = flags | 0x800L;
            second = 8192L;
          }
          flags = withFirst | second;
        }
        if ((flags & 0x1cL) != 0L) {
          long withFirst;
          long second;
          if (isStory != 0) {
            withFirst = flags | 0x40L;
            second = 1024L;
          } else {
            withFirst = flags | 0x20L;
            second = 512L;
          }
          flags = withFirst | second;
        }
        if ((flags & 0x1cL) != 0L) {
          flags |= isMisabex != 0 ? 256L : 128L;
        }
        actionText = nextButton.getResources().getString(
            isLive != 0 ? R.string.go_live_button : R.string.create_misabex_button);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden views keep their space. Story mode
        // hides the action button, and Misabex mode hides the mode icon.
        liveVisibility = isLive != 0 ? 0 : 4;
        storyVisibility = isStory != 0 ? 0 : 4;
        actionButtonVisibility = isStory != 0 ? 4 : 0;
        modeIconVisibility = isMisabex != 0 ? 4 : 0;
      } else {
        actionText = null;
        modeIconVisibility = 0;
        actionButtonVisibility = 0;
        liveVisibility = 0;
        storyVisibility = 0;
      }
    } else {
      actionText = null;
      description = null;
      titleListener = null;
      descriptionListener = null;
      modeIconVisibility = 0;
      actionButtonVisibility = 0;
      liveVisibility = 0;
      storyVisibility = 0;
      title = null;
    }
    // Button text and the four visibilities are written together, only when mode, view model or
    // rebind-all (mask 0x1c) was dirty.
    if ((0x1cL & flags) != 0L) {
      captureImage.setVisibility(modeIconVisibility);
      TextViewBindingAdapter.setText(nextButton, actionText);
      nextButton.setVisibility(actionButtonVisibility);
      previewGroup.setVisibility(liveVisibility);
      recordGroup.setVisibility(storyVisibility);
    }
    if ((flags & 0x1aL) != 0L) {
      TextViewBindingAdapter.setText(captionInput, description);
    }
    if ((0x18L & flags) != 0L) {
      TextViewBindingAdapter.setTextWatcher(captionInput, null, null, descriptionListener, null);
      TextViewBindingAdapter.setTextWatcher(titleInput, null, null, titleListener, null);
    }
    if ((flags & 0x19L) != 0L) {
      TextViewBindingAdapter.setText(titleInput, title);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // localFieldId is the slot given to updateLiveDataRegistration: 0 subtitle, 1 description, 2
    // mode. A LiveData change arrives with fieldId 0. Returning true lets the library schedule a
    // rebind; any other slot or field id returns false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        androidx.lifecycle.MutableLiveData modeData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      LiveData descriptionData = (LiveData) object;
      if (fieldId == 0) {
        synchronized (this) {
          dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    LiveData titleData = (LiveData) object;
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit is set, including bits added since the last executeBindings.
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than OR-ed, because bit 16 alone passes every mask in executeBindings and
      // other pending bits would add nothing.
      dirtyFlags = 16L;
    }
    requestRebind();
  }

  // 17 is the binding id of the view model variable
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 17 is accepted; returning false for any other tells the caller this layout
    // has no such variable.
    boolean variableSet;
    if (17 == variableId) {
      setViewModel((CameraViewModel2) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CameraViewModel2 viewModel) {
    // The field is set before the bit, so the next pass reads the new model. Bit 8 makes that pass
    // re-read all three LiveData, re-register their observers and re-point both watchers.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  /**
   * Copies each finished edit of the title input into the view model's subtitle LiveData;
   * executeBindings sets viewModel before it attaches this watcher.
   */
  public static class TitleWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public CameraViewModel2 viewModel;

    @Override
    public void afterTextChanged(Editable editable) {
      CameraViewModel2 model = viewModel;
      model.getSubtitle().setValue(editable.toString());
    }
  }

  /**
   * Works like TitleWatcher but writes the caption input's text into the description LiveData.
   */
  public static class DescriptionWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public CameraViewModel2 viewModel;

    @Override
    public void afterTextChanged(Editable editable) {
      CameraViewModel2 model = viewModel;
      model.getDescription().setValue(editable.toString());
    }
  }
}
