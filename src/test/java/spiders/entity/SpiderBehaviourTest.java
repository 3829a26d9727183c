/*
 * Runs seven behaviour checks over all 150 registry names, walking and sitting forms alike:
 * attributes and goals after spawning, taming with rotten flesh decided by a fixed roll, a
 * cancelled tame event, healing by the owner, clicks on a client world, damage immunities and
 * sounds, and breeding. Spiders come from the registered type and are added to a World whose
 * constructor flag picks client or server. LoadedMod.fixRolls forces the random rolls so taming is
 * deterministic, and world.getEntityStates gives the status bytes a spider sent.
 */
package spiders.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import spiders.LoadedMod;

class SpiderBehaviourTest {
	static Stream<String> names() {
		return LoadedMod.names();
	}

	/**
	 * Adding the spider to the world lets the tests see world effects such as status bytes.
	 */
	private static TameableEntity spawn(String name, World world) throws Exception {
		TameableEntity spider = (TameableEntity) LoadedMod.type(name).func_200721_a(world);
		world.func_217376_c(spider);
		return spider;
	}

	private static PlayerEntity holding(World world, Item item, int count) {
		PlayerEntity player = new PlayerEntity(world);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count));
		return player;
	}

	private static int held(PlayerEntity player) {
		return player.func_184586_b(Hand.MAIN_HAND).func_190916_E();
	}

	/**
	 * Each goal becomes "priority name details" in the selector's iteration order, e.g. "1
	 * FollowOwnerGoal 1.0 10.0 2.0 false"; the assertions compare lists, so that order matters.
	 */
	private static List<String> describe(GoalSelector selector) {
		return selector.goals.entrySet().stream().map(SpiderBehaviourTest::describe).collect(Collectors.toList());
	}

	private static String describe(Map.Entry<Goal, Integer> entry) {
		Goal goal = entry.getKey();
		String description = goal.getClass().getSimpleName();
		if (goal instanceof FollowOwnerGoal) {
			FollowOwnerGoal follow = (FollowOwnerGoal) goal;
			description += " " + follow.followSpeed + " " + follow.minDist + " " + follow.maxDist + " " + follow.teleportToLeaves;
		} else if (goal instanceof RandomWalkingGoal) {
			description += " " + ((RandomWalkingGoal) goal).speed;
		} else if (goal instanceof HurtByTargetGoal) {
			HurtByTargetGoal hurtBy = (HurtByTargetGoal) goal;
			// Records whether it calls for help, how many types it excludes and which types it
			// brings as reinforcement.
			description += " " + hurtBy.callsForHelp + " " + hurtBy.excludedTypes.length + " " + Arrays.asList(hurtBy.reinforcementTypes);
		}
		return entry.getValue() + " " + description;
	}

	@ParameterizedTest
	@MethodSource("names")
	void aSpawnedSpiderHasItsAttributesAndGoalsAndNeverDespawns(String name) throws Exception {
		// A fresh spider must have 5 of 5 health, the three listed attribute values and no
		// experience reward.
		TameableEntity spider = spawn(name, new World(false));
		assertEquals(5, spider.func_110138_aP());
		assertEquals(5, spider.func_110143_aJ());
		assertEquals(0.3, spider.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		assertEquals(0, spider.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e());
		assertEquals(3, spider.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
		// The experience field is read by reflection from MobEntity and must be 0.
		Field experience = MobEntity.class.getDeclaredField("field_70728_aV");
		experience.setAccessible(true);
		assertEquals(0, experience.get(spider));
		assertFalse(spider.func_175446_cd());
		assertTrue(spider.func_104002_bU());
		// Even with 1000 passed in, func_213397_c must be false, as the test name's never-despawns
		// requires.
		assertFalse(spider.func_213397_c(1000));
		assertSame(CreatureAttribute.field_223224_c_, spider.func_70668_bt());

		// matches needs the whole name to fit, so only walking names like spider_12 pass;
		// spider_12_sit, spider_sit_3 and spider_8_s_it fail.
		if (name.matches("spider_\\d+")) {
			assertEquals(Arrays.asList("1 FollowOwnerGoal 1.0 10.0 2.0 false", "2 RandomWalkingGoal 1.0", "3 OwnerHurtByTargetGoal", "4 OwnerHurtTargetGoal",
					"6 LookRandomlyGoal", "7 SwimGoal"), describe(spider.field_70714_bg));
			// Walking forms have one target goal, priority 5, calling for help, excluding nothing
			// and bringing in their own class.
			assertEquals(Collections.singletonList("5 HurtByTargetGoal true 0 [" + spider.getClass() + "]"), describe(spider.field_70715_bh));
		} else {
			// Sitting forms wander at speed 0.0 and have no target goals.
			assertEquals(Arrays.asList("1 RandomWalkingGoal 0.0", "2 LookRandomlyGoal", "3 SwimGoal"), describe(spider.field_70714_bg));
			assertEquals(Collections.emptyList(), describe(spider.field_70715_bh));
		}
	}

	@ParameterizedTest
	@MethodSource("names")
	void rottenFleshTamesAWildSpiderOnARollOfZeroAndOtherItemsGoToTheParent(String name) throws Exception {
		World world = new World(false);
		// The same player and stack serve both spiders, so the count falls from 3 to 2 to 1 across
		// them.
		PlayerEntity player = holding(world, Items.field_151078_bh, 3);
		TameableEntity lucky = spawn(name, world);
		LoadedMod.fixRolls(lucky, 0);
		assertTrue(lucky.func_184230_a(player, Hand.MAIN_HAND));
		assertTrue(lucky.func_70909_n());
		assertEquals(player.func_110124_au(), lucky.func_184753_b());
		// A tame leaves status byte 7 in the world's record.
		assertEquals(Collections.singletonList((byte) 7), world.getEntityStates(lucky));
		assertEquals(2, held(player));

		TameableEntity unlucky = spawn(name, world);
		LoadedMod.fixRolls(unlucky, 1);
		assertTrue(unlucky.func_184230_a(player, Hand.MAIN_HAND));
		assertFalse(unlucky.func_70909_n());
		// A roll of 1 leaves the spider wild with byte 6 and still costs a piece.
		assertEquals(Collections.singletonList((byte) 6), world.getEntityStates(unlucky));
		assertEquals(1, held(player));

		// A plain item and a spawn egg of the same type are refused even on a roll of 0: the click
		// returns false, no byte is sent and nothing is taken.
		for (Item other : new Item[]{new Item(new Item.Properties()), new SpawnEggItem(LoadedMod.type(name), 0, 0, new Item.Properties())}) {
			PlayerEntity holder = holding(world, other, 1);
			TameableEntity wild = spawn(name, world);
			LoadedMod.fixRolls(wild, 0);
			assertFalse(wild.func_184230_a(holder, Hand.MAIN_HAND));
			assertFalse(wild.func_70909_n());
			assertEquals(Collections.emptyList(), world.getEntityStates(wild));
			assertEquals(1, held(holder));
		}
	}

	@ParameterizedTest
	@MethodSource("names")
	void aCancelledTameEventLeavesTheSpiderWild(String name) throws Exception {
		World world = new World(false);
		PlayerEntity player = holding(world, Items.field_151078_bh, 1);
		TameableEntity spider = spawn(name, world);
		LoadedMod.fixRolls(spider, 0);
		Object canceller = new Object() {
			@SubscribeEvent
			public void cancel(AnimalTameEvent event) {
				// The listener also checks that the event names this spider and this player before
				// cancelling it.
				assertSame(spider, event.getAnimal());
				assertSame(player, event.getTamer());
				event.setCanceled(true);
			}
		};
		MinecraftForge.EVENT_BUS.register(canceller);
		try {
			assertTrue(spider.func_184230_a(player, Hand.MAIN_HAND));
		} finally {
			MinecraftForge.EVENT_BUS.unregister(canceller);
		}
		assertFalse(spider.func_70909_n());
		// A cancelled tame ends like a failed roll, with byte 6, and the piece is still eaten.
		assertEquals(Collections.singletonList((byte) 6), world.getEntityStates(spider));
		assertEquals(0, held(player));
	}

	@ParameterizedTest
	@MethodSource("names")
	void theOwnersRottenFleshHealsByFourUpToFullHealthAndNobodyElsesDoes(String name) throws Exception {
		World world = new World(false);
		PlayerEntity owner = holding(world, Items.field_151078_bh, 5);
		TameableEntity spider = spawn(name, world);
		spider.func_193101_c(owner);
		// 4.5 damage from a full 5 leaves 0.5 to heal.
		spider.func_70097_a(DamageSource.field_76377_j, 4.5f);

		// A stranger's flesh is accepted as a click, returning true, yet heals nothing.
		assertTrue(spider.func_184230_a(holding(world, Items.field_151078_bh, 1), Hand.MAIN_HAND));
		assertEquals(0.5f, spider.func_110143_aJ());

		PlayerEntity eggOwner = holding(world, new SpawnEggItem(LoadedMod.type(name), 0, 0, new Item.Properties()), 1);
		spider.func_193101_c(eggOwner);
		// An owner holding a spawn egg gets false and no heal.
		assertFalse(spider.func_184230_a(eggOwner, Hand.MAIN_HAND));
		assertEquals(0.5f, spider.func_110143_aJ());
		spider.func_193101_c(owner);

		assertTrue(spider.func_184230_a(owner, Hand.MAIN_HAND));
		// Each of the owner's pieces heals 4: 0.5 becomes 4.5, then 4.5 stops at the maximum of 5
		// rather than 8.5, using 2 of the 5 pieces.
		assertEquals(4.5f, spider.func_110143_aJ());
		assertTrue(spider.func_184230_a(owner, Hand.MAIN_HAND));
		assertEquals(5, spider.func_110143_aJ());
		assertEquals(3, held(owner));

		// At full health the click is refused and no flesh is used.
		assertFalse(spider.func_184230_a(owner, Hand.MAIN_HAND));
		assertEquals(3, held(owner));
		assertTrue(spider.func_70909_n());
		assertEquals(Collections.emptyList(), world.getEntityStates(spider));
	}

	@ParameterizedTest
	@MethodSource("names")
	void onAClientWorldTheClickOnlyAnswersWhetherItWouldBeTaken(String name) throws Exception {
		World world = new World(true);
		PlayerEntity owner = holding(world, new Item(new Item.Properties()), 1);
		PlayerEntity feeder = holding(world, Items.field_151078_bh, 1);
		TameableEntity wild = spawn(name, world);
		LoadedMod.fixRolls(wild, 0);
		// On a client world the feeder's click answers true but nothing happens: no tame, no piece
		// used, no status byte.
		assertTrue(wild.func_184230_a(feeder, Hand.MAIN_HAND));
		assertFalse(wild.func_184230_a(owner, Hand.MAIN_HAND));
		assertFalse(wild.func_70909_n());
		assertEquals(1, held(feeder));
		assertEquals(Collections.emptyList(), world.getEntityStates(wild));

		TameableEntity tamed = spawn(name, world);
		tamed.func_193101_c(owner);
		tamed.func_70097_a(DamageSource.field_76377_j, 2);
		// Owned and hurt to 3, the spider accepts its owner's click even with a plain item,
		// refuses a stranger's plain item, and accepts flesh without healing or taking it.
		assertTrue(tamed.func_184230_a(owner, Hand.MAIN_HAND));
		assertFalse(tamed.func_184230_a(holding(world, new Item(new Item.Properties()), 1), Hand.MAIN_HAND));
		assertTrue(tamed.func_184230_a(feeder, Hand.MAIN_HAND));
		assertEquals(3, tamed.func_110143_aJ());
		assertEquals(1, held(feeder));
	}

	@ParameterizedTest
	@MethodSource("names")
	void projectilesAndFourEnvironmentalSourcesDoNoDamageAndOthersHurt(String name) throws Exception {
		World world = new World(false);
		TameableEntity spider = spawn(name, world);
		PlayerEntity shooter = new PlayerEntity(world);
		for (DamageSource immune : new DamageSource[]{new IndirectEntityDamageSource("arrow", new ArrowEntity(world, 0, 0, 0), shooter),
				new IndirectEntityDamageSource("indirectMagic", new PotionEntity(world, 0, 0, 0), shooter), DamageSource.field_76379_h, DamageSource.field_76367_g,
				DamageSource.field_76369_e, DamageSource.field_180137_b}) {
			// Each immune source, two indirect projectiles and four fixed sources, returns false
			// and leaves health at 5.
			assertFalse(spider.func_70097_a(immune, 1), immune.field_76373_n);
			assertEquals(5, spider.func_110143_aJ(), immune.field_76373_n);
		}
		assertTrue(spider.func_70097_a(DamageSource.field_76377_j, 1.5f));
		assertEquals(3.5f, spider.func_110143_aJ());
		assertTrue(spider.func_70097_a(new IndirectEntityDamageSource("thrown", shooter, shooter), 1));
		assertTrue(spider.func_70097_a(new DamageSource("fall"), 1));
		// 1.5 plus 1 plus 1 takes health from 5 down to 1.5.
		assertEquals(1.5f, spider.func_110143_aJ());

		// getMethod finds only public methods, so these sound methods must be public on the spider
		// class or a supertype.
		SoundEvent hurt = (SoundEvent) spider.getClass().getMethod("func_184601_bQ", DamageSource.class).invoke(spider, DamageSource.field_76377_j);
		assertEquals(new ResourceLocation("entity.generic.hurt"), hurt.getRegistryName());
		SoundEvent death = (SoundEvent) spider.getClass().getMethod("func_184615_bR").invoke(spider);
		assertEquals(new ResourceLocation("entity.generic.death"), death.getRegistryName());
	}

	@ParameterizedTest
	@MethodSource("names")
	void breedingGivesANewSpiderOfTheSameTypeInTheSameWorld(String name) throws Exception {
		World world = new World(false);
		TameableEntity spider = spawn(name, world);
		// The partner is a second spawned spider of the same name; the child must be a new object
		// of that type in the same world.
		AgeableEntity child = spider.func_90011_a(spawn(name, world));
		assertNotSame(spider, child);
		assertSame(spider.func_200600_R(), child.func_200600_R());
		assertSame(world, child.field_70170_p);
	}
}
