/*
 * Bukkit plugin that, once enabled, broadcasts a hosting banner with a support link on a timer,
 * and plays a sound and an action bar message for each online player. The repeating task reads
 * "server-name" and "link" from the config on every run. The /setlink and /setname commands save
 * new values to that config, so the next broadcast uses them without a restart. The /link command
 * shows the stored link to the sender.
 */
package com.selvolin.affiliate;

import com.connorlinfoot.bountifulapi.BountifulAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		Bukkit.getLogger().info("This plugin requires BountifulAPI for action bar messages.");
		// A sync repeating task, so the broadcasts and per-player calls run on the server's main
		// thread.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				Bukkit.getServer().broadcastMessage(
						ChatColor.BLUE + "" + ChatColor.STRIKETHROUGH + "-------------------------------------------------");
				Bukkit.getServer().broadcastMessage("");
				Bukkit.getServer().broadcastMessage(
						ChatColor.DARK_AQUA + "This server is hosted by " + ChatColor.AQUA + "" + ChatColor.BOLD + "Northwind Cloud");
				Bukkit.getServer().broadcastMessage(
						ChatColor.WHITE + "Support " + getConfig().getString("server-name") + " by clicking the link bellow ");
				Bukkit.getServer().broadcastMessage(getConfig().getString("link"));
				Bukkit.getServer().broadcastMessage("");
				Bukkit.getServer().broadcastMessage(
						ChatColor.BLUE + "" + ChatColor.STRIKETHROUGH + "------------------------------------------------");
				// Each player hears the sound at their own location and gets the action bar text
				// built from the current "server-name".
				for (Player all : Bukkit.getServer().getOnlinePlayers()) {
					all.playSound(all.getPlayer().getLocation(),
					 Sound.ENTITY_PLAYER_LEVELUP, 1.0f, 6.0f);
					BountifulAPI.sendActionBar(all.getPlayer(), ChatColor.DARK_AQUA + getConfig().getString("server-name")
							+ " is hosted by "
							+ ChatColor.AQUA + "" + ChatColor.BOLD + "Northwind Cloud");
				}
			}
		}, 200L, 12000L); // 200 Tick (10 Seconds) Delay before run, 12000 Tick (10 minute) Repeating

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Command names are compared case-insensitively, and every branch returns true, so Bukkit
		// never prints the command's usage text.
		if (cmd.getName().equalsIgnoreCase("link")) {
			sender.sendMessage(ChatColor.DARK_AQUA + "Ref Link" + ChatColor.GOLD + ">> " + ChatColor.WHITE + getConfig().getString("link"));
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("setlink")) {
			if (!sender.hasPermission("vybrushosting.setlink")) {
				sender.sendMessage(ChatColor.DARK_AQUA + "Northwind Cloud " + ChatColor.GOLD + ">>" + ChatColor.WHITE
						+ " You do not have permssion to do that.");
				return true;
			}
			// With no arguments, only a hint is sent and the stored link stays unchanged.
			if (args.length == 0) {
				sender.sendMessage(
						ChatColor.RED + "Please get the link from https://northwind.example/clientarea/affiliates.php");
				return true;
			}

			// Arguments are joined with no separator, so "/setlink a b" stores "ab".
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < args.length; i++) {
				builder.append(args[i]);
			}
			String link = builder.toString();
			getConfig().set("link", link);
			saveConfig();
			sender.sendMessage(ChatColor.GREEN + "Your ref link is now: " + ChatColor.WHITE + link);
			return true;

		}
		if (cmd.getName().equalsIgnoreCase("setname")) {
			if (!sender.hasPermission("vybrushosting.setname")) {
				sender.sendMessage(ChatColor.DARK_AQUA + "Northwind Cloud " + ChatColor.GOLD + ">>" + ChatColor.WHITE
						+ " You do not have permssion to do that.");
				return true;
			}
			if (args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Set your custom server name.");
				return true;
			}
			// Each word gets a trailing space, so "My Server" is stored as "My Server ", which
			// puts two spaces before "is hosted by".
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < args.length; i++) {
				builder.append(args[i] + " ");
			}
			String server = builder.toString();
			getConfig().set("server-name", server);
			saveConfig();
			sender.sendMessage(ChatColor.GREEN + "Your server name is: " + ChatColor.WHITE + server);
			return true;
		}
		// Reached for any other command name, which also counts as handled.
		return true;
	}
	
}
