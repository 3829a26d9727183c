package spiders;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod, loaded once as the game loads it, and the names that its 75 spiders and their sitting forms go by. */
public final class LoadedMod {
	private static FMLModContainer container;
	private static SpidersRebornMod mod;

	private LoadedMod() {
	}

	/** Constructs the mod as the loader does, then posts the entity registry event on its bus. */
	public static synchronized SpidersRebornMod mod() throws ReflectiveOperationException {
		if (mod == null) {
			container = new FMLModContainer(SpidersRebornMod.class);
			mod = (SpidersRebornMod) container.constructMod();
			container.getEventBus().post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
		}
		return mod;
	}

	public static FMLModContainer container() throws ReflectiveOperationException {
		mod();
		return container;
	}

	public static EntityType<?> type(String name) throws ReflectiveOperationException {
		mod();
		return ForgeRegistries.ENTITIES.getValue(new ResourceLocation("spiders_reborn", name));
	}

	public static String walkingName(int n) {
		return "spider_" + n;
	}

	public static String sittingName(int n) {
		return n <= 5 ? "spider_sit_" + n : n == 8 ? "spider_8_s_it" : n == 11 ? "spider_11sit" : n == 60 ? "spider_60_s_it" : "spider_" + n + "_sit";
	}

	public static Class<?> walkingClass(int n) throws ClassNotFoundException {
		return Class.forName("spiders.entity.Spider" + n + "Entity");
	}

	public static Class<?> sittingClass(int n) throws ClassNotFoundException {
		String name = n <= 5 ? "SpiderSit" + n : n == 8 || n == 60 ? "Spider" + n + "SIt" : n == 11 ? "Spider11sit" : "Spider" + n + "Sit";
		return Class.forName("spiders.entity." + name + "Entity");
	}

	public static IntStream numbers() {
		return IntStream.rangeClosed(1, 75);
	}

	/** All 150 registry names, each walking spider before its sitting form. */
	public static Stream<String> names() {
		return numbers().boxed().flatMap(n -> Stream.of(walkingName(n), sittingName(n)));
	}

	/** Has every roll of the entity's random come out as the given number. */
	public static void fixRolls(Entity entity, int roll) throws ReflectiveOperationException {
		Field rand = Entity.class.getDeclaredField("field_70146_Z");
		rand.setAccessible(true);
		rand.set(entity, new Random() {
			@Override
			public int nextInt(int bound) {
				return roll;
			}
		});
	}
}
