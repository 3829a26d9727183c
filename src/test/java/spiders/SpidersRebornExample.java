/*
 * Spawns the spider at 10.5, 64, -4.5 on a server world next to a player holding 64 rotten flesh.
 * It feeds the spider until it is tamed or the flesh runs out, clicks once more, then hurts it
 * twice for 2, printing health, tamed state and ownership after each stage.
 */
package spiders;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;

/**
 * Does the game's part and no more: loads the mod, then has a player tame one spider (named by the first argument),
 * make it sit, make it stand, and hit it with an arrow and with a plain source.
 */
public class SpidersRebornExample {
	public static void main(String[] args) throws Exception {
		String name = args.length > 0 ? args[0] : "spider_1";
		LoadedMod.container().getEventBus().post(new ModelRegistryEvent());
		EntityType<?> type = LoadedMod.type(name);
		// An unknown name leaves the registry lookup null, so the program stops with status 1
		// before anything is spawned.
		if (type == null) {
			System.out.println("spiders_reborn has no spider named " + name);
			System.exit(1);
		}

		World world = new World(false);
		PlayerEntity player = new PlayerEntity(world);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151078_bh, 64));
		TameableEntity spider = (TameableEntity) type.func_200721_a(world);
		spider.func_70012_b(10.5, 64, -4.5, 90, 0);
		world.func_217376_c(spider);
		describe("Spawned", spider, player);

		// Each click spends one piece whether or not the roll tames, so 64 pieces allow at most 64
		// clicks.
		for (int click = 1; !spider.func_70909_n() && player.func_184586_b(Hand.MAIN_HAND).func_190916_E() > 0; click++) {
			spider.func_184230_a(player, Hand.MAIN_HAND);
			System.out.println("Click " + click + " with rotten flesh: status bytes " + world.getEntityStates(spider) + ", tamed " + spider.func_70909_n());
			// The spider is read back from the world's first entity because a click may swap it
			// for its other form; the player is never added to the world, so index 0 is the
			// spider.
			spider = (TameableEntity) world.getEntities().get(0);
		}
		describe("Tamed, it is now", spider, player);

		spider.func_184230_a(player, Hand.MAIN_HAND);
		spider = (TameableEntity) world.getEntities().get(0);
		describe("Clicked once more, it is now", spider, player);

		// The behaviour test expects arrows to do no damage, so this line should report false and
		// unchanged health.
		boolean hurt = spider.func_70097_a(new IndirectEntityDamageSource("arrow", new ArrowEntity(world, 10, 66, -8), player), 2);
		System.out.println("Hit by an arrow for 2: damaged " + hurt + ", health " + spider.func_110143_aJ());
		hurt = spider.func_70097_a(DamageSource.field_76377_j, 2);
		System.out.println("Hit by a plain source for 2: damaged " + hurt + ", health " + spider.func_110143_aJ());
	}

	private static void describe(String what, TameableEntity spider, Entity player) {
		// Calling equals on the player's id keeps a null owner id from throwing, since equals with
		// null is false.
		System.out.println(what + " " + spider.func_200600_R().getRegistryName() + ": health " + spider.func_110143_aJ() + "/" + spider.func_110138_aP() + ", tamed "
				+ spider.func_70909_n() + ", owned by the player " + player.func_110124_au().equals(spider.func_184753_b()));
	}
}
