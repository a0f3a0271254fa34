/*
 * Builds a per-player sidebar from scoreboard.yml and sends it straight to that player's client as
 * raw server packets, without touching Bukkit's scoreboards. Each call makes a throwaway NMS
 * Scoreboard and fills a title and ten lines with placeholders resolved for that player. It then
 * sends the remove, create, display and score packets in that order. The objective name is fixed,
 * so each call replaces the sidebar shown by the previous call.
 */
package de.Nortaro.prefix.manager;

import de.Nortaro.prefix.Utils;

import net.minecraft.server.v1_8_R3.IScoreboardCriteria;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardDisplayObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardObjective;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardScore;
import net.minecraft.server.v1_8_R3.Scoreboard;
import net.minecraft.server.v1_8_R3.ScoreboardObjective;
import net.minecraft.server.v1_8_R3.ScoreboardScore;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PacketManager {

	@SuppressWarnings({ "deprecation", "rawtypes" })
	public static void setScoreboard(Player p) {

		// A new ConfigManager rereads scoreboard.yml on every call, so edits to the file show up
		// on the next refresh without a restart.
		ConfigManager cm = new ConfigManager();

		// The count is taken once and shared by the title and all lines; with 3 players online,
		// "&8» &7%online%" becomes "§8» §73".
		int count = Bukkit.getOnlinePlayers().size();
		String online = String.valueOf(count);

		// This scoreboard only serves to construct the objective and score objects the packets are
		// built from; it is never attached to the player.
		Scoreboard scoreboard = new Scoreboard();
		ScoreboardObjective objective = scoreboard.registerObjective("zagd", IScoreboardCriteria.b);

		// Colour codes are converted first, then %rang% becomes Utils.getRang(p), %name% the
		// player name and %online% the count. The same chain is applied to each of the ten lines.
		// Title and every key from Line.1 to Line.10 must exist, since a missing key gives null.
		objective.setDisplayName(cm.score.getString("Title").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));

		// Mode 0 tells the client to create the objective; display slot 1 is the sidebar.
		PacketPlayOutScoreboardObjective createPacket = new PacketPlayOutScoreboardObjective(objective, 0);
		PacketPlayOutScoreboardDisplayObjective display = new PacketPlayOutScoreboardDisplayObjective(1, objective);

		ScoreboardScore line1 = new ScoreboardScore(scoreboard, objective, cm.score.getString("Line.1").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line2 = new ScoreboardScore(scoreboard, objective, cm.score.getString("Line.2").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line3 = new ScoreboardScore(scoreboard, objective, cm.score.getString("Line.3").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line4 = new ScoreboardScore(scoreboard, objective, cm.score.getString("Line.4").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line5 = new ScoreboardScore(scoreboard, objective, cm.score.getString("Line.5").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line6 = new ScoreboardScore(scoreboard, objective, cm.score.getString("Line.6").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line7 = new ScoreboardScore(scoreboard, objective, cm.score.getString("Line.7").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line8 = new ScoreboardScore(scoreboard, objective, cm.score.getString("Line.8").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line9 = new ScoreboardScore(scoreboard, objective, cm.score.getString("Line.9").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));
		ScoreboardScore line10 = new ScoreboardScore(scoreboard, objective, cm.score.getString("Line.10").replaceAll("&", "§").replace("%rang%", Utils.getRang(p)).replace("%name%", p.getName()).replace("%online%", online));

		// Scores run from 10 down to 1 because the sidebar sorts entries by descending score,
		// which puts Line.1 at the top.
		line1.setScore(10);
		line2.setScore(9);
		line3.setScore(8);
		line4.setScore(7);
		line5.setScore(6);
		line6.setScore(5);
		line7.setScore(4);
		line8.setScore(3);
		line9.setScore(2);
		line10.setScore(1);

		// Mode 1 removes the objective; it is built from the same objective so that it targets the
		// same name.
		PacketPlayOutScoreboardObjective removePacket = new PacketPlayOutScoreboardObjective(objective, 1);
		PacketPlayOutScoreboardScore packetLine1 = new PacketPlayOutScoreboardScore(line1);
		PacketPlayOutScoreboardScore packetLine2 = new PacketPlayOutScoreboardScore(line2);
		PacketPlayOutScoreboardScore packetLine4 = new PacketPlayOutScoreboardScore(line4);
		PacketPlayOutScoreboardScore packetLine5 = new PacketPlayOutScoreboardScore(line5);
		PacketPlayOutScoreboardScore packetLine7 = new PacketPlayOutScoreboardScore(line7);
		PacketPlayOutScoreboardScore packetLine8 = new PacketPlayOutScoreboardScore(line8);
		PacketPlayOutScoreboardScore packetLine9 = new PacketPlayOutScoreboardScore(line9);
		PacketPlayOutScoreboardScore packetLine10 = new PacketPlayOutScoreboardScore(line10);

		PacketPlayOutScoreboardScore packetLine3 = new PacketPlayOutScoreboardScore(line3);
		PacketPlayOutScoreboardScore packetLine6 = new PacketPlayOutScoreboardScore(line6);

		// Removing first lets the create packet succeed on a client that still shows this
		// objective from an earlier call. The display packet must follow creation, and the score
		// packets must follow both, since they refer to the objective by name.
		sendPacket(removePacket, p);
		sendPacket(createPacket, p);
		sendPacket(display, p);

		sendPacket(packetLine1, p);
		sendPacket(packetLine2, p);
		sendPacket(packetLine4, p);
		sendPacket(packetLine5, p);
		sendPacket(packetLine7, p);
		sendPacket(packetLine8, p);
		sendPacket(packetLine9, p);
		sendPacket(packetLine10, p);

		// Line.3 and Line.6 are sent last, but their on-screen position still follows their
		// scores, not the send order.
		sendPacket(packetLine3, p);
		sendPacket(packetLine6, p);
	}

	/**
	 * Casts to CraftPlayer to reach the server-side connection, so this only works on a
	 * CraftBukkit-based server with the v1_8_R3 internals imported above.
	 */
	private static void sendPacket(Packet packet, Player p) {
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
}
