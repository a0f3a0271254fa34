// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package net.minecraft.server.v1_8_R3;

/** A packet sent to a player; the stand-in applies it to what his client shows. */
public interface Packet {

	void apply(PlayerConnection client);
}
