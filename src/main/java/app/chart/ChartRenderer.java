package app.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.audio.capture.AudioCapture;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.apache.commons.math3.analysis.interpolation.LinearInterpolator;
import org.apache.commons.math3.analysis.interpolation.SplineInterpolator;
import org.apache.commons.math3.analysis.polynomials.PolynomialSplineFunction;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base class for renderers that draw a spectrum chart on a canvas.
 */
public abstract class ChartRenderer {
	/**
	 * Returns the paint used for drawing.
	 *
	 * @return the paint.
	 */
	public abstract Paint createPaint();

	/**
	 * Updates the renderer's state from the latest captured data.
	 *
	 * @param px the source of the latest data.
	 */
	public abstract void update(AudioCapture px);

	/**
	 * Renders the chart on the canvas.
	 *
	 * @param canvas an {@link android.graphics.Canvas} to draw.
	 * @param px     the source of the latest data.
	 */
	public abstract void draw(Canvas canvas, AudioCapture px);

	/**
	 * Runs a block of code depending on which side of the canvas we want to draw.
	 * The "b" side is mirrored vertically before the block runs.
	 * @param canvas The canvas to draw.
	 * @param side   "a", "b" or "ab".
	 * @param d      Code snippet for the "a" and "b" sides.
	 * @param dab    Code snippet for the "ab" side.
	 */
	public final void applyBySide(Canvas canvas, String side, float xOff, float yOff,
			Function0<Unit> d, Function0<Unit> dab
	) {
		Intrinsics.checkParameterIsNotNull(canvas, "canvas");
		Intrinsics.checkParameterIsNotNull(side, "side");
		Intrinsics.checkParameterIsNotNull(d, "d");
		Intrinsics.checkParameterIsNotNull(dab, "dab");
		// save/restore brackets the transforms, so the canvas matrix is unchanged after every
		// call. An unknown side draws nothing but still restores.
		canvas.save();
		switch (side) {
		case "ab":
			// Offsets are fractions of the canvas size: xOff 0.5 on a 1000 px wide canvas shifts
			// 500 px.
			canvas.translate(xOff * (float) canvas.getWidth(), (float) canvas.getHeight() * yOff);
			dab.invoke();
			break;
		case "b":
			// After this flip, the translation below runs in mirrored space, so on side "b" a
			// positive yOff moves the drawing up.
			canvas.scale(1.0f, -1.0f, ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
			// falls through
		case "a":
			canvas.translate(xOff * (float) canvas.getWidth(), (float) canvas.getHeight() * yOff);
			d.invoke();
		}
		canvas.restore();
	}

	/**
	 * Runs a block of code depending on which side of the canvas we want to draw.
	 * @param canvas The canvas to draw.
	 * @param side   "a", "b" or "ab".
	 * @param da     Code snippet for "a" side.
	 * @param db     Code snippet for "b" side.
	 * @param dab     Code snippet for "a&b" side.
	 */
	public final void applyByThreeSides(Canvas canvas, String side, float xOff, float yOff,
			Function0<Unit> da, Function0<Unit> db, Function0<Unit> dab
	) {
		Intrinsics.checkParameterIsNotNull(canvas, "canvas");
		Intrinsics.checkParameterIsNotNull(side, "side");
		Intrinsics.checkParameterIsNotNull(da, "da");
		Intrinsics.checkParameterIsNotNull(db, "db");
		Intrinsics.checkParameterIsNotNull(dab, "dab");
		canvas.save();
		// Unlike applyBySide, side "b" is not mirrored. Every side only translates and runs its
		// own block.
		switch (side) {
		case "ab":
			canvas.translate(xOff * (float) canvas.getWidth(), (float) canvas.getHeight() * yOff);
			dab.invoke();
			break;
		case "b":
			canvas.translate(xOff * (float) canvas.getWidth(), (float) canvas.getHeight() * yOff);
			db.invoke();
			break;
		case "a":
			canvas.translate(xOff * (float) canvas.getWidth(), (float) canvas.getHeight() * yOff);
			da.invoke();
		}
		canvas.restore();
	}

	/**
	 * Checks if the spectrum is all-lower-value than the threshold.
	 *
	 * @param fft the spectrum data.
	 * @return True if no value in the spectrum is greater than the threshold.
	 */
	public final boolean isBelowThreshold(double[] fft) {
		Intrinsics.checkParameterIsNotNull(fft, "fft");
		// An empty spectrum counts as below. A value of exactly 5, or NaN, is never greater, so it
		// also counts as below.
		double THRESHOLD = 5.0f;
		int length = fft.length;
		boolean below = true;
		for (int i = 0; i < length; i++) {
			if ((fft[i]) > THRESHOLD) {
				below = false;
				break;
			}
		}
		return below;
	}

	/**
	 * Copies the spectrum into a buffer two values longer, filling both ends with values
	 * taken from the opposite end of the spectrum.
	 */
	public final double[] padSpectrum(double[] fft) {
		Intrinsics.checkParameterIsNotNull(fft, "fft");
		// The input values go to indices 1..n of this buffer.
		double[] padded = new double[fft.length + 2];
		int index = 0;
		for (double value : fft) {
			index++;
			padded[index] = value;
		}
		padded[0] = fft[ArraysKt.getLastIndex(fft) - 1];
		padded[ArraysKt.getLastIndex(padded) - 1] = fft[0];
		// Reads fft[1], so a spectrum shorter than two values throws
		// ArrayIndexOutOfBoundsException.
		padded[ArraysKt.getLastIndex(padded)] = fft[1];
		return padded;
	}

	/**
	 * Squares every value of the spectrum and divides it by the divisor.
	 * Bit 2 of the mask selects the default divisor of 100.
	 */
	public static double[] squareSpectrum(ChartRenderer renderer, double[] fft, double divisor, int defaultMask, Object marker) {
		// A set bit overrides any divisor passed in. With 100, a value of 30 becomes 30 * 30 / 100
		// = 9.
		if ((defaultMask & 2) != 0) {
			divisor = 100.0;
		}
		Intrinsics.checkParameterIsNotNull(fft, "fft");
		ArrayList<Double> list = new ArrayList<>(fft.length);
		// The index counts only in the copy loop below.
		int index = 0;
		for (double value : fft) {
			list.add(Double.valueOf(value * value / divisor));
		}
		Intrinsics.checkParameterIsNotNull(list, "$this$toDoubleArray");
		double[] result = new double[list.size()];
		Iterator<Double> iterator = list.iterator();
		while (iterator.hasNext()) {
			result[index] = ((Number) iterator.next()).doubleValue();
			index++;
		}
		return result;
	}

	/**
	 * A physics particle that falls under a constant gravity.
	 * The physics calculation is executed through its {@link #step(float)} method.
	 */
	public static final class Particle {

		// The object's position.
		public float position;
		// The velocity of the particle.
		public float velocity;
		// The amount added to the velocity on every step.
		public float friction;

		/**
		 * Initializes a particle.
		 *
		 * @param position    The initial position.
		 * @param velocity    The initial velocity.
		 * @param friction    The amount added to the velocity on every step.
		 * @param defaultMask Set bits select the defaults: position 0 (bit 1), velocity 0 (bit 2),
		 *                    friction 2 (bit 4).
		 */
		public Particle(float position, float velocity, float friction, int defaultMask) {
			position = (defaultMask & 1) != 0 ? 0.0f : position;
			velocity = (defaultMask & 2) != 0 ? 0.0f : velocity;
			friction = (defaultMask & 4) != 0 ? 2.0f : friction;
			this.position = position;
			this.velocity = velocity;
			this.friction = friction;
		}

		/**
		 * Steps the physics calculations of this object.
		 *
		 * @param position The new target position. A higher target lifts the particle to it and
		 * 				   resets its velocity; otherwise the particle keeps falling, never below 0.
		 */
		public final void step(float position) {
			// A target equal to the current position does not reset the velocity.
			if (position > this.position) {
				this.position = position;
				this.velocity = 0.0f;
			}
			float current = this.position;
			float speed = this.velocity;
			// Position drops by the old velocity before friction is added, so the fall speeds up.
			// Lifted to 10 with friction 2, later steps give 8, 4, then 0 after the clamp.
			this.position = current - speed;
			this.velocity = speed + this.friction;
			if (this.position < 0) {
				this.position = 0.0f;
				this.velocity = 0.0f;
			}
		}
	}

	/**
	 * Theta is in radians, and the result is {x, y}: radius 2 at theta 0 gives {2, 0}.
	 */
	public final float[] polarToCartesian(float radius, float theta) {
		float[] f = new float[2];
		f[0] = radius * (float)Math.cos((double)theta);
		f[1] = radius * (float)Math.sin((double)theta);
		return f;
	}

	/**
	 * Spreads the particles evenly over 0..length: 5 particles with length 100 give x = 0, 25, 50,
	 * 75, 100. A single particle gives 0/0, which is NaN.
	 */
	public final PolynomialSplineFunction interpolate(Particle[] gravityModels, int length, String interpolator) {
		Intrinsics.checkParameterIsNotNull(gravityModels, "gravityModels");
		Intrinsics.checkParameterIsNotNull(interpolator, "interpolator");
		double[] xRaw = new double[gravityModels.length];
		for (int i = 0; i < gravityModels.length; i++) {
			xRaw[i] = ((double) (i * length)) / ((double) (gravityModels.length - 1));
		}
		double[] yRaw = new double[gravityModels.length];
		int index = 0;
		for (Particle particle : gravityModels) {
			yRaw[index] = particle.position;
			index++;
		}
		PolynomialSplineFunction function;
		// Any name other than "spline" or "sp" selects linear interpolation.
		if (interpolator.equals("spline") || interpolator.equals("sp")) {
			function = splineInterpolator.interpolate(xRaw, yRaw);
			Intrinsics.checkExpressionValueIsNotNull(function, "sp.interpolate(xRaw, yRaw)");
		} else {
			function = linearInterpolator.interpolate(xRaw, yRaw);
			Intrinsics.checkExpressionValueIsNotNull(function, "li.interpolate(xRaw, yRaw)");
		}
		return function;
	}

	/**
	 * Maps the second through next-to-last particles onto 0..length, with one point past each end.
	 * Five particles with length 90 give x = -45, 0, 45, 90, 135. At least four particles are
	 * needed, since three make the divisor zero.
	 */
	public final PolynomialSplineFunction interpolateShifted(Particle[] gravityModels, int length, String interpolator) {
		Intrinsics.checkParameterIsNotNull(gravityModels, "gravityModels");
		Intrinsics.checkParameterIsNotNull(interpolator, "interpolator");
		double[] xRaw = new double[gravityModels.length];
		for (int i = 0; i < gravityModels.length; i++) {
			xRaw[i] = ((double) ((i - 1) * length)) / ((double) (gravityModels.length - 1 - 2));
		}
		double[] yRaw = new double[gravityModels.length];
		int index = 0;
		for (Particle particle : gravityModels) {
			yRaw[index] = particle.position;
			index++;
		}
		PolynomialSplineFunction function;
		if (interpolator.equals("spline") || interpolator.equals("sp")) {
			function = splineInterpolator.interpolate(xRaw, yRaw);
			Intrinsics.checkExpressionValueIsNotNull(function, "sp.interpolate(xRaw, yRaw)");
		} else {
			function = linearInterpolator.interpolate(xRaw, yRaw);
			Intrinsics.checkExpressionValueIsNotNull(function, "li.interpolate(xRaw, yRaw)");
		}
		return function;
	}

	/**
	 * Both interpolators are created once per renderer and reused by every interpolate call.
	 */
	public final LinearInterpolator linearInterpolator;
	public final SplineInterpolator splineInterpolator;

	{
		linearInterpolator = new LinearInterpolator();
		splineInterpolator = new SplineInterpolator();
	}

}
