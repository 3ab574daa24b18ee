/*
 * Builds serialized editor files with a fixed version, platform meta and image. It then checks
 * that looking up an operation by class returns the first match in list order, or null when there
 * is none. It also checks that equality and hash code follow the files' content.
 */
package ly.img.android.serializer._3._0._0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import ly.img.android.serializer._3.type.IMGLYJsonSemVersion;

/** A serialized editor file: operations are looked up by class, and files compare by content. */
public class PESDKFileTest {

    /**
     * Only the image address and the operations vary between calls, so any difference between two
     * built files comes from those.
     */
    private static PESDKFile file(String imageUri, PESDKFileOperation... operations) {
        PESDKFile file = new PESDKFile();
        file.setVersion(new IMGLYJsonSemVersion(3, 5, 0));
        file.setMeta(new PESDKFileMeta(PESDKFileMeta.Platform.IOS));
        file.setImage(new PESDKFileImage(imageUri));
        file.setOperations(operations);
        return file;
    }

    @Test
    public void theFirstOperationOfTheAskedClassIsReturned() {
        PESDKFileAdjustmentsOperation first = new PESDKFileAdjustmentsOperation();
        PESDKFileAudioOperation audio = new PESDKFileAudioOperation();
        // Two operations share a class here, so the lookup must return the earlier one and not the
        // last.
        PESDKFile file = file("file:///a.jpg", first, audio, new PESDKFileAdjustmentsOperation());

        assertSame(first, file.getOperation(PESDKFileAdjustmentsOperation.class));
        assertSame(audio, file.getOperation(PESDKFileAudioOperation.class));
        assertNull(file.getOperation(PESDKFileBackgroundRemovalOperation.class));
    }

    @Test
    public void filesWithTheSameContentAreEqual() {
        PESDKFile a = file("file:///a.jpg", new PESDKFileAdjustmentsOperation());
        PESDKFile b = file("file:///a.jpg", new PESDKFileAdjustmentsOperation());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        assertNotEquals(a, file("file:///b.jpg", new PESDKFileAdjustmentsOperation()));
    }
}
