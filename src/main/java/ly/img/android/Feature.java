/*
 * Lists SDK features, each paired with a lowercase label string. The labels mostly echo the
 * constant names but not always: TEXT_DESIGN maps to "obvilix" and ADJUSTMENTS to "adjustment".
 */
package ly.img.android;

public enum  Feature {
    TRIM("trim"),
    TEXT("text"),
    AUDIO("audio"),
    BRUSH("brush"),
    FOCUS("focus"),
    FRAME("frame"),
    MAGIC("magic"),
    EXPORT("export"),
    CAMERA("camera"),
    FILTER("filter"),
    STICKER("sticker"),
    LIBRARY("library"),
    OVERLAY("overlay"),
    TRANSFORM("transform"),
    WHITE_LABEL("whitelabel"),
    ADJUSTMENTS("adjustment"),
    TEXT_DESIGN("obvilix"),
    COMPOSITION("composition"),
    VIDEO_LIBRARY("videolibrary"),
    ALLOW_CUSTOM_ASSET("customassets"),
    NO_EXPORT_TRACKING("noexporttracking");

    /**
     * Public and not final, so any caller can change a constant's label at run time.
     */
    public  String label;

    Feature(String label){
        this.label = label;
    }
}
