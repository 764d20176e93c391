// Device stand-in, not a test: the GL driver binding (native on a phone) that Robolectric lacks.
// android-all's EGLContextImpl creates it with `new GLImpl()`; libGDX draws through GLES20, so
// nothing is called on it.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Only the GL marker, unlike Android's GLImpl with its GL10 and GL11 calls.
 */
public class GLImpl implements GL {
    public GLImpl() {
    }
}
