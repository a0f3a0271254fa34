// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server's state: its players, console, listeners, boards and commands. join, quit, chat and
 * dispatchCommand do the server's side of what players do.
 */
public class Server {

	private final List<CraftPlayer> players = new ArrayList<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public void registerCommand(PluginCommand command) {
		commands.put(command.getName(), command);
	}

	/** The player comes online, then PlayerJoinEvent fires. */
	public void join(CraftPlayer player) {
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** PlayerQuitEvent fires while the player is still online; then he goes offline. */
	public void quit(CraftPlayer player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player);
	}

	/**
	 * Fires AsyncPlayerChatEvent; the line that its format makes reaches everyone and is printed
	 * once, as the chat line.
	 */
	public String chat(Player player, String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		pluginManager.callEvent(event);
		String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
		for (CraftPlayer online : players) {
			online.getMessages().add(line);
		}
		System.out.println(line);
		return line;
	}

	/** Runs a command line such as "prefix" or "rangupdate" through its PluginCommand. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
