// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * An online player. What reaches him is kept and printed as it happens, marked with his name.
 */
public class CraftPlayer implements Player {

	private final String name;
	private String displayName;
	private final boolean op;
	private final Set<String> permissions = new HashSet<>();
	private final EntityPlayer handle = new EntityPlayer();
	private final List<String> messages = new ArrayList<>();
	private final List<Sound> sounds = new ArrayList<>();
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
	private Inventory openInventory;

	public CraftPlayer(String name, boolean op, String... permissions) {
		this.name = name;
		this.displayName = name;
		this.op = op;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase(Locale.ROOT));
		}
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		this.displayName = name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	/** True for an op; otherwise permission names are compared without regard to case. */
	@Override
	public boolean hasPermission(String name) {
		return op || permissions.contains(name.toLowerCase(Locale.ROOT));
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("[" + name + "] sound " + sound);
	}

	public List<Sound> getSounds() {
		return sounds;
	}

	@Override
	public Location getLocation() {
		// Gives an empty Location in this stub, unlike Bukkit, where it is the player's position
		// in a world.
		return new Location();
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public void openInventory(Inventory inventory) {
		this.openInventory = inventory;
		StringBuilder slots = new StringBuilder();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				slots.append("\n  ").append(slot).append(": ").append(inventory.getItem(slot));
			}
		}
		System.out.println("[" + name + "] opens " + inventory.getName() + slots);
	}

	/**
	 * Gives null while no inventory has been opened in this stub, unlike Bukkit, where
	 * getOpenInventory returns an InventoryView and never null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}
}
