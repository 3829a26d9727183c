// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** Damage carried by an entity (an arrow, a potion); the stand-in has no use for the one that sent it. */
public class IndirectEntityDamageSource extends DamageSource {
	private final Entity immediate;

	public IndirectEntityDamageSource(String damageType, Entity immediate, Entity indirect) {
		super(damageType);
		this.immediate = immediate;
	}

	@Override
	public Entity func_76364_f() {
		return immediate;
	}
}
