// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
	protected final EntityRendererManager field_76990_c;
	/** The shadow radius. */
	public final float field_76989_e;

	protected EntityRenderer(EntityRendererManager renderManager, float shadowSize) {
		this.field_76990_c = renderManager;
		this.field_76989_e = shadowSize;
	}

	/** getEntityTexture */
	public abstract ResourceLocation func_110775_a(T entity);
}
