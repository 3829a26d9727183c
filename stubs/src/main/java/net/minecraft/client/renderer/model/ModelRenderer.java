// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

/** A model part: boxes and children, placed by its pivot and turned by its angles. */
public class ModelRenderer {
	/** The corners of each face of a box, as bits: 1 is the far x, 2 the far y, 4 the far z. */
	private static final int[][] FACES = {{0, 1, 5, 4}, {2, 3, 7, 6}, {0, 4, 6, 2}, {0, 1, 3, 2}, {1, 5, 7, 3}, {4, 5, 7, 6}};
	private final float textureWidth;
	private final float textureHeight;
	private int textureOffsetX;
	private int textureOffsetY;
	private float rotationPointX;
	private float rotationPointY;
	private float rotationPointZ;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	/** Each face of each box: four vertices of x, y, z (in sixteenths) and u, v (0 to 1 on the texture). */
	private final List<float[][]> quads = new ArrayList<>();
	private final List<ModelRenderer> children = new ArrayList<>();

	public ModelRenderer(Model model) {
		this.textureWidth = model.field_78090_t;
		this.textureHeight = model.field_78089_u;
	}

	public ModelRenderer(Model model, int texOffX, int texOffY) {
		this(model);
		func_78784_a(texOffX, texOffY);
	}

	public ModelRenderer func_78784_a(int x, int y) {
		textureOffsetX = x;
		textureOffsetY = y;
		return this;
	}

	public void func_78793_a(float x, float y, float z) {
		rotationPointX = x;
		rotationPointY = y;
		rotationPointZ = z;
	}

	public void func_228301_a_(float x, float y, float z, float width, float height, float depth, float delta) {
		func_228303_a_(x, y, z, width, height, depth, delta, false);
	}

	/**
	 * The texture holds the box unfolded from (u, v): the bottom and top faces in the first depth rows, then the four
	 * sides, 2 * (depth + width) wide and height tall.
	 */
	public void func_228303_a_(float x, float y, float z, float width, float height, float depth, float delta, boolean mirror) {
		float[] xs = mirror ? new float[]{x + width + delta, x - delta} : new float[]{x - delta, x + width + delta};
		float[] ys = {y - delta, y + height + delta};
		float[] zs = {z - delta, z + depth + delta};
		float u = textureOffsetX;
		float v = textureOffsetY;
		float[][] uvs = {{u + depth, v, u + depth + width, v + depth}, {u + depth + width, v, u + depth + 2 * width, v + depth},
				{u, v + depth, u + depth, v + depth + height}, {u + depth, v + depth, u + depth + width, v + depth + height},
				{u + depth + width, v + depth, u + 2 * depth + width, v + depth + height},
				{u + 2 * depth + width, v + depth, u + 2 * depth + 2 * width, v + depth + height}};
		for (int face = 0; face < 6; face++) {
			float[][] quad = new float[4][];
			for (int corner = 0; corner < 4; corner++) {
				int bits = FACES[face][corner];
				float[] uv = uvs[face];
				quad[corner] = new float[]{xs[bits & 1], ys[(bits >> 1) & 1], zs[(bits >> 2) & 1],
						(corner == 1 || corner == 2 ? uv[2] : uv[0]) / textureWidth, (corner >= 2 ? uv[3] : uv[1]) / textureHeight};
			}
			quads.add(quad);
		}
	}

	public void func_78792_a(ModelRenderer child) {
		children.add(child);
	}

	public void func_228308_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay) {
		func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, 1, 1, 1, 1);
	}

	/** Draws each box as six faces, then the children, all about the pivot and turned by z, y, then x. */
	public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		matrixStack.push();
		matrixStack.translate(rotationPointX / 16, rotationPointY / 16, rotationPointZ / 16);
		matrixStack.rotate(2, field_78808_h);
		matrixStack.rotate(1, field_78796_g);
		matrixStack.rotate(0, field_78795_f);
		for (float[][] quad : quads) {
			for (float[] vertex : quad) {
				double[] position = matrixStack.transform(vertex[0] / 16, vertex[1] / 16, vertex[2] / 16);
				buffer.addVertex((float) position[0], (float) position[1], (float) position[2], red, green, blue, alpha, vertex[3], vertex[4], packedOverlay, packedLight);
			}
		}
		for (ModelRenderer child : children)
			child.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		matrixStack.pop();
	}
}
