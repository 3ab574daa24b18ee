/*
 * Checks the file encryption round trip on one temp file. encrypt rewrites the file in place, so
 * its raw bytes no longer contain the text, while readFile still returns the original bytes.
 * decrypt then puts the plain bytes back on disk.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import app.media2.FileUtils;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's stored files (user-step screenshots) are encrypted in place and read back plain. */
@RunWith(RobolectricTestRunner.class)
public class FileEncryptionTest {

    @Test
    public void anEncryptedFileReadsBackPlainAndDecryptRestoresIt() throws Exception {
        ContextProvider2.init(ApplicationProvider.getApplicationContext());
        byte[] plain = "step screenshot".getBytes(StandardCharsets.UTF_8);
        File file = File.createTempFile("step", ".png");
        Files.write(file.toPath(), plain);

        assertTrue(FeatureFlags.encrypt(file.getPath()));
        assertTrue(FileUtils.isEncrypted(file.getPath()));
        // The raw bytes are read straight from disk rather than through readFile, so this sees
        // what encrypt actually wrote.
        assertFalse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("screenshot"));
        assertArrayEquals(plain, FeatureFlags.readFile(file.getPath()).data);

        assertTrue(FeatureFlags.decrypt(file.getPath()));
        assertFalse(FileUtils.isEncrypted(file.getPath()));
        assertArrayEquals(plain, Files.readAllBytes(file.toPath()));
        // A path that does not exist gives a result with success false instead of throwing.
        assertFalse(FeatureFlags.readFile(file.getPath() + ".gone").success);
    }
}
