/*
 * Fills a switch lookup table indexed by the ordinals of o: ordinal 0 maps to case 1, ordinal 2 to
 * case 2 and ordinal 1 to case 3. Each assignment is guarded on its own, so a failed entry stays
 * 0.
 */
package survey.dispatch;

import com.instabug.survey.ui.o;

/**
 * Switch lookup table for the ordinals of {@link o}.
 */
public abstract class SurveyStateMapping
{
    public static final int[] $SwitchMap$com$instabug$survey$ui$o;

    static {
        o.values();
        $SwitchMap$com$instabug$survey$ui$o = new int[3];
        try {
            $SwitchMap$com$instabug$survey$ui$o[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$instabug$survey$ui$o[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$instabug$survey$ui$o[1] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
