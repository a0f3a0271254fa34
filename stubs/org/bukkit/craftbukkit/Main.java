// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scoreboard.Team;

/**
 * The server's console: it loads the plug-in from plugin.yml, enables it, then reads one action a
 * line from standard input until "stop" or the end of the input, and disables it.
 */
public class Main {

	/**
	 * Unlike CraftBukkit's Main, which parses args as server options and starts a full server,
	 * this one ignores args and drives the plug-in from action lines read on standard input.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		Bukkit.setServer(server);
		JavaPlugin plugin = JavaPluginLoader.loadPlugin();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (!line.trim().isEmpty()) {
				try {
					run(server, line.trim().split(" +"));
				} catch (RuntimeException e) {
					e.printStackTrace(System.out);
				}
			}
		}
		plugin.onDisable();
	}

	private static void run(Server server, String[] words) {
		String rest = String.join(" ", Arrays.copyOfRange(words, Math.min(2, words.length), words.length));
		if (words[0].equals("join") && words.length > 1) {
			boolean op = words.length > 2 && words[2].equals("op");
			String[] permissions = Arrays.copyOfRange(words, op ? 3 : 2, words.length);
			server.join(new CraftPlayer(words[1], op, permissions));
			return;
		}
		if (words[0].equals("cmd") && words.length > 2 && words[1].equals("console")) {
			server.dispatchCommand(server.getConsoleSender(), rest);
			return;
		}
		CraftPlayer player = words.length > 1 ? find(server, words[1]) : null;
		if (words.length < 2) {
			System.out.println("Unknown action: " + words[0]);
		} else if (player == null) {
			System.out.println("Unknown player: " + words[1]);
		} else if (words[0].equals("chat")) {
			server.chat(player, rest);
		} else if (words[0].equals("cmd") && words.length > 2) {
			server.dispatchCommand(player, rest);
		} else if (words[0].equals("click") && words.length > 2) {
			click(server, player, Integer.parseInt(words[2]));
		} else if (words[0].equals("death")) {
			server.getPluginManager().callEvent(new PlayerDeathEvent(player));
		} else if (words[0].equals("quit")) {
			server.quit(player);
		} else if (words[0].equals("show")) {
			show(server, player);
		} else {
			System.out.println("Unknown action: " + String.join(" ", words));
		}
	}

	private static CraftPlayer find(Server server, String name) {
		for (Player online : server.getOnlinePlayers()) {
			if (online.getName().equals(name)) {
				return (CraftPlayer) online;
			}
		}
		return null;
	}

	private static void click(Server server, CraftPlayer player, int slot) {
		if (player.getOpenInventory() == null) {
			System.out.println(player.getName() + " has no inventory open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory());
		server.getPluginManager().callEvent(event);
		System.out.println(player.getName() + " clicks slot " + slot + " of " + event.getInventory().getName() + ": "
				+ (event.isCancelled() ? "cancelled" : "not cancelled"));
	}

	/** Prints what the player sees: his display name, his tab list and his sidebar. */
	private static void show(Server server, CraftPlayer player) {
		System.out.println(player.getName() + " is shown as: " + player.getDisplayName());
		System.out.println(player.getName() + "'s tab list:");
		for (Player online : server.getOnlinePlayers()) {
			Team team = player.getScoreboard().getEntryTeam(online.getName());
			System.out.println("  " + (team == null ? "" : team.getPrefix()) + online.getName());
		}
		PlayerConnection connection = player.getHandle().playerConnection;
		if (connection.getSidebarTitle() == null) {
			System.out.println(player.getName() + "'s sidebar: none");
			return;
		}
		System.out.println(player.getName() + "'s sidebar: " + connection.getSidebarTitle());
		for (String sidebarLine : connection.getSidebarLines()) {
			System.out.println("  " + sidebarLine);
		}
	}
}
