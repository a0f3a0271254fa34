// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package net.minecraft.server.v1_8_R3;

public class IScoreboardCriteria {

	/** The criteria of an objective whose scores are only ever set by hand. */
	public static final IScoreboardCriteria b = new IScoreboardCriteria();
}
