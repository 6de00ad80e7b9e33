// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import dev.dejvokep.boostedyaml.YamlDocument;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {

	public YamlDocument config;

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public YamlDocument getConfig() {
		return config;
	}

	/**
	 * Bukkit's saveConfig logs IO errors, but this stub rethrows them.
	 */
	public void saveConfig() {
		try {
			config.save();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
