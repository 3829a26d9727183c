// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of 4x4 transforms, row-major; each call multiplies the top one on the right. */
public class MatrixStack {
	private final Deque<double[]> stack = new ArrayDeque<>();

	public MatrixStack() {
		stack.push(identity());
	}

	public void push() {
		stack.push(stack.peek().clone());
	}

	public void pop() {
		stack.pop();
	}

	public void translate(double x, double y, double z) {
		double[] m = identity();
		m[3] = x;
		m[7] = y;
		m[11] = z;
		multiply(m);
	}

	/** Turns by the angle in radians about axis 0 (x), 1 (y) or 2 (z). */
	public void rotate(int axis, double angle) {
		int a = (axis + 1) % 3;
		int b = (axis + 2) % 3;
		double[] m = identity();
		m[a * 4 + a] = Math.cos(angle);
		m[a * 4 + b] = -Math.sin(angle);
		m[b * 4 + a] = Math.sin(angle);
		m[b * 4 + b] = Math.cos(angle);
		multiply(m);
	}

	public double[] transform(double x, double y, double z) {
		double[] t = stack.peek();
		return new double[]{t[0] * x + t[1] * y + t[2] * z + t[3], t[4] * x + t[5] * y + t[6] * z + t[7], t[8] * x + t[9] * y + t[10] * z + t[11]};
	}

	private void multiply(double[] m) {
		double[] t = stack.peek();
		double[] product = new double[16];
		for (int row = 0; row < 4; row++)
			for (int column = 0; column < 4; column++)
				for (int k = 0; k < 4; k++)
					product[row * 4 + column] += t[row * 4 + k] * m[k * 4 + column];
		System.arraycopy(product, 0, t, 0, 16);
	}

	private static double[] identity() {
		return new double[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
	}
}
