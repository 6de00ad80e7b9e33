/*
 * Runs the affiliate plugin on the stub server to check its timed broadcast and its link, setlink
 * and setname commands. Each start builds a new server over the same temporary folder, so a config
 * saved by one server is loaded by the next.
 */
package com.selvolin.affiliate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Player alex = new Player("Alex");

	Bukkit start() throws Exception {
		Bukkit server = new Bukkit(folder.getRoot());
		server.players.add(alex);
		return server;
	}

	String last(CommandSender sender) {
		return sender.got.get(sender.got.size() - 1);
	}

	@Test
	public void broadcastsAfterTenSecondsThenEveryTenMinutes() throws Exception {
		Bukkit server = start();
		// The first run is due on tick 200, so after 199 ticks nothing has arrived.
		server.tick(199);
		assertTrue(alex.got.isEmpty());
		server.tick(1);
		assertEquals("(sound ENTITY_PLAYER_LEVELUP)", alex.got.get(7));
		assertTrue(last(alex).contains("My Server is hosted by"));
		server.tick(12000);
		// A broadcast sends alex nine messages, so after 12000 more ticks the next nine must
		// repeat them exactly.
		assertEquals(alex.got.subList(0, 9), alex.got.subList(9, alex.got.size()));
	}

	@Test
	public void linkShowsTheDefault() throws Exception {
		start().dispatch(alex, "link");
		assertTrue(last(alex).endsWith("https://northwind.example"));
	}

	@Test
	public void setlinkJoinsTheWordsAndKeepsThemOverARestart() throws Exception {
		Bukkit server = start();
		server.dispatch(alex, "setlink b");
		assertTrue(last(alex).endsWith("permssion to do that."));
		// Only the console passes the stub's permission check, and the two words join with no
		// space between them.
		server.dispatch(server.console, "setlink https://a.example/ ?ref=7");
		start().dispatch(alex, "link");
		assertTrue(last(alex).endsWith("https://a.example/?ref=7"));
	}

	@Test
	public void setnameNamesTheServerInTheNextBroadcast() throws Exception {
		Bukkit server = start();
		server.dispatch(alex, "setname Evil");
		assertTrue(last(alex).endsWith("permssion to do that."));
		server.dispatch(server.console, "setname Nova Craft");
		server.tick(200);
		assertTrue(last(alex).contains("Nova Craft  is hosted by"));
	}
}
