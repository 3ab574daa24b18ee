/*
 * Abstract data binding base for a layout with a RadioGroup, three RadioButtons and two TextViews,
 * each kept in a public final field after ViewDataBinding records the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioSelectorBinding extends ViewDataBinding {
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioButton optionThree;
    public final TextView captionText;
    public final RadioGroup optionGroup;
    public final TextView helperText;

    public RadioSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton rbWall
        , RadioButton rbPortrait
        , RadioButton rbLandscape
        , TextView tvCoverPlacement
        , RadioGroup rgMisabexPost
        , FrameLayout wallContainer
        , FrameLayout backGroundImageContainer
        , TextView changeCoverLink
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The option fields take rbWall, rbPortrait and rbLandscape in that order; captionText
        // takes tvCoverPlacement, optionGroup takes rgMisabexPost and helperText takes
        // changeCoverLink.
        this.optionOne = (RadioButton) rbWall;
        this.optionTwo = (RadioButton) rbPortrait;
        this.optionThree = (RadioButton) rbLandscape;
        this.captionText = (TextView) tvCoverPlacement;
        this.optionGroup = (RadioGroup) rgMisabexPost;
        this.helperText = (TextView) changeCoverLink;
    }

}
