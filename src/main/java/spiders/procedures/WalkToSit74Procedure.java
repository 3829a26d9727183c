/*
 * Swaps a tamed walking spider 74 for a Spider74SitEntity when its owner clicks it on a server
 * world: the sitting spider is created, placed at the given coordinates with the walking one's two
 * angles, given the same owner and added, and only then is the walking one removed.
 */
package spiders.procedures;

import java.util.Map;

import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import spiders.entity.Spider74SitEntity;

public class WalkToSit74Procedure {
	/** The owner's click on the tamed walking spider 74 puts the sitting one in its place, on a server world. */
	public static void executeProcedure(Map<String, Object> dependencies) {
		TameableEntity entity = (TameableEntity) dependencies.get("entity");
		PlayerEntity sourceentity = (PlayerEntity) dependencies.get("sourceentity");
		// The cast unboxes a Double, so a missing coordinate throws NullPointerException and an
		// Integer throws ClassCastException.
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.field_72995_K && entity.func_70909_n() && entity.func_152114_e(sourceentity)) {
			TameableEntity sitting = (TameableEntity) Spider74SitEntity.entity.func_200721_a(world);
			sitting.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
			sitting.func_193101_c(sourceentity);
			world.func_217376_c(sitting);
			entity.func_70106_y();
		}
	}
}
