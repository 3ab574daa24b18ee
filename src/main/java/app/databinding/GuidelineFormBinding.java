package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.databinding.LivestreamViewerCommentsViewBinding;

public abstract class GuidelineFormBinding extends ViewDataBinding {
    @NonNull
    public final InputFieldBinding sectionOne;

    @NonNull
    public final LivestreamViewerCommentsViewBinding sectionTwo;

    @NonNull
    public final SeekBarRowBinding sectionThree;

    @NonNull
    public final ImageTextBinding5 sectionFour;

    @NonNull
    public final CardTextBinding sectionFive;

    @NonNull
    public final DetailPanelBinding sectionSix;

    @NonNull
    public final ProfileCardBinding3 sectionSeven;

    @NonNull
    public final ProgressBinding sectionEight;

    @NonNull
    public final ThreeColumnBinding sectionNine;

    @NonNull
    public final PairItemBinding sectionTen;

    @NonNull
    public final LottieIconBinding sectionEleven;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final LinearLayout rootLinear;

    public GuidelineFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guidelineStart, Guideline guidelineEnd, InputFieldBinding sectionOne,
            LivestreamViewerCommentsViewBinding sectionTwo, SeekBarRowBinding sectionThree,
            ImageTextBinding5 sectionFour, CardTextBinding sectionFive, DetailPanelBinding sectionSix,
            ProfileCardBinding3 sectionSeven, ProgressBinding sectionEight,
            ThreeColumnBinding sectionNine, PairItemBinding sectionTen, LottieIconBinding sectionEleven,
            Group contentGroup, LinearLayout rootLinear) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each section is the binding of an included layout, so its own views are reached through
        // that binding rather than through this class.
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.sectionTen = sectionTen;
        this.sectionEleven = sectionEleven;
        this.contentGroup = contentGroup;
        // rootLinear is assigned last, after contentGroup, matching the end of the parameter list.
        this.rootLinear = rootLinear;
    }

}
