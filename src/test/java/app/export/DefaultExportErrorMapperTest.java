/*
 * Feeds DefaultExportErrorMapper three exceptions and checks the error kind for each. A missing
 * file and a security exception both map to EXPORT_RESULT_ERROR, while an IllegalStateException
 * maps to UNKNOWN.
 */
package app.export;

import static org.junit.Assert.assertEquals;

import com.fenriro.sdk.export.data.ExportError;
import java.io.FileNotFoundException;
import org.junit.Test;

/** Export failures are sorted into the error kinds the editor shows. */
public class DefaultExportErrorMapperTest {

    private final DefaultExportErrorMapper mapper = new DefaultExportErrorMapper();

    @Test
    public void fileAndPermissionFailuresAreResultErrorsAndTheRestUnknown() {
        assertEquals(ExportError.EXPORT_RESULT_ERROR, mapper.toExportError(new FileNotFoundException("out.mp4")));
        assertEquals(ExportError.EXPORT_RESULT_ERROR, mapper.toExportError(new SecurityException("denied")));
        assertEquals(ExportError.UNKNOWN, mapper.toExportError(new IllegalStateException("muxer")));
    }
}
