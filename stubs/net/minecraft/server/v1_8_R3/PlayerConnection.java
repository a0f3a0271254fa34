// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A player's connection; it keeps the sidebar that the packets he received put on his screen. */
public class PlayerConnection {

	String sidebarTitle;
	final Map<String, Integer> sidebarScores = new HashMap<>();

	public void sendPacket(Packet packet) {
		packet.apply(this);
	}

	/** The sidebar's title, or null when it shows none. */
	public String getSidebarTitle() {
		return sidebarTitle;
	}

	/** The sidebar's lines, from the highest score down. */
	public List<String> getSidebarLines() {
		List<String> lines = new ArrayList<>(sidebarScores.keySet());
		lines.sort((a, b) -> sidebarScores.get(b) - sidebarScores.get(a));
		return lines;
	}
}
