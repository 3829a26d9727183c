// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

/** The loader's hold on one mod: its id, its event bus, and the construction of its @Mod class. */
public class FMLModContainer {
	private final Class<?> modClass;
	private final IEventBus eventBus = IEventBus.create();

	public FMLModContainer(Class<?> modClass) {
		this.modClass = modClass;
	}

	public String getModId() {
		return modClass.getAnnotation(Mod.class).value();
	}

	public IEventBus getEventBus() {
		return eventBus;
	}

	/** Constructs the mod with this container active, as the loader does. */
	public Object constructMod() throws ReflectiveOperationException {
		ModLoadingContext.get().setActiveContainer(this);
		return modClass.getConstructor().newInstance();
	}
}
