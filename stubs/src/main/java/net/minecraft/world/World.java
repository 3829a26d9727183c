// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;

public class World {
	public final boolean field_72995_K;
	private final List<Entity> entities = new ArrayList<>();
	private final Map<Entity, List<Byte>> entityStates = new HashMap<>();

	/** A client world when isRemote, else a server world. */
	public World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	public boolean func_217376_c(Entity entity) {
		return entities.add(entity);
	}

	/** setEntityState: the world records each status byte that it would tell the clients. */
	public void func_72960_a(Entity entity, byte state) {
		entityStates.computeIfAbsent(entity, key -> new ArrayList<>()).add(state);
	}

	/** The game's part: the entities in the world, less the removed ones, which it drops. */
	public List<Entity> getEntities() {
		entities.removeIf(entity -> entity.field_70128_L);
		return Collections.unmodifiableList(entities);
	}

	/** The game's part: the status bytes told of the entity, in order. */
	public List<Byte> getEntityStates(Entity entity) {
		return entityStates.getOrDefault(entity, Collections.emptyList());
	}
}
