/*
 * Lookup table from attachment type to a small case number, so code can switch on a type through
 * fixed numbers. Six types get the numbers 1 to 6, and every other slot of the 11-entry table
 * stays 0, which a switch treats as no matching case.
 */
package app.attachments.ui;

import com.instabug.library.model.Attachment;

public abstract class AttachmentTypeIndex {

    public static final int[] $SwitchMap$com$instabug$library$model$Attachment$Type;

    // Maps attachment type ordinals to switch case numbers; a missing constant is skipped.
    static {
        // Calling values() makes the enum class initialize before its constants are read below.
        Attachment.Type.values();
        $SwitchMap$com$instabug$library$model$Attachment$Type = new int[11];
        try {
            Attachment.Type type = Attachment.Type.EXTRA_IMAGE;
            // For example, slot 2 gets 1, so the type whose ordinal is 2 maps to case 1; reading
            // the constant first makes a missing constant throw before the store.
            $SwitchMap$com$instabug$library$model$Attachment$Type[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Attachment.Type type = Attachment.Type.GALLERY_IMAGE;
            $SwitchMap$com$instabug$library$model$Attachment$Type[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Attachment.Type type = Attachment.Type.MAIN_SCREENSHOT;
            $SwitchMap$com$instabug$library$model$Attachment$Type[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Attachment.Type type = Attachment.Type.EXTRA_VIDEO;
            $SwitchMap$com$instabug$library$model$Attachment$Type[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Attachment.Type type = Attachment.Type.GALLERY_VIDEO;
            $SwitchMap$com$instabug$library$model$Attachment$Type[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Attachment.Type type = Attachment.Type.AUTO_SCREEN_RECORDING_VIDEO;
            $SwitchMap$com$instabug$library$model$Attachment$Type[10] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
