package spiders.procedures;

import java.util.Map;

import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.world.World;

import spiders.entity.Spider47Entity;

public class SitToWalk47Procedure {
	/** A click on the sitting spider 47 puts the walking one, with its owner, in its place, on a server world. */
	public static void executeProcedure(Map<String, Object> dependencies) {
		TameableEntity entity = (TameableEntity) dependencies.get("entity");
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.field_72995_K) {
			TameableEntity walking = (TameableEntity) Spider47Entity.entity.func_200721_a(world);
			walking.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
			if (entity.func_70909_n()) {
				walking.func_70903_f(true);
				walking.func_184754_b(entity.func_184753_b());
			}
			world.func_217376_c(walking);
			entity.func_70106_y();
		}
	}
}
