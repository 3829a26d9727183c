/*
 * Checks what a client needs for each of the 75 spider numbers. The first test posts the model
 * registry event and loads renderers into a fresh manager. For each walking class and then its
 * sitting class, it requires a MobRenderer whose model is nested in that entity class, a texture
 * under the mod's asset folder that the pair shares, and a model drawing 11 boxes with every UV
 * inside the texture. The second test sends each of the 150 registered types through its spawn
 * packet into a client world.
 */
package spiders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.FMLPlayMessages;

class ClientTest {
	@Test
	void everyTypeGetsARendererWithItsTextureAndAModelOf11Boxes() throws Exception {
		// Posted before loadEntityRenderers, so whatever the mod does on this event is done before
		// the manager is filled.
		LoadedMod.container().getEventBus().post(new ModelRegistryEvent());
		EntityRendererManager manager = new EntityRendererManager();
		RenderingRegistry.loadEntityRenderers(manager);
		for (int n = 1; n <= 75; n++) {
			// Stays null for the walking class, so the pair comparison below only runs for the
			// sitting class against its walking partner.
			ResourceLocation pairTexture = null;
			for (Class<?> element : new Class<?>[]{LoadedMod.walkingClass(n), LoadedMod.sittingClass(n)}) {
				EntityType<?> type = (EntityType<?>) element.getField("entity").get(null);
				MobRenderer<?, ?> renderer = (MobRenderer<?, ?>) manager.renderers.get(type);
				assertNotNull(renderer, element.getName());
				assertEquals(0.5f, renderer.field_76989_e);
				// The model's class must be declared inside the entity class under test.
				assertSame(element, renderer.func_217764_d().getClass().getDeclaringClass());

				@SuppressWarnings("unchecked")
				ResourceLocation texture = ((EntityRenderer<Entity>) renderer).func_110775_a(type.func_200721_a(new World(true)));
				assertEquals("spiders_reborn", texture.func_110624_b());
				assertNotNull(getClass().getResource("/assets/spiders_reborn/" + texture.func_110623_a()), texture.toString());
				if (pairTexture != null)
					assertEquals(pairTexture, texture, element.getName());
				pairTexture = texture;

				List<float[]> vertices = new ArrayList<>();
				EntityModel<?> model = renderer.func_217764_d();
				model.func_225598_a_(new MatrixStack(), (x, y, z, red, green, blue, alpha, u, v, overlay, light) -> vertices.add(new float[]{u, v}), 15, 0, 1, 1, 1, 1);
				// Worked count: 11 boxes times 6 faces times 4 corners is 264 vertices.
				assertEquals(11 * 6 * 4, vertices.size(), element.getName());
				// UVs are fractions of the texture, so any value outside 0 to 1 falls off it.
				for (float[] uv : vertices)
					assertTrue(uv[0] >= 0 && uv[0] <= 1 && uv[1] >= 0 && uv[1] <= 1, element.getName() + " draws off its 64x32 texture");
			}
		}
	}

	static Stream<String> names() {
		return LoadedMod.names();
	}

	@ParameterizedTest
	@MethodSource("names")
	void aSpiderArrivesOnAClientAsItsSpawnPacket(String name) throws Exception {
		Entity spider = LoadedMod.type(name).func_200721_a(new World(false));
		spider.func_70012_b(-7, 70.5, 12.25, 90, 0);
		FMLPlayMessages.SpawnEntity packet = (FMLPlayMessages.SpawnEntity) spider.func_213297_N();

		World client = new World(true);
		Entity arrived = packet.getType().customClientSpawn(packet, client);
		assertSame(LoadedMod.type(name), arrived.func_200600_R());
		assertSame(client, arrived.field_70170_p);
		// The coordinates -7, 70.5 and 12.25 are exact in binary, so exact double equality is a
		// fair check.
		assertEquals(-7, arrived.func_226277_ct_());
		assertEquals(70.5, arrived.func_226278_cu_());
		assertEquals(12.25, arrived.func_226281_cx_());
		assertEquals(90, arrived.field_70177_z);
	}
}
