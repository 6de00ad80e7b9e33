// Stand-in for the Bukkit server and scheduler: loads the plugin as plugin.yml says.
package org.bukkit;

import dev.dejvokep.boostedyaml.YamlDocument;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	static Bukkit server;
	public final List<Player> players = new ArrayList<>();
	public final CommandSender console = new CommandSender("console");
	JavaPlugin plugin;
	Runnable task;
	long now, next, period;

	public Bukkit(File folder) throws Exception {
		server = this;
		YamlDocument yml = YamlDocument.create(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		plugin.config = YamlDocument.create(new File(folder, yml.getString("name") + "/config.yml"),
				Bukkit.class.getResourceAsStream("/config.yml"));
		plugin.onEnable();
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public static Bukkit getServer() {
		return server;
	}

	/**
	 * Returns the server itself, where Bukkit returns a separate scheduler.
	 */
	public Bukkit getScheduler() {
		return this;
	}

	/**
	 * Keeps only one task and returns nothing, where Bukkit's scheduler keeps every task and
	 * returns its id.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		this.task = task;
		next = now + delay;
		this.period = period;
	}

	/**
	 * Unlike a real server, time passes only through calls to tick.
	 */
	public void tick(long ticks) {
		while (ticks-- > 0) {
			if (++now == next) {
				next += period;
				task.run();
			}
		}
	}

	public void broadcastMessage(String message) {
		console.sendMessage(message);
		players.forEach(player -> player.sendMessage(message));
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// Arguments join as players; typed lines run as console commands.
	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(new File("plugins"));
		for (String name : args) {
			server.players.add(new Player(name));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while (true) {
			while (in.ready()) {
				server.dispatch(server.console, in.readLine());
			}
			server.tick(1);
			Thread.sleep(50);
		}
	}
}
