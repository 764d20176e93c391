// Device stand-in, not a test: the parts of the GPU's OpenGL ES 2.0 driver that Robolectric's
// ShadowGLES20 lacks and libGDX needs to start and draw (ShaderProgram, SpriteBatch, Texture):
// the IntBuffer overloads of glGetShaderiv / glGetProgramiv and glGetString. Registered with
// `shadows=` in src/test/resources/robolectric.properties.
package gpu;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGpuGLES20 extends ShadowGLES20 {

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Always reports success, as glGetProgramiv does for linking, where a real driver reports
        // whether the shader compiled.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0 Robolectric" : "";
    }
}
