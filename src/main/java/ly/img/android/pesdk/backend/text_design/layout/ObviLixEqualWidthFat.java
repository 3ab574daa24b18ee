/*
 * Fat equal-width text design using only the ultra font, with insets cleared to zero and no
 * background painter.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.obvilix.particle.ObviLixPainter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class ObviLixEqualWidthFat extends ObviLixEqualWidth {
    public static final List<String> defaultFonts = CollectionsKt.listOf("imgly_font_ultra");


    {
        // no insets for this design
        getRelativeInsets().set(0, 0, 0, 0);
    }

    /**
     * The instance initializer runs after super(parcel) returns, so any insets that call set are
     * replaced with zeros.
     */
    public ObviLixEqualWidthFat(Parcel parcel) {
        super(parcel);
    }

    public ObviLixEqualWidthFat() {
        super("imgly_text_design_equal_width_fat", defaultFonts);
    }

    @Nullable
    @Override
    public ObviLixPainter getBackground() {
        // Returning null means this design supplies no ObviLixPainter for a background.
        return null;
    }

    public static final Parcelable.Creator<ObviLixEqualWidthFat> CREATOR = new Parcelable.Creator<ObviLixEqualWidthFat>() {
        public ObviLixEqualWidthFat createFromParcel(Parcel parcel) {
            return new ObviLixEqualWidthFat(parcel);
        }

        public ObviLixEqualWidthFat[] newArray(int i) {
            return new ObviLixEqualWidthFat[i];
        }
    };

}
