// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraft.item;

public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0);
	private final Item item;
	private int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	/** An emptied stack holds air. */
	public Item func_77973_b() {
		return count <= 0 ? Items.field_190931_a : item;
	}

	public int func_190916_E() {
		return Math.max(count, 0);
	}

	public void func_190918_g(int amount) {
		count -= amount;
	}
}
