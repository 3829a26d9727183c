// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT
}
