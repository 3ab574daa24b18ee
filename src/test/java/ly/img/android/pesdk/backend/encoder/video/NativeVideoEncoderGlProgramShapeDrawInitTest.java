/*
 * Checks that the video encoder's draw-program factory returns a DefaultProgramImpl whose vertex
 * and fragment shader sources contain the expected lines. It also checks that the composition
 * encoder's factory gives a different object. AppContext is initialised before any program is
 * built.
 */
package ly.img.android.pesdk.backend.encoder.video;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import app.core.AppContext;
import app.opengl.program.DefaultProgramImpl;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video encoder's draw program: each call builds a fresh program from the app's default shaders. */
@RunWith(RobolectricTestRunner.class)
public class NativeVideoEncoderGlProgramShapeDrawInitTest {

    @Before
    public void setUp() {
        AppContext.init(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void buildsANewDefaultProgramFromTheRawShaders() {
        DefaultProgramImpl program = NativeVideoEncoderGlProgramShapeDrawInit.INSTANCE.invoke();

        assertTrue(program.vertexShader.source.contains("gl_Position = a_position;"));
        assertTrue(program.fragmentShader.source.contains("uniform sampler2D u_image;"));
        // assertNotSame compares identity, so two separately built programs pass even if their
        // sources are identical.
        assertNotSame(program, NativeCompositionVideoEncoderGlProgramShapeDrawInit.INSTANCE.invoke());
    }
}
