// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
	/** The default value. */
	double func_111110_b();
}
