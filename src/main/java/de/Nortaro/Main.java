/*
 * Plugin entry point that keeps name prefixes in line with rank permissions. On enable it writes a
 * default prefix.yml if none exists and registers itself and ChatPrefix as listeners. It then
 * builds one scoreboard with fourteen teams, each prefixed from the config. On each join the
 * player is put into one team by a permission ladder, gets a coloured display name, and every
 * online player is given the shared scoreboard.
 */
package de.Nortaro;

import de.Nortaro.config.Prefix;
import de.Nortaro.config.PrefixManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin implements Listener {

    PrefixManager manager;
    Scoreboard sb;

    @Override
    public void onEnable() {
        // This manager's config was read before create runs; create fills that same in-memory
        // config, so the getPrefix calls below see the defaults even on a first start.
        manager = new PrefixManager();
        // Defaults are written only when the file is missing, so an edited prefix.yml is kept
        // across restarts.
        if(!manager.exist()){
            manager.create();
        }
        Bukkit.getConsoleSender().sendMessage(Data.Prefix + Data.Load);
        Bukkit.getPluginManager().registerEvents(this, this);
        Bukkit.getPluginManager().registerEvents(new ChatPrefix(), this);

        // Team prefixes are read once here, so config changes reach name tags only after the
        // plugin is enabled again, unlike chat.
        sb = Bukkit.getScoreboardManager().getNewScoreboard();
        // The zero-padded numbers give the team names a fixed lexical order that follows rank
        // order, from 00000 for owner down to 00013 for player.
        sb.registerNewTeam("00000O"); //Owner
        sb.registerNewTeam("00001A"); //Admin
        sb.registerNewTeam("00002D"); //Developer
        sb.registerNewTeam("00003SM"); //SrModerator
        sb.registerNewTeam("00004M"); //Moderator
        sb.registerNewTeam("00005S"); //Supporter
        sb.registerNewTeam("00006JS"); //JrSupporter
        sb.registerNewTeam("00007SB"); //SrBuilder
        sb.registerNewTeam("00008B"); //Builder
        sb.registerNewTeam("00009JB"); //JrBuilder
        sb.registerNewTeam("00010YT"); //YouTuber
        sb.registerNewTeam("00011PP"); //PremiumPlus
        sb.registerNewTeam("00012P"); //Premium
        sb.registerNewTeam("00013S"); //Spieler

        sb.getTeam("00000O").setPrefix(manager.getPrefix(Prefix.OWNER));
        sb.getTeam("00001A").setPrefix(manager.getPrefix(Prefix.ADMIN));
        sb.getTeam("00002D").setPrefix(manager.getPrefix(Prefix.DEV));
        sb.getTeam("00003SM").setPrefix(manager.getPrefix(Prefix.SRMOD));
        sb.getTeam("00004M").setPrefix(manager.getPrefix(Prefix.MOD));
        sb.getTeam("00005S").setPrefix(manager.getPrefix(Prefix.SUPP));
        sb.getTeam("00006JS").setPrefix(manager.getPrefix(Prefix.JRSUPP));
        sb.getTeam("00007SB").setPrefix(manager.getPrefix(Prefix.SRBUILDER));
        sb.getTeam("00008B").setPrefix(manager.getPrefix(Prefix.BUILDER));
        sb.getTeam("00009JB").setPrefix(manager.getPrefix(Prefix.JRBUILDER));
        sb.getTeam("00010YT").setPrefix(manager.getPrefix(Prefix.YOUTUBER));
        sb.getTeam("00011PP").setPrefix(manager.getPrefix(Prefix.PREMIUMPLUS));
        sb.getTeam("00012P").setPrefix(manager.getPrefix(Prefix.PREMIUM));
        sb.getTeam("00013S").setPrefix(manager.getPrefix(Prefix.SPIELER));

    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(Data.Prefix + Data.End);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        // The team is only set at join, so a permission change takes effect on the next join.
        setPrefix(e.getPlayer());
    }

    /**
     * Same permission order as ChatPrefix.onChat; each team name here must match one registered in
     * onEnable, or getTeam returns no team.
     */
    private void setPrefix(Player p) {
        String team = "";
        if (p.hasPermission("prefix.owner") || p.isOp()) {
            team = "00000O";
        } else if (p.hasPermission("prefix.admin")) {
            team = "00001A";
        } else if (p.hasPermission("prefix.developer")) {
            team = "00002D";
        } else if (p.hasPermission("prefix.srmoderator")) {
            team = "00003SM";
        } else if (p.hasPermission("prefix.moderator")) {
            team = "00004M";
        } else if (p.hasPermission("prefix.supporter")) {
            team = "00005S";
        } else if (p.hasPermission("prefix.probesupporter")) {
            team = "00006JS";
        } else if (p.hasPermission("prefix.srbuilder")) {
            team = "00007SB";
        } else if (p.hasPermission("prefix.builder")) {
            team = "00008B";
        } else if (p.hasPermission("prefix.probebuilder")) {
            team = "00009JB";
        } else if (p.hasPermission("prefix.youtuber")) {
            team = "00010YT";
        } else if (p.hasPermission("prefix.premiumplus")) {
            team = "00011PP";
        } else if (p.hasPermission("prefix.premium")) {
            team = "00012P";
        } else {
            team = "00013S";
        }
        // Adding a player to a team takes them out of any team they were in on this scoreboard.
        sb.getTeam(team).addPlayer(p);
        // The display name reuses the team prefix, e.g. "§4Owner §8● §4Steve" with the default
        // owner entry.
        p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
        // Every online player, the new one included, is given the same board, so all clients see
        // the updated team membership.
        for (Player all : Bukkit.getOnlinePlayers()){
            all.setScoreboard(sb);
        }
    }

}
