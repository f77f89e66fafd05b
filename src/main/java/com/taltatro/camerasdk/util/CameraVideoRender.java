/*
 * Frames pass from writeSample, on any thread, to onDrawFrame on the GL thread through frame,
 * frameWidth and frameHeight, which both sides touch only under this object's lock. writeSample
 * stores a private copy and requests a redraw. onDrawFrame takes the newest copy, uploads its Y, U
 * and V planes into three luminance textures and draws a full-screen quad. onSurfaceCreated must
 * have built the program and textures on the current context before any draw. A frame written
 * between two draws is simply replaced, so only the latest is shown.
 */
package com.taltatro.camerasdk.util;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws YUV420 planar frames (as the camera delivers them) on a GLSurfaceView: three luminance
 * textures and a shader that converts to RGB. writeSample keeps the latest frame and asks for a
 * redraw; the GL thread uploads and draws it.
 */
public class CameraVideoRender implements GLSurfaceView.Renderer {

    private static final String VERTEX = "attribute vec4 aPos; attribute vec2 aTex; varying vec2 vTex;"
            + "void main() { gl_Position = aPos; vTex = aTex; }";
    /**
     * Chroma textures hold 0..1, so subtracting 0.5 centres U and V on zero; a pixel with y 0.5
     * and both chroma samples at 0.5 comes out grey (0.5, 0.5, 0.5).
     */
    private static final String FRAGMENT = "precision mediump float; varying vec2 vTex;"
            + "uniform sampler2D tY; uniform sampler2D tU; uniform sampler2D tV;"
            + "void main() { float y = texture2D(tY, vTex).r; float u = texture2D(tU, vTex).r - 0.5;"
            + " float v = texture2D(tV, vTex).r - 0.5;"
            + " gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0); }";
    /**
     * Four vertices of x, y, s, t for a triangle strip covering clip space; t is 1 at the bottom,
     * so the frame's first row is drawn at the top.
     */
    private static final float[] QUAD = {-1f, -1f, 0f, 1f, 1f, -1f, 1f, 1f, -1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};

    private final GLSurfaceView surfaceView;
    private final FloatBuffer quad;
    private final int[] textures = new int[3];
    private int program;
    /**
     * Replaced as a whole and never written into afterwards, so onDrawFrame can keep using its
     * reference outside the lock.
     */
    private byte[] frame;
    private int frameWidth;
    private int frameHeight;
    private int framesWritten;

    public CameraVideoRender(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // glVertexAttribPointer reads from a direct buffer in native byte order; 4 bytes per
        // float.
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD).position(0);
        // GLSurfaceView requires this before setRenderer, so this renderer must be constructed
        // before it is set on the view.
        surfaceView.setEGLContextClientVersion(2);
    }

    /** Keeps a copy of a YUV420 planar frame of width x height and schedules a redraw. */
    public void writeSample(byte[] data, int width, int height) {
        // YUV420 planar needs width*height luma bytes plus two quarter-size planes: 640x480 needs
        // 307200 + 2 * 76800 = 460800 bytes. Null or short input is dropped and not counted.
        if (data == null || width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            return;
        }
        synchronized (this) {
            // The copy lets the caller reuse its buffer while the GL thread reads this one.
            frame = data.clone();
            frameWidth = width;
            frameHeight = height;
            framesWritten++;
        }
        surfaceView.requestRender();
    }

    /** How many frames were handed over so far. */
    public synchronized int getFramesWritten() {
        return framesWritten;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
        GLES20.glLinkProgram(program);
        GLES20.glGenTextures(3, textures, 0);
        for (int t : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t);
            // Clamping to edge without mipmaps keeps non-power-of-two sizes such as 640x480 usable
            // under OpenGL ES 2.0.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        byte[] data;
        int w;
        int h;
        // Read together under the lock so the dimensions always belong to the array taken.
        synchronized (this) {
            data = frame;
            w = frameWidth;
            h = frameHeight;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (data == null) {
            return;
        }
        GLES20.glUseProgram(program);
        // Plane offsets for 640x480: Y at 0, U at 307200 and V at 384000, each chroma plane
        // 320x240.
        int ySize = w * h;
        upload(0, data, 0, w, h);
        upload(1, data, ySize, w / 2, h / 2);
        upload(2, data, ySize + ySize / 4, w / 2, h / 2);
        String[] names = {"tY", "tU", "tV"};
        for (int i = 0; i < 3; i++) {
            // Sampler i reads texture unit i, the same index upload uses for that plane.
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, names[i]), i);
        }
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        int tex = GLES20.glGetAttribLocation(program, "aTex");
        quad.position(0);
        // A stride of 16 bytes is one vertex of four floats; buffer position 0 starts at x,
        // position 2 at s.
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(pos);
        quad.position(2);
        GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(tex);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    private void upload(int index, byte[] data, int offset, int width, int height) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index]);
        // wrap leaves the buffer positioned at offset, where glTexImage2D starts reading
        // width*height bytes, one per texel.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(data, offset, width * height));
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
