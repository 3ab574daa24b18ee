/*
 * Comic speech-bubble design using the permanent marker font; it only narrows which masks the
 * inherited createBlock can pick, based on the length of the words.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import kotlin.collections.CollectionsKt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ly.img.android.pesdk.backend.text_design.type.Words;


public class ObviLixMaskedSpeechBubbleComic extends ObviLixMaskedSpeechBubble {
    public static final List<RowType> longMasks = CollectionsKt.listOf(new RowType[]{
            RowType.speechBubble3,
            RowType.speechBubble4});

    public static final List<RowType> shortMasks = CollectionsKt.listOf(new RowType[]{
            RowType.speechBubble3,
            RowType.speechBubble4,
            RowType.speechBubble5});

    public static final List<String> defaultFonts = CollectionsKt.listOf(
            "imgly_font_permanent_marker");

    public ObviLixMaskedSpeechBubbleComic(Parcel parcel) {
        super(parcel);
    }

    public ObviLixMaskedSpeechBubbleComic() {
        // The parent constructor builds and binds the shape and picker sources, so this design
        // uses them unchanged.
        super("imgly_text_design_masked_speech_bubble_comic", defaultFonts);
    }

    @Override
    public List<RowType> getRowTypes(Words words) {

        // Below 15 the short list adds speechBubble5 as a third choice; at 15 or more only
        // speechBubble3 and speechBubble4 remain, e.g. length 14 uses shortMasks and 15 uses
        // longMasks.
        int lineLength = words.totalLength();
        List<RowType> marks = lineLength < 15 ? shortMasks : longMasks;
        return marks;
    }

    public static final Parcelable.Creator<ObviLixMaskedSpeechBubbleComic> CREATOR = new Parcelable.Creator<ObviLixMaskedSpeechBubbleComic>() {
        public ObviLixMaskedSpeechBubbleComic createFromParcel(Parcel parcel) {
            return new ObviLixMaskedSpeechBubbleComic(parcel);
        }

        public ObviLixMaskedSpeechBubbleComic[] newArray(int i) {
            return new ObviLixMaskedSpeechBubbleComic[i];
        }
    };

}
