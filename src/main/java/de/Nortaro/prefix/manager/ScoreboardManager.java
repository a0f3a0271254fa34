/*
 * Gives one player a tab list in which each online player carries a rank prefix. setScoreboard
 * builds a fresh scoreboard, reads fourteen tab prefixes from the ConfigManager's prefix
 * configuration, registers one team per rank with that prefix, then puts each online player into
 * the first team whose permission they hold. The finished board is set only on the player passed
 * in, so other players keep whatever board they had.
 */
package de.Nortaro.prefix.manager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ScoreboardManager {
	/**
	 * Each call starts from a new empty scoreboard, so calling it again rebuilds every team and
	 * its members instead of adding to an earlier board.
	 */
	public static void setScoreboard(Player p) {
		Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
	    ConfigManager cm = new ConfigManager();
	    // Each Tab key must exist, because getString returns null for a missing key and replaceAll
	    // would then throw. Replacing & with § turns config colour codes such as "&c" into
	    // Minecraft's "§c" formatting codes.
	    String towner = cm.prefix.getString("Owner.Tab").replaceAll("&", "§");
	    String tadmin = cm.prefix.getString("Administrator.Tab").replaceAll("&", "§");
	    String tdev = cm.prefix.getString("Developer.Tab").replaceAll("&", "§");
	    String tsrmod = cm.prefix.getString("SrModerator.Tab").replaceAll("&", "§");
	    String tmod = cm.prefix.getString("Moderator.Tab").replaceAll("&", "§");
	    String tsupp = cm.prefix.getString("Supporter.Tab").replaceAll("&", "§");
	    String tjrsupp = cm.prefix.getString("ProbeSupporter.Tab").replaceAll("&", "§");
	    String tsrb = cm.prefix.getString("SrBuilder.Tab").replaceAll("&", "§");
	    String tb = cm.prefix.getString("Builder.Tab").replaceAll("&", "§");
	    String tjrb = cm.prefix.getString("ProbeBuilder.Tab").replaceAll("&", "§");
	    String tyt = cm.prefix.getString("YouTuber.Tab").replaceAll("&", "§");
	    String tpp = cm.prefix.getString("PremiumPlus.Tab").replaceAll("&", "§");
	    String tp = cm.prefix.getString("Premium.Tab").replaceAll("&", "§");
	    String ts = cm.prefix.getString("Spieler.Tab").replaceAll("&", "§");
	    // The leading three digits are there so that sorting by team name follows rank order:
	    // "000owner" comes before "001admin", which comes before "013spieler".
	    Team owner = sb.registerNewTeam("000owner");
	    owner.setPrefix(towner);
	    Team admin = sb.registerNewTeam("001admin");
	    admin.setPrefix(tadmin);
	    Team developer = sb.registerNewTeam("002developer");
	    developer.setPrefix(tdev);
	    Team srmoderator = sb.registerNewTeam("003srmoderator");
	    srmoderator.setPrefix(tsrmod);
	    Team moderator = sb.registerNewTeam("004moderator");
	    moderator.setPrefix(tmod);
	    Team supporter = sb.registerNewTeam("005supporter");
	    supporter.setPrefix(tsupp);
	    Team jrsupporter = sb.registerNewTeam("006jrsupporter");
	    jrsupporter.setPrefix(tjrsupp);
	    Team srbuilder = sb.registerNewTeam("007srbuilder");
	    srbuilder.setPrefix(tsrb);
	    Team builder = sb.registerNewTeam("008builder");
	    builder.setPrefix(tb);
	    Team jrbuilder = sb.registerNewTeam("009jrbuilder");
	    jrbuilder.setPrefix(tjrb);
	    Team youtuber = sb.registerNewTeam("010youtuber");
	    youtuber.setPrefix(tyt);
	    Team premiumplus = sb.registerNewTeam("011premiumplus");
	    premiumplus.setPrefix(tpp);
	    Team premium = sb.registerNewTeam("012premium");
	    premium.setPrefix(tp);
	    Team spieler = sb.registerNewTeam("013spieler");
	    spieler.setPrefix(ts);
	    for (Player all : Bukkit.getOnlinePlayers()) {
	      // The checks run from highest to lowest rank and stop at the first match. A player
	      // holding both prefix.owner and prefix.admin therefore lands only in owner.
	      if (all.hasPermission("prefix.owner")) {
	        owner.addPlayer(all);
	      } else if (all.hasPermission("prefix.administrator")) {
	        admin.addPlayer(all);
	      } else if (all.hasPermission("prefix.developer")) {
	        developer.addPlayer(all);
	      } else if (all.hasPermission("prefix.srmoderator")) {
	        srmoderator.addPlayer(all);
	      } else if (all.hasPermission("prefix.moderator")) {
	        moderator.addPlayer(all);
	      } else if (all.hasPermission("prefix.supporter")) {
	        supporter.addPlayer(all);
	      } else if (all.hasPermission("prefix.probesupporter")) {
	        jrsupporter.addPlayer(all);
	      } else if (all.hasPermission("prefix.srbuilder")) {
	        srbuilder.addPlayer(all);
	      } else if (all.hasPermission("prefix.builder")) {
	        builder.addPlayer(all);
	      } else if (all.hasPermission("prefix.probebuilder")) {
	        jrbuilder.addPlayer(all);
	      } else if (all.hasPermission("prefix.youtuber")) {
	        youtuber.addPlayer(all);
	      } else if (all.hasPermission("prefix.premiumplus")) {
	        premiumplus.addPlayer(all);
	      } else if (all.hasPermission("prefix.premium")) {
	        premium.addPlayer(all);
	      } else if (all.hasPermission("prefix.spieler")) {
	        spieler.addPlayer(all);
	      } else {
	        spieler.addPlayer(all);
	      } 
	      // This runs on every pass of the loop but always targets the same player p, who ends up
	      // viewing this one board.
	      p.setScoreboard(sb);
	    } 
	}
}
