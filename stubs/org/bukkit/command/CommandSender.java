// Stand-in for Bukkit's CommandSender: prints and keeps what it is sent; only the console is op.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class CommandSender {

	final String name;
	public final List<String> got = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		got.add(message);
	}

	public boolean hasPermission(String permission) {
		return !(this instanceof Player);
	}
}
