/*
 * Maps each Paint.Align ordinal to a switch case number. The array is sized by values().length, so
 * every ordinal indexes in range.
 */
package app.editor.tools;

import android.graphics.Paint;

public final class AlignSwitchMap {

    public static final int[] $SwitchMap$android$graphics$Paint$Align = new int[Paint.Align.values().length];

    static {
        $SwitchMap$android$graphics$Paint$Align[Paint.Align.LEFT.ordinal()] = 1;
        $SwitchMap$android$graphics$Paint$Align[Paint.Align.CENTER.ordinal()] = 2;
        $SwitchMap$android$graphics$Paint$Align[Paint.Align.RIGHT.ordinal()] = 3;
    }
}
