/*
 * Builds the element registry, then subscribes this instance to the mod event bus. When entity
 * types are registered, every supplier in the registry's entities list is called and each
 * resulting type is registered.
 */
package spiders;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("spiders_reborn")
public class SpidersRebornMod {
	public final SpidersRebornModElements elements;

	public SpidersRebornMod() {
		elements = new SpidersRebornModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		event.getRegistry().registerAll(elements.entities.stream().map(Supplier::get).toArray(EntityType<?>[]::new));
	}
}
