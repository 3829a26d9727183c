// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package com.mojang.blaze3d.vertex;

/** The vertex sink that a model draws into. */
public interface IVertexBuilder {
	void addVertex(float x, float y, float z, float red, float green, float blue, float alpha, float texU, float texV, int overlay, int light);
}
