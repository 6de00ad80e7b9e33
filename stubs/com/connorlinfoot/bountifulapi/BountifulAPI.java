// Stand-in for the BountifulAPI plugin: shows the action bar as a message.
package com.connorlinfoot.bountifulapi;

import org.bukkit.entity.Player;

public class BountifulAPI {

	public static void sendActionBar(Player player, String message) {
		player.sendMessage("(action bar) " + message);
	}
}
