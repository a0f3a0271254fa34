/*
 * Runs the plug-in against the server classes under stubs and checks what players and the console
 * end up seeing. Before each test, the plug-in folder is wiped, Bukkit is pointed at a fresh
 * Server and System.out is captured. Each test then enables the plug-in, lets players join, chat,
 * quit, die or run commands, and compares chat lines, tab-list team prefixes, sidebars, menus and
 * console text. enable and edit write the YAML files the plug-in reads. Several tests edit
 * prefix.yml or scoreboard.yml after enabling to check that a death, quit or rangupdate shows the
 * new values.
 */
package de.Nortaro.prefix;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Nortaro.prefix.manager.ConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the plug-in as the server stand-in loads it, in a folder under target/. */
class PrefixTest {

	/**
	 * The path is relative to the working directory. The config files are read and written here,
	 * and startServer deletes the folder so every test starts with none of them.
	 */
	private static final File FOLDER = new File("plugins/Prefix");
	/**
	 * Expected texts are built on Data.prefix, so the comparisons follow whatever that prefix is.
	 */
	private static final String NO_PERMISSIONS = Data.prefix + "§cDazu hast du keine Rechte.";
	private static final String RANG_UPDATE = Data.prefix + "§7Nun werden die richtigen §aRänge §7angezeigt.";

	/**
	 * Holds everything printed after startServer redirects System.out. console() decodes it as
	 * UTF-8, the same charset the PrintStream writes, so § and ┃ compare as typed.
	 */
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	/**
	 * JUnit makes a new instance for each test method, so this is System.out as it was before that
	 * test's redirect.
	 */
	private final PrintStream standardOut = System.out;
	private Server server;
	private JavaPlugin plugin;

	@BeforeEach
	void startServer() throws IOException {
		if (FOLDER.exists()) {
			try (Stream<Path> files = Files.walk(FOLDER.toPath())) {
				// Files.walk lists each folder before its contents, so the reversed order deletes
				// files before the folders holding them; File.delete leaves a non-empty folder in
				// place.
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		// Autoflush is on, so each println reaches the buffer at once.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		server = new Server();
		// A new Server per test keeps players, listeners and commands from earlier tests out;
		// Bukkit's static calls go to this one.
		Bukkit.setServer(server);
	}

	@AfterEach
	void restoreOut() {
		System.setOut(standardOut);
	}

	private void start() throws Exception {
		// onEnable is called by hand after loading, as the server would.
		plugin = JavaPluginLoader.loadPlugin();
		plugin.onEnable();
	}

	/** Starts with config.yml as its owner set it: the defaults, no update check, and the changes given. */
	private void enable(Object... changes) throws Exception {
		ConfigManager.loadConfig();
		// Keeps startup from contacting the update page; noUpdateCheckWithCheckUpdateFalse checks
		// that nothing about updates is printed.
		edit("config.yml", "CheckUpdate", false);
		// These are applied after the line above, so a pair that sets CheckUpdate again wins.
		// Example: enable("Tab", false, "Scoreboard", true) writes two keys.
		edit("config.yml", changes);
		start();
	}

	private static void edit(String file, Object... changes) throws IOException {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(FOLDER, file));
		// changes are path/value pairs: an odd count throws ArrayIndexOutOfBoundsException at
		// changes[i + 1], and a non-String path throws ClassCastException.
		for (int i = 0; i < changes.length; i += 2) {
			config.set((String) changes[i], changes[i + 1]);
		}
		// Keys the file had and the changes don't touch are loaded above and so written back.
		config.save(new File(FOLDER, file));
	}

	private CraftPlayer join(String name, String... permissions) {
		// Not an op, so the player has only the permissions listed.
		CraftPlayer player = new CraftPlayer(name, false, permissions);
		// join fires PlayerJoinEvent, so the plug-in's join handling has run when this returns.
		server.join(player);
		return player;
	}

	private String console() {
		return new String(console.toByteArray(), UTF_8);
	}

	private static String tabPrefix(CraftPlayer viewer, String name) {
		// Reads the prefix of the team holding name on the viewer's own board, which is what that
		// viewer's tab list shows for the player.
		return viewer.getScoreboard().getEntryTeam(name).getPrefix();
	}

	private static String slot(Inventory inventory, int slot) {
		return inventory.getItem(slot).getItemMeta().getDisplayName();
	}

	@Test
	void firstStartWritesTheDefaultsNamesTheDeveloperAndChecksForUpdates() throws Exception {
		// Calls start without enable, so no config.yml exists yet and CheckUpdate keeps its
		// default.
		start();
		assertTrue(console().contains(Data.prefix + "§7Das Plugin wurde §aaktiviert§7."));
		assertTrue(console().contains(Data.prefix + "§7Entwickler: §aExampleDev"));
		// The update page's host (a reserved .example name) never resolves, so the check prints its read error.
		assertTrue(console().contains("IOException "));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(FOLDER, "config.yml"));
		// The defaults turn chat and tab prefixes on and the sidebar off.
		assertTrue(config.getBoolean("Chat") && config.getBoolean("Tab") && !config.getBoolean("Scoreboard"));
		assertEquals("&9ProbeSupporter &8┃ &9",
				YamlConfiguration.loadConfiguration(new File(FOLDER, "prefix.yml")).getString("ProbeSupporter.Chat"));
		YamlConfiguration scoreboard = YamlConfiguration.loadConfiguration(new File(FOLDER, "scoreboard.yml"));
		assertEquals("&2ProbeBuilder", scoreboard.getString("Rang.ProbeBuilder"));
		assertEquals("&4Administrator", scoreboard.getString("Rang.Administrator"));
	}

	@Test
	void aFileThatExistsIsKept() throws Exception {
		FOLDER.mkdirs();
		Files.write(new File(FOLDER, "prefix.yml").toPath(), "Owner:\n  Tab: '&1Chef '\n".getBytes(UTF_8));
		enable();
		// The file is compared byte for byte, so even rewriting it with the same values would
		// fail.
		assertEquals("Owner:\n  Tab: '&1Chef '\n", new String(Files.readAllBytes(new File(FOLDER, "prefix.yml").toPath()), UTF_8));
	}

	@Test
	void noUpdateCheckWithCheckUpdateFalse() throws Exception {
		enable();
		// Fails on any console text containing the word.
		assertFalse(console().contains("Update"));
	}

	@Test
	void chatLineIsRankPrefixNameSuffixAndMessage() throws Exception {
		enable();
		// The line is rank prefix, name, " §8» §7", then the message. Bob with prefix.premium gets
		// §6, and Carl without a rank gets §7.
		assertEquals("§6Bob §8» §7hallo", server.chat(join("Bob", "prefix.premium"), "hallo"));
		assertEquals("§7Carl §8» §7hi", server.chat(join("Carl"), "hi"));
	}

	@Test
	void aPlayerWithSeveralRanksGetsTheFirst() throws Exception {
		enable();
		CraftPlayer mia = join("Mia", "prefix.premium", "prefix.moderator");
		// Of Mia's two ranks the moderator one wins. Chat uses its long prefix "§cModerator §8┃
		// §c", while the tab list below uses the short one.
		assertEquals("§cModerator §8┃ §cMia §8» §7hi", server.chat(mia, "hi"));
		assertEquals("§cMod §8┃ §c", tabPrefix(mia, "Mia"));
	}

	@Test
	void percentIsWrittenOutAsChatProzent() throws Exception {
		enable();
		assertEquals("§7Carl §8» §7100 Prozent", server.chat(join("Carl"), "100%"));
	}

	@Test
	void colourCodesApplyOnlyForPrefixColorWithChatcolor() throws Exception {
		enable();
		// &e becomes §e after the §7 message colour only for a player with prefix.color; Bob keeps
		// "&e".
		assertEquals("§4Owner §8┃ §4Alice §8» §7§egelb", server.chat(join("Alice", "prefix.owner", "prefix.color"), "&egelb"));
		assertEquals("§7Bob §8» §7&egelb", server.chat(join("Bob"), "&egelb"));
	}

	@Test
	void withChatcolorFalseColourCodesStayAsTyped() throws Exception {
		enable("Chatcolor", false);
		assertEquals("§7Alice §8» §7&egelb", server.chat(join("Alice", "prefix.color"), "&egelb"));
	}

	@Test
	void withChatFalseTheServersFormatStays() throws Exception {
		enable("Chat", false);
		// With the format left as the server's, Server.chat's String.format gives "<Bob> 100%
		// hallo" and the % is not rewritten.
		assertEquals("<Bob> 100% hallo", server.chat(join("Bob", "prefix.premium"), "100% hallo"));
	}

	@Test
	void joinPutsEveryOnlinePlayerInHisRanksTeam() throws Exception {
		ConfigManager.loadPrefixConfig();
		edit("prefix.yml", "Owner.Tab", "&1Chef ");
		enable();
		CraftPlayer alice = join("Alice", "prefix.owner");
		CraftPlayer bob = join("Bob", "prefix.premiumplus");
		// Alice joined first, yet Bob's board holds her team, and Alice's board gets Bob's team on
		// his join: each join updates every online player's board.
		assertEquals("§1Chef ", tabPrefix(bob, "Alice"));
		assertEquals("§e", tabPrefix(bob, "Bob"));
		assertEquals("§e", tabPrefix(alice, "Bob"));
	}

	@Test
	void withTabFalseThePlayersBoardIsLeftAlone() throws Exception {
		enable("Tab", false);
		// assertSame: the player still has the main board, not one of the plug-in's.
		assertSame(server.getScoreboardManager().getMainScoreboard(), join("Bob", "prefix.premium").getScoreboard());
	}

	@Test
	void joinSendsEveryOnlinePlayerHisSidebar() throws Exception {
		ConfigManager.loadSBConfig();
		edit("scoreboard.yml", "Line.4", "&b%name%");
		enable("Scoreboard", true);
		CraftPlayer alice = join("Alice", "prefix.owner");
		join("Bob", "prefix.premium");
		assertEquals("  §a§lPrefix  ", alice.getHandle().playerConnection.getSidebarTitle());
		// Lines run from the highest score down, and "§8» §72" counts two players online. Blank
		// lines differ ("§a", "§c", "§d") because the sidebar keys scores by entry text, so equal
		// lines would merge.
		assertEquals(Arrays.asList("§a", "§a§lDein Rang:", "§8» §4Owner", "§bAlice", "§a§lMitspieler:", "§8» §72", "§c",
				"§a§lTeamSpeak:", "§8» §7ts.DeinTeamSpeak.de", "§d"), alice.getHandle().playerConnection.getSidebarLines());
	}

	@Test
	void quitDrawsTheSidebarAgainAndDeathTheTabList() throws Exception {
		enable("Scoreboard", true);
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		edit("scoreboard.yml", "Title", "&6Neu");
		edit("prefix.yml", "Spieler.Tab", "&8");
		// Title is also edited before the death, but only the tab prefix is checked here; the
		// second title edit shows that the quit draws the sidebar.
		server.getPluginManager().callEvent(new PlayerDeathEvent(bob));
		assertEquals("§8", tabPrefix(alice, "Bob"));
		edit("scoreboard.yml", "Title", "&5Danach");
		server.quit(bob);
		assertEquals("§5Danach", alice.getHandle().playerConnection.getSidebarTitle());
	}

	@Test
	void prefixOpensTheStatusMenu() throws Exception {
		enable("Tab", false, "Scoreboard", true);
		CraftPlayer alice = join("Alice", "prefix.info");
		server.dispatchCommand(alice, "prefix");
		Inventory menu = alice.getOpenInventory();
		assertEquals("§aPrefix", menu.getName());
		// 27 slots is three rows; slots 11, 13 and 15 are the middle row's status items.
		assertEquals(27, menu.getSize());
		assertEquals("§aChat §8» §aAn", slot(menu, 11));
		assertEquals("§cTab §8» §cAus", slot(menu, 13));
		assertEquals("§aScoreboard §8» §aAn", slot(menu, 15));
	}

	@Test
	void prefixRefusesPlayersWithoutPrefixInfoAndTheConsole() throws Exception {
		enable();
		CraftPlayer bob = join("Bob");
		server.dispatchCommand(bob, "prefix");
		assertNull(bob.getOpenInventory());
		// A single message: only the refusal reached Bob, nothing from his join.
		assertEquals(Collections.singletonList(NO_PERMISSIONS), bob.getMessages());
		server.dispatchCommand(server.getConsoleSender(), "prefix");
		assertTrue(console().contains(Data.prefix + "§cDu musst ein Spieler sein!"));
	}

	@Test
	void clicksAreCancelledInTheMenuOnly() throws Exception {
		enable();
		CraftPlayer alice = join("Alice", "prefix.info");
		server.dispatchCommand(alice, "prefix");
		InventoryClickEvent inMenu = new InventoryClickEvent(alice.getOpenInventory());
		// Another 27-slot inventory with a different title, to show that only the menu's clicks
		// are cancelled.
		InventoryClickEvent inChest = new InventoryClickEvent(Bukkit.createInventory(null, 27, "§6Truhe"));
		server.getPluginManager().callEvent(inMenu);
		server.getPluginManager().callEvent(inChest);
		assertTrue(inMenu.isCancelled());
		assertFalse(inChest.isCancelled());
	}

	@Test
	void rangupdateDrawsTabListAndSidebarAgain() throws Exception {
		enable("Scoreboard", true);
		CraftPlayer alice = join("Alice", "prefix.rangupdate");
		edit("prefix.yml", "Spieler.Tab", "&8");
		edit("scoreboard.yml", "Title", "&6Neu");
		server.dispatchCommand(alice, "rangupdate");
		assertEquals("§8", tabPrefix(alice, "Alice"));
		assertEquals("§6Neu", alice.getHandle().playerConnection.getSidebarTitle());
		// Exactly one message: the confirmation sent to Alice after the tab list and sidebar show
		// the edited files.
		assertEquals(Collections.singletonList(RANG_UPDATE), alice.getMessages());
	}

	@Test
	void rangupdateRefusesPlayersWithoutItButAnswersTheConsole() throws Exception {
		enable();
		CraftPlayer bob = join("Bob");
		edit("prefix.yml", "Spieler.Tab", "&8");
		server.dispatchCommand(bob, "rangupdate");
		// Bob was refused, so his entry still has the old Spieler.Tab prefix §7 until the console
		// runs the command below.
		assertEquals("§7", tabPrefix(bob, "Bob"));
		assertEquals(Collections.singletonList(NO_PERMISSIONS), bob.getMessages());
		server.dispatchCommand(server.getConsoleSender(), "rangupdate");
		assertEquals("§8", tabPrefix(bob, "Bob"));
		assertTrue(console().contains(RANG_UPDATE));
	}

	@Test
	void disablePrintsTheDeactivationLine() throws Exception {
		enable();
		// Called by hand, as the server would on shutdown.
		plugin.onDisable();
		assertTrue(console().contains(Data.prefix + "§7Das Plugin wurde §cdeaktiviert§7."));
	}
}
