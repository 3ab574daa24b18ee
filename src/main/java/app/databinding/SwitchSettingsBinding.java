/*
 * Abstract data-binding base for a settings layout with nine SwitchCompat toggles, each kept in a
 * final field, plus a header TextView that is passed in but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

    /**
     * The fields are grouped in threes, matching the parameter groups one to one.
     */
    public final SwitchCompat switchOne;
    public final SwitchCompat switchTwo;
    public final SwitchCompat switchThree;

    public final SwitchCompat switchFour;
    public final SwitchCompat switchFive;
    public final SwitchCompat switchSix;

    public final SwitchCompat switchSeven;
    public final SwitchCompat switchEight;
    public final SwitchCompat switchNine;

    /**
     * All nine switch parameters share one type, so a subclass that swaps two arguments still
     * compiles but leaves fields pointing at the wrong toggles.
     */
    public SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    SwitchCompat switchOne,
                                    SwitchCompat switchTwo,
                                    SwitchCompat switchThree,

                                    SwitchCompat switchFour,
                                    SwitchCompat switchFive,
                                    SwitchCompat switchSix,

                                    SwitchCompat switchSeven,
                                    SwitchCompat switchEight,
                                    SwitchCompat switchNine,

                                    TextView headerText) {

        super(_bindingComponent, _root, _localFieldCount);

        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;

        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.switchSix = switchSix;

        this.switchSeven = switchSeven;
        this.switchEight = switchEight;
        this.switchNine = switchNine;
    }
}
