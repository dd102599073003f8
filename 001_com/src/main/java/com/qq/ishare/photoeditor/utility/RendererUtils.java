/*
 * Compiles a pass-through shader pair into a program, computes the four clip-space corners of the
 * photo quad for a fit, a rotation or a pan, and draws a texture with those corners. Callers
 * create the context on the GL thread and call a placement method whenever the size, angle or
 * offset changes. They then call clearFrame and drawTexture for each frame, and corners keep the
 * last placement.
 */
package com.qq.ishare.photoeditor.utility;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a photo texture as a quad with OpenGL ES 2.0; fit, rotation and pan place the quad's
 * corners in the view.
 */
public class RendererUtils {

	public static class RenderContext {
		int program;
		/**
		 * Four x, y pairs in clip space, in the order bottom-left, bottom-right, top-left,
		 * top-right before rotation, which is the triangle-strip order that drawTexture uses.
		 */
		final float[] corners = new float[8];
	}

	private static final String VERTEX_SHADER = "attribute vec2 a_position; attribute vec2 a_texcoord;"
			+ " varying vec2 v_texcoord;"
			+ " void main() { gl_Position = vec4(a_position, 0.0, 1.0); v_texcoord = a_texcoord; }";
	private static final String FRAGMENT_SHADER = "precision mediump float; uniform sampler2D tex;"
			+ " varying vec2 v_texcoord;"
			+ " void main() { gl_FragColor = texture2D(tex, v_texcoord); }";
	/**
	 * Matches the corner order: the bottom corners take t=1 and the top corners take t=0, so
	 * texture row 0 is drawn at the top.
	 */
	private static final float[] TEX_COORDS = { 0, 1, 1, 1, 0, 0, 1, 0 };

	public static RenderContext createRenderContext() {
		RenderContext context = new RenderContext();
		// GL calls need a current context, so this must run on the GL thread; both shaders are
		// attached before the program is linked.
		context.program = GLES20.glCreateProgram();
		GLES20.glAttachShader(context.program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
		GLES20.glAttachShader(context.program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
		GLES20.glLinkProgram(context.program);
		return context;
	}

	private static int loadShader(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		return shader;
	}

	/** The photo fitted to the view, turned by degrees about the centre. */
	public static void setRotation(RenderContext context, int width, int height, int viewWidth, int viewHeight,
			float degrees) {
		double rad = Math.toRadians(degrees);
		float cos = (float) Math.abs(Math.cos(rad)), sin = (float) Math.abs(Math.sin(rad));
		// The fit uses the bounding box of the rotated photo. Example: a 400x300 photo in an
		// 800x600 view at 90 degrees has a 300x400 box, so the scale is min(800/300, 600/400) =
		// 1.5 and the quad is 600x450; at 0 degrees the scale is 2.
		float scale = Math.min(viewWidth / (width * cos + height * sin), viewHeight / (width * sin + height * cos));
		place(context, width * scale, height * scale, viewWidth, viewHeight, rad, 0, 0);
	}

	/** The photo fitted to the view and moved by x, y pixels. */
	public static void setPan(RenderContext context, int width, int height, int viewWidth, int viewHeight, float x,
			float y) {
		// The float cast avoids integer division, which would give 600/400 = 1 instead of 1.5.
		// Width and height must be positive, or the scale is not finite.
		float scale = Math.min((float) viewWidth / width, (float) viewHeight / height);
		place(context, width * scale, height * scale, viewWidth, viewHeight, 0, x, y);
	}

	public static void setFit(RenderContext context, int width, int height, int viewWidth, int viewHeight) {
		setPan(context, width, height, viewWidth, viewHeight, 0, 0);
	}

	private static void place(RenderContext context, float w, float h, int viewWidth, int viewHeight, double rad,
			float x, float y) {
		// Corners are rotated and shifted in pixels and only then divided by the view size, so a
		// rotation in a non-square view keeps the photo's shape.
		float[] xs = { -w / 2, w / 2, -w / 2, w / 2 }, ys = { -h / 2, -h / 2, h / 2, h / 2 };
		// Positive angles turn the photo counterclockwise on screen, because clip-space y points
		// up.
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		for (int i = 0; i < 4; i++) {
			// A pixel offset becomes clip units through 2/view size, since clip space spans -1 to
			// 1; for example, x = 100 in an 800-wide view moves the quad 0.25. y is subtracted, so
			// a positive y moves the photo down.
			context.corners[2 * i] = (xs[i] * cos - ys[i] * sin + x) * 2 / viewWidth;
			context.corners[2 * i + 1] = (xs[i] * sin + ys[i] * cos - y) * 2 / viewHeight;
		}
	}

	public static void clearFrame() {
		GLES20.glClearColor(0, 0, 0, 1);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
	}

	public static void drawTexture(RenderContext context, int texture, int viewWidth, int viewHeight) {
		GLES20.glViewport(0, 0, viewWidth, viewHeight);
		GLES20.glUseProgram(context.program);
		// The sampler uniform tex is never set, so it keeps its default of 0, which is this
		// texture unit.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
		int position = GLES20.glGetAttribLocation(context.program, "a_position");
		int texcoord = GLES20.glGetAttribLocation(context.program, "a_texcoord");
		// New direct buffers in native byte order are made for each draw, because GL reads client
		// arrays from native memory. corners are read at this point, so placement must come before
		// the draw.
		GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, buffer(context.corners));
		GLES20.glEnableVertexAttribArray(position);
		GLES20.glVertexAttribPointer(texcoord, 2, GLES20.GL_FLOAT, false, 0, buffer(TEX_COORDS));
		GLES20.glEnableVertexAttribArray(texcoord);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
	}

	private static FloatBuffer buffer(float[] values) {
		FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		// Rewinding after put lets GL read from the first value.
		buffer.put(values).position(0);
		return buffer;
	}
}
