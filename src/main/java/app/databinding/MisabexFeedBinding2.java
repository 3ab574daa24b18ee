/*
 * Binds the feed layout to three variables: settingsModel (FeedCallbacks), feedViewModel and
 * publishViewModel. It also routes clicks from four views and the swipe-refresh gesture through
 * listeners built with fixed callback ids. Setters and the eight LiveData change handlers only OR
 * bits into dirtyFlags and request a rebind. executeBindings copies and clears the bits, then
 * reads again only the LiveData whose masks are hit and moves their observers. It then pushes
 * colors, texts, progress and visibility to the views. feedType picks the header colors,
 * userStatusFlag and showLoader drive the discover group, overlay and refresh state, and the
 * publishViewModel fields drive the upload widgets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.misabex.feed.FeedCallbacks;
import app.ui.listeners.ClickListener;
import app.ui.listeners.RefreshListener;

import com.selrevel.R;
import com.selrevel.refactor.misabex.feed.MisabexFeedViewModel;
import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel;
import com.selrevel.ui.CustomProgressBar;

/**
 * Binds the Misabex feed layout to three variables. Bits: 0x1 feedType, 0x2 uploadProgress, 0x4 and
 * 0x10 userStatusFlag (slots 2 and 4), 0x8 sizeText, 0x20 progressText, 0x40 showLoader, 0x80
 * isUploading, 0x100 settingsModel, 0x200 feedViewModel, 0x400 publishViewModel, 0x800 invalidateAll.
 */
public class MisabexFeedBinding2 extends MisabexFeedBinding implements ClickListener.ClickCallback, RefreshListener.RefreshHost  {
    /**
     * Maps static layout view ids to slots 11 to 23 of the bindings array. Slots 0 to 10 are the
     * views whose tags the constructor clears, including the two groups.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.skeleton, 11);
        viewIds.put(R.id.misabex_feed_pager, 12);
        viewIds.put(R.id.misabex_feed_title, 13);
        viewIds.put(R.id.feed_separator, 14);
        viewIds.put(R.id.misabex_upload_background, 15);
        viewIds.put(R.id.misabex_upload_title, 16);
        viewIds.put(R.id.coordinator_comments, 17);
        viewIds.put(R.id.fragment_container_view, 18);
        viewIds.put(R.id.guideline_hor_90, 19);
        viewIds.put(R.id.guideline_ver_05, 20);
        viewIds.put(R.id.guideline_ver_50, 21);
        viewIds.put(R.id.guideline_ver_95, 22);
        viewIds.put(R.id.guideline_ver_88, 23);
    }

    /**
     * Holds every bit until the constructor's invalidateAll sets it to 0x800. It is read and
     * written only inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    /**
     * Taken from slot 5. Because it is a ConstraintLayout Group, setting its visibility applies to
     * every view it references, so all upload widgets show or hide together.
     */
    public final Group publishGroup;

    /**
     * Taken from slot 6. Its visibility is computed from userStatusFlag and showLoader together
     * near the end of executeBindings.
     */
    public final Group discoverGroup;

    /**
     * The callback id given to each ClickListener is what onItemClick switches on.
     * closeClickListener uses id 4 and goes on backIcon, publishClickListener id 5 on badgeText,
     * uploadClickListener id 2 on titleText, and tabClickListener id 3 on subtitleText.
     */
    public final View.OnClickListener closeClickListener;

    public final View.OnClickListener publishClickListener;

    public final View.OnClickListener uploadClickListener;

    /**
     * Built with id 1 and attached to refreshLayout on a full invalidate. It reports through the
     * RefreshListener.RefreshHost side of this class, not through onItemClick.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public final View.OnClickListener tabClickListener;

    public MisabexFeedBinding2(DataBindingComponent bindingComponent, View root) {
        // 24 is the length of the bindings array, slots 0 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIds));
    }

    private MisabexFeedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed LiveData slots, 0 to 7, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 8
                , (ConstraintLayout) bindings[0]
                , (CoordinatorLayout) bindings[17]
                , (View) bindings[14]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ViewPager2) bindings[12]
                , (TextView) bindings[13]
                , (View) bindings[15]
                , (TextView) bindings[10]
                , (CustomProgressBar) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[16]
                , (FragmentContainerView) bindings[18]
                , (Guideline) bindings[19]
                , (Guideline) bindings[20]
                , (Guideline) bindings[21]
                , (Guideline) bindings[23]
                , (Guideline) bindings[22]
                , (View) bindings[11]
                , (SwipeRefreshLayout) bindings[1]
                , (TextView) bindings[8]
        );

        this.rootLayout.setTag(null);
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeText.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.publishGroup = (Group) bindings[5];
        this.publishGroup.setTag(null);
        this.discoverGroup = (Group) bindings[6];
        this.discoverGroup.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so it can later be fetched
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // All listeners are built before invalidateAll, so the first full bind attaches non-null
        // listeners.
        closeClickListener = new ClickListener(this, 4);
        publishClickListener = new ClickListener(this, 5);
        uploadClickListener = new ClickListener(this, 2);
        refreshListener = new RefreshListener(this, 1);
        tabClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x800 drops other bits. Every mask that reads LiveData contains 0x800,
                // so a full invalidate refreshes every view.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 6 sets settingsModel, 18 sets feedViewModel and 17 sets publishViewModel;
        // any other id returns false. A value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setSettingsModel((FeedCallbacks) variable);
        }
        else if (18 == variableId) {
            setFeedViewModel((MisabexFeedViewModel) variable);
        }
        else {
            if (17 != variableId) {
                return false;
            }
            setPublishViewModel((MisabexPublishViewModel) variable);
        }
        return true;
    }

    @Override
    public void setSettingsModel(FeedCallbacks settingsModel) {
        this.settingsModel = settingsModel;
        synchronized(this) {
            // 0x100 is in no mask of executeBindings. settingsModel is read only when a click
            // arrives, so a new one changes no view.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setFeedViewModel(MisabexFeedViewModel feedViewModel) {
        this.feedViewModel = feedViewModel;
        synchronized(this) {
            // 0x200 is in every feed-side mask (0xa01, 0xa44, 0xa10, 0xa40), so a new feed model
            // causes feedType, userStatusFlag and showLoader to be read again.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
    @Override
    public void setPublishViewModel(MisabexPublishViewModel publishViewModel) {
        this.publishViewModel = publishViewModel;
        synchronized(this) {
            // 0x400 is in every publish-side mask (0xc02, 0xc08, 0xc20, 0xc80), so a new publish
            // model causes all four of its LiveData to be read again.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // Local ids follow the registrations in executeBindings. Slot 3 holds getSizeText() and
        // slot 5 holds getProgressText(). userStatusFlag is registered twice, in slots 2 and 4, so
        // one change of its value runs both handlers and sets both 0x4 and 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedViewModelFeedType((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangePublishViewModelUploadProgress((MutableLiveData<Float>) object, fieldId);
            case 2 :
                return onChangeFeedViewModelUserStatusFlag((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangePublishViewModelEmptyMessage((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeFeedViewModelUserStatusFlagForRefresh((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangePublishViewModelStatusMessage((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeFeedViewModelShowLoader((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangePublishViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeFeedViewModelFeedType(MutableLiveData<String> FeedViewModelFeedType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublishViewModelUploadProgress(MutableLiveData<Float> PublishViewModelUploadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedViewModelUserStatusFlag(MutableLiveData<Boolean> FeedViewModelUserStatusFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublishViewModelEmptyMessage(MutableLiveData<String> PublishViewModelEmptyMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the second registration of userStatusFlag, slot 4. Its bit 0x10 feeds only the
     * refresh-enabled mask 0xa10.
     */
    private boolean onChangeFeedViewModelUserStatusFlagForRefresh(MutableLiveData<Boolean> FeedViewModelUserStatusFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublishViewModelStatusMessage(MutableLiveData<String> PublishViewModelStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedViewModelShowLoader(MutableLiveData<Boolean> FeedViewModelShowLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublishViewModelVisible(MutableLiveData<Boolean> PublishViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the field under the lock while working on a local copy means changes that
            // arrive mid-bind start another pass. Bits ORed into the local copy below never reach
            // the field.
            this.dirtyFlags = 0;
        }
        MisabexFeedViewModel feedViewModel = this.feedViewModel;
        MisabexPublishViewModel publishViewModel = this.publishViewModel;
        String publishViewModelGetValueStatusMessage = null;
        int subtitleTextColor;
        int titleTextColor;
        boolean feedViewModelUserStatusFlagValue;
        boolean refreshEnabled;
        LiveData<Boolean> feedViewModelShowLoader;
        Boolean feedViewModelShowLoaderGetValue;
        boolean feedViewModelShowLoaderValue;
        int overlayViewVisibility;

        // 0xa55 is the union of the feed-side masks 0xa01, 0xa44, 0xa10 and 0xa40. When none is
        // hit, every feed-side value takes a default that no view update uses.
        if ((dirtyFlags & 0xa55L) != 0) {
            // 0xa01 is 0x1 | 0x200 | 0x800: feedType changed, a new feed model was set, or a full
            // invalidate happened.
            long feedTypeFlags = dirtyFlags & 0xa01L;
            if (feedTypeFlags != 0) {
                LiveData<String> feedViewModelFeedType;
                if (feedViewModel != null) {
                    // read feedViewModel.getFeedType()
                    feedViewModelFeedType = feedViewModel.getFeedType();
                } else {
                    feedViewModelFeedType = null;
                }
                updateLiveDataRegistration(0, feedViewModelFeedType);
                // read feedViewModel.getFeedType().getValue() == "discover"
                boolean feedViewModelGetValueFeedTypeDiscover =
                        "discover".equals(feedViewModelFeedType != null ? feedViewModelFeedType.getValue() : null);
                if (feedTypeFlags != 0) {
                    if (feedViewModelGetValueFeedTypeDiscover) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x400000L;
                    }
                }
                // For example, with "discover" the title is white and the subtitle grey_700; any
                // other value, null included, swaps the two colors. Colors are resolved through
                // each view's own resources.
                subtitleTextColor = feedViewModelGetValueFeedTypeDiscover
                        ? ViewDataBinding.getColorFromResource(subtitleText, R.color.color_grey_700)
                        : ViewDataBinding.getColorFromResource(subtitleText, R.color.color_white);
                titleTextColor = feedViewModelGetValueFeedTypeDiscover
                        ? ViewDataBinding.getColorFromResource(titleText, R.color.color_white)
                        : ViewDataBinding.getColorFromResource(titleText, R.color.color_grey_700);
            } else {
                titleTextColor = 0;
                subtitleTextColor = 0;
            }
            // 0xa44 also contains the showLoader bit 0x40, so a loader change reads userStatusFlag
            // again. The discover group depends on both values.
            long userStatusFlags = dirtyFlags & 0xa44L;
            if (userStatusFlags != 0) {
                LiveData<Boolean> feedViewModelUserStatusFlag;
                if (feedViewModel != null) {
                    // read feedViewModel.getUserStatusFlag()
                    feedViewModelUserStatusFlag = feedViewModel.getUserStatusFlag();
                } else {
                    feedViewModelUserStatusFlag = null;
                }
                updateLiveDataRegistration(2, feedViewModelUserStatusFlag);
                // safeUnbox turns a null Boolean into false, so an unset flag counts as false.
                feedViewModelUserStatusFlagValue = ViewDataBinding.safeUnbox(
                        feedViewModelUserStatusFlag != null ? feedViewModelUserStatusFlag.getValue() : null);
                if (userStatusFlags != 0) {
                    if (feedViewModelUserStatusFlagValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        // 0x10000 records that the flag is false. The discover-group block further
                        // down runs only when this bit is set, so showLoader decides that group's
                        // visibility only while the flag is false.
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                feedViewModelUserStatusFlagValue = false;
            }
            // 0xa10 is 0x10 | 0x200 | 0x800. It covers only the slot-4 registration of
            // userStatusFlag, not the slot-2 one.
            if ((dirtyFlags & 0xa10L) != 0) {
                LiveData<Boolean> feedViewModelUserStatusFlag;
                if (feedViewModel != null) {
                    feedViewModelUserStatusFlag = feedViewModel.getUserStatusFlag();
                } else {
                    feedViewModelUserStatusFlag = null;
                }
                updateLiveDataRegistration(4, feedViewModelUserStatusFlag);
                // read !feedViewModel.getUserStatusFlag().getValue()
                refreshEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        feedViewModelUserStatusFlag != null ? feedViewModelUserStatusFlag.getValue() : null));
            } else {
                refreshEnabled = false;
            }
            // 0xa40 is 0x40 | 0x200 | 0x800: showLoader changed, a new model was set, or a full
            // invalidate happened.
            long showLoaderFlags = dirtyFlags & 0xa40L;
            if (showLoaderFlags != 0) {
                if (feedViewModel != null) {
                    // read feedViewModel.getShowLoader()
                    feedViewModelShowLoader = feedViewModel.getShowLoader();
                } else {
                    feedViewModelShowLoader = null;
                }
                updateLiveDataRegistration(6, feedViewModelShowLoader);
                if (feedViewModelShowLoader != null) {
                    feedViewModelShowLoaderGetValue = feedViewModelShowLoader.getValue();
                } else {
                    feedViewModelShowLoaderGetValue = null;
                }
                feedViewModelShowLoaderValue = ViewDataBinding.safeUnbox(feedViewModelShowLoaderGetValue);
                if (showLoaderFlags != 0) {
                    if (feedViewModelShowLoaderValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (feedViewModelShowLoaderValue) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // read feedViewModel.getShowLoader().getValue() ? View.VISIBLE : View.GONE
                if (feedViewModelShowLoaderValue) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so the overlay shows only while the
                    // loader value is true; null counts as false and hides it.
                    overlayViewVisibility = 0;
                } else {
                    overlayViewVisibility = 8;
                }
            } else {
                // These defaults are never written to a view, because the overlay and refresh
                // updates are guarded by the same 0xa40 mask.
                feedViewModelShowLoaderGetValue = null;
                feedViewModelShowLoader = null;
                feedViewModelShowLoaderValue = false;
                overlayViewVisibility = 0;
            }
        } else {
            titleTextColor = 0;
            feedViewModelUserStatusFlagValue = false;
            refreshEnabled = false;
            subtitleTextColor = 0;
            feedViewModelShowLoaderGetValue = null;
            feedViewModelShowLoader = null;
            feedViewModelShowLoaderValue = false;
            overlayViewVisibility = 0;
        }

        // A missing model or null progress leaves 0.0f. The progress bar is updated only under the
        // same 0xc02 mask.
        float publishViewModelUploadProgressGetValue = 0.0f;
        int publishGroupVisibility;
        String publishViewModelGetValueEmptyMessage;
        // 0xcaa is the union of the publish-side masks 0xc02, 0xc08, 0xc20 and 0xc80.
        if ((dirtyFlags & 0xcaaL) != 0) {
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData<Float> publishViewModelUploadProgress;
                if (publishViewModel != null) {
                    // read publishViewModel.getUploadProgress()
                    publishViewModelUploadProgress = publishViewModel.getUploadProgress();
                } else {
                    publishViewModelUploadProgress = null;
                }
                updateLiveDataRegistration(1, publishViewModelUploadProgress);
                publishViewModelUploadProgressGetValue = ViewDataBinding.safeUnbox(
                        publishViewModelUploadProgress != null ? publishViewModelUploadProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<String> publishViewModelEmptyMessage;
                if (publishViewModel != null) {
                    // read publishViewModel.getSizeText()
                    publishViewModelEmptyMessage = publishViewModel.getSizeText();
                } else {
                    publishViewModelEmptyMessage = null;
                }
                updateLiveDataRegistration(3, publishViewModelEmptyMessage);
                if (publishViewModelEmptyMessage != null) {
                    publishViewModelGetValueEmptyMessage = publishViewModelEmptyMessage.getValue();
                } else {
                    publishViewModelGetValueEmptyMessage = null;
                }
            } else {
                publishViewModelGetValueEmptyMessage = null;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<String> publishViewModelStatusMessage;
                if (publishViewModel != null) {
                    // read publishViewModel.getProgressText()
                    publishViewModelStatusMessage = publishViewModel.getProgressText();
                } else {
                    publishViewModelStatusMessage = null;
                }
                updateLiveDataRegistration(5, publishViewModelStatusMessage);
                if (publishViewModelStatusMessage != null) {
                    publishViewModelGetValueStatusMessage = publishViewModelStatusMessage.getValue();
                } else {
                    publishViewModelGetValueStatusMessage = null;
                }
            } else {
                publishViewModelGetValueStatusMessage = null;
            }
            long visibleFlags = dirtyFlags & 0xc80L;
            if (visibleFlags != 0) {
                LiveData<Boolean> publishViewModelVisible;
                if (publishViewModel != null) {
                    // read publishViewModel.isUploading()
                    publishViewModelVisible = publishViewModel.isUploading();
                } else {
                    publishViewModelVisible = null;
                }
                updateLiveDataRegistration(7, publishViewModelVisible);
                boolean publishViewModelActiveFromLivingData = ViewDataBinding.safeUnbox(
                        publishViewModelVisible != null ? publishViewModelVisible.getValue() : null);
                if (visibleFlags != 0) {
                    dirtyFlags |= publishViewModelActiveFromLivingData ? 0x8000L : 0x4000L;
                }
                // read publishViewModel.isUploading().getValue() ? View.VISIBLE : View.GONE
                publishGroupVisibility = publishViewModelActiveFromLivingData ? 0 : 8;
            } else {
                publishGroupVisibility = 0;
            }
        } else {
            publishViewModelGetValueEmptyMessage = null;
            publishGroupVisibility = 0;
        }

        // discoverGroup is hidden while the loader shows, or while userStatusFlag is set
        int discoverGroupVisibility;
        // This runs only when the userStatusFlag block above found the flag false and set 0x10000
        // in the local copy. It reads showLoader again through the same slot 6, and the discover
        // group is GONE while loading and VISIBLE otherwise.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (feedViewModel != null) {
                feedViewModelShowLoader = feedViewModel.getShowLoader();
            }
            updateLiveDataRegistration(6, feedViewModelShowLoader);
            feedViewModelShowLoaderValue = ViewDataBinding.safeUnbox(
                    feedViewModelShowLoader != null ? feedViewModelShowLoader.getValue() : feedViewModelShowLoaderGetValue);
            if ((dirtyFlags & 0xa40L) != 0) {
                dirtyFlags |= feedViewModelShowLoaderValue ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= !feedViewModelShowLoaderValue ? 0x100000L : 0x200000L;
            }
            if (feedViewModelShowLoaderValue) {
                discoverGroupVisibility = 8;
            } else {
                discoverGroupVisibility = 0;
            }
        } else {
            discoverGroupVisibility = 0;
        }
        // Example: with the flag true the group is GONE no matter what the loader is. With the
        // flag false or null, the loader result from above stands, so GONE while loading and
        // VISIBLE when not.
        long discoverGroupFlags = dirtyFlags & 0xa44L;
        if (discoverGroupFlags != 0) {
            if (feedViewModelUserStatusFlagValue) {
                discoverGroupVisibility = 8;
            }
        } else {
            discoverGroupVisibility = 0;
        }

        // 0x800 is set only by invalidateAll, so all listeners are attached once, on the first
        // full bind.
        if ((dirtyFlags & 0x800L) != 0) {
            this.backIcon.setOnClickListener(closeClickListener);
            this.titleText.setOnClickListener(uploadClickListener);
            this.subtitleText.setOnClickListener(tabClickListener);
            this.badgeText.setOnClickListener(publishClickListener);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // Both colors come from the same feedType check, so the header always shows one color
            // pair or the other.
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The raw uploadProgress value is passed straight through; no scaling happens here.
            this.progressBar.setProgressPercentage(publishViewModelUploadProgressGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, publishViewModelGetValueStatusMessage);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Guarded by the same 0xc80 mask that computed the value, so the default of 0 is never
            // applied.
            this.publishGroup.setVisibility(publishGroupVisibility);
        }
        // Uses the saved 0xa44 result, so the group is touched only when userStatusFlag or
        // showLoader could have changed.
        if (discoverGroupFlags != 0) {
            this.discoverGroup.setVisibility(discoverGroupVisibility);
        }
        // The overlay and the refresh spinner both follow showLoader, so both appear and clear
        // together.
        if ((dirtyFlags & 0xa40L) != 0) {
            this.overlayView.setVisibility(overlayViewVisibility);
            SwipeRefreshLayout layout = this.refreshLayout;
            layout.setRefreshing(feedViewModelShowLoaderValue);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            SwipeRefreshLayout layout = this.refreshLayout;
            // refreshEnabled is the inverse of userStatusFlag, so swipe-to-refresh is blocked
            // while the flag is true.
            layout.setEnabled(refreshEnabled);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Shows the sizeText value from slot 3. A missing model or a null value clears the
            // text.
            TextViewBindingAdapter.setText(this.emptyText, publishViewModelGetValueEmptyMessage);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Maps callback ids to actions: 4 (backIcon) calls onItemRemoved, 5 (badgeText) calls
        // cancelUpload, 2 (titleText) calls onRefresh and 3 (subtitleText) calls onFeedLoaded.
        // Each reads its target into a local and does nothing when it is null. Any other id is
        // ignored.
        FeedCallbacks settingsModel;
        switch(callbackId) {
            case 4: {
                settingsModel = this.settingsModel;
                if (settingsModel != null) {
                    settingsModel.onItemRemoved();
                }
                break;
            }
            case 5: {
                MisabexPublishViewModel publishViewModel = this.publishViewModel;
                if (publishViewModel != null) {
                    publishViewModel.cancelUpload();
                }
                break;
            }
            case 2: {
                settingsModel = this.settingsModel;
                if (settingsModel != null) {
                    settingsModel.onRefresh();
                }
                break;
            }
            case 3: {
                settingsModel = this.settingsModel;
                if (settingsModel != null) {
                    settingsModel.onFeedLoaded();
                }
                break;
            }
        }
    }
}
