/*
 * Light blocks text design: each line is laid out as a single-line row from its Words, and the row
 * list is framed by two ObviLixRowForm rows, a long line first and a long-and-short line last.
 * Parcel restore goes only through the parent's Parcel constructor.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;
import android.os.Parcelable;

import text.design.attributes.ObviLixAttributes;
import text.design.layout.base.TextLayout;
import text.design.layout.base.TextLayoutSingleLine;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.text_design.model.row.shearing.ObviLixRowForm;
import ly.img.android.pesdk.backend.text_design.type.Words;

import kotlin.collections.CollectionsKt;

public class ObviLixBlocksLight extends ObviLixBlocks {
    public static final List<String> defaultFonts = CollectionsKt.listOf("imgly_font_sue_ellen_francisco");


    public ObviLixBlocksLight(Parcel parcel) {
        super(parcel);
    }

    public ObviLixBlocksLight() {
        super("imgly_text_design_blocks_light", defaultFonts, defaultBanderoles);
    }


    /**
     * Creates the layouts for the lines
     */
    @Override
    public List<TextLayout> layoutLines(ArrayList<Words> lines, float maxLineWidth) {
        // The cast below needs super.layoutLines to hand back an ArrayList; that same list object
        // is changed in place and returned.
        List<TextLayout> list = super.layoutLines(lines, maxLineWidth);
        float f = 0.032f;
        // The second argument scales with maxLineWidth: at 500 it is 16 here and 40 for the
        // closing row.
        TextLayout textLayout = new ObviLixRowForm(maxLineWidth, f * maxLineWidth, 0, ObviLixRowForm.FormType.longLine);
        textLayout.updateElements();

        f = 0.08f;
        TextLayout textLayout1 = new ObviLixRowForm(maxLineWidth, f * maxLineWidth, 0, ObviLixRowForm.FormType.longAndShortLine);
        textLayout1.updateElements();

        ArrayList<TextLayout> rows = (ArrayList<TextLayout>) list;
        // Inserted at index 0 so it precedes every text row, while the other form row is appended
        // after the last one; n text lines come back as n + 2 rows.
        rows.add(0, textLayout);
        rows.add(textLayout1);

        return list;
    }

    @Override
    public TextLayout createRow(Words words, ObviLixBlocks.TextMaskType type, float width, ObviLixAttributes attributes) {
        return new TextLayoutSingleLine(words, width, attributes);
    }

    public static final Parcelable.Creator<ObviLixBlocksLight> CREATOR = new Parcelable.Creator<ObviLixBlocksLight>() {
        public ObviLixBlocksLight createFromParcel(Parcel parcel) {
            return new ObviLixBlocksLight(parcel);
        }

        public ObviLixBlocksLight[] newArray(int i) {
            return new ObviLixBlocksLight[i];
        }
    };

}
