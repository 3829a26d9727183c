// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraft.item;

public class Item {
	private final Food food;

	public Item(Item.Properties properties) {
		this.food = properties.food;
	}

	public boolean func_219971_r() {
		return food != null;
	}

	public Food func_219967_s() {
		return food;
	}

	public static class Properties {
		private Food food;

		public Item.Properties func_221540_a(Food food) {
			this.food = food;
			return this;
		}
	}
}
