// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraft.entity.ai.goal;

/** The game's AI is not rebuilt: a goal keeps its arguments and does nothing else. */
public abstract class Goal {
}
