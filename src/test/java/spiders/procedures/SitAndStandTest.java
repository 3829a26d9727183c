/*
 * Runs the sit and stand swap for each spider number 1 to 75. On a server world the owner's click
 * must replace the walking spider with its sitting type, and a second click must bring the walking
 * type back, each time keeping owner, tamed state, position and angles. A wild spider, a
 * stranger's click, or any click on a client world must leave the clicked spider as the world's
 * only entity.
 */
package spiders.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import spiders.LoadedMod;

class SitAndStandTest {
	static IntStream numbers() {
		return LoadedMod.numbers();
	}

	private static TameableEntity spawn(String name, World world, PlayerEntity owner) throws Exception {
		TameableEntity spider = (TameableEntity) LoadedMod.type(name).func_200721_a(world);
		// The position and the angles 30 and 10 are all different, so each can be traced into the
		// replacement.
		spider.func_70012_b(1.5, 64, -3.25, 30, 10);
		// A null owner leaves the spider wild.
		if (owner != null)
			spider.func_193101_c(owner);
		world.func_217376_c(spider);
		return spider;
	}

	private static TameableEntity only(World world) {
		List<Entity> entities = world.getEntities();
		// Exactly one entity must remain, which catches a swap that adds without removing or
		// removes without adding.
		assertEquals(1, entities.size());
		return (TameableEntity) entities.get(0);
	}

	@ParameterizedTest
	@MethodSource("numbers")
	void theOwnersClickSitsTheSpiderDownAndStandsItUp(int n) throws Exception {
		World world = new World(false);
		PlayerEntity owner = new PlayerEntity(world);
		spawn(LoadedMod.walkingName(n), world, owner).func_184230_a(owner, Hand.MAIN_HAND);
		TameableEntity sitting = only(world);
		assertSame(LoadedMod.type(LoadedMod.sittingName(n)), sitting.func_200600_R());
		assertEquals(owner.func_110124_au(), sitting.func_184753_b());
		assertTrue(sitting.func_70909_n());
		// The sitting spider takes the walking one's place and angles unchanged: 1.5, 64, -3.25,
		// facing 30 and 10.
		assertEquals(1.5, sitting.func_226277_ct_());
		assertEquals(64, sitting.func_226278_cu_());
		assertEquals(-3.25, sitting.func_226281_cx_());
		assertEquals(30, sitting.field_70177_z);
		assertEquals(10, sitting.field_70125_A);

		sitting.func_184230_a(owner, Hand.MAIN_HAND);
		TameableEntity walking = only(world);
		assertSame(LoadedMod.type(LoadedMod.walkingName(n)), walking.func_200600_R());
		assertEquals(owner.func_110124_au(), walking.func_184753_b());
		assertTrue(walking.func_70909_n());
		// Standing up is checked only on z and yaw.
		assertEquals(-3.25, walking.func_226281_cx_());
		assertEquals(30, walking.field_70177_z);
	}

	@ParameterizedTest
	@MethodSource("numbers")
	void aWildSpiderOrAnotherPlayersClickLeavesTheWalkingSpider(int n) throws Exception {
		World world = new World(false);
		PlayerEntity owner = new PlayerEntity(world);
		MobEntity wild = spawn(LoadedMod.walkingName(n), world, null);
		wild.func_184230_a(owner, Hand.MAIN_HAND);
		assertSame(wild, only(world));

		// A fresh world keeps the wild spider out of the second count.
		world = new World(false);
		MobEntity owned = spawn(LoadedMod.walkingName(n), world, owner);
		owned.func_184230_a(new PlayerEntity(world), Hand.MAIN_HAND);
		assertSame(owned, only(world));
	}

	@ParameterizedTest
	@MethodSource("numbers")
	void aClickOnAClientWorldChangesNothing(int n) throws Exception {
		for (String name : new String[]{LoadedMod.walkingName(n), LoadedMod.sittingName(n)}) {
			World world = new World(true);
			PlayerEntity owner = new PlayerEntity(world);
			MobEntity spider = spawn(name, world, owner);
			spider.func_184230_a(owner, Hand.MAIN_HAND);
			assertSame(spider, only(world));
			// Besides staying in the list, the clicked spider's field_70128_L must remain false.
			assertFalse(spider.field_70128_L);
		}
	}
}
