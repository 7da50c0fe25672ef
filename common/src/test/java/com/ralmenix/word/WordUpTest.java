/*
 * Runs the plugin against the stub server. Before each test, the config file is deleted and a new
 * stub Server is installed as the Bukkit server; a new test instance per method also gives fresh
 * fields. Each test may register the stub Vault Permission, then enables the plugin and fires chat
 * events. It then checks whether each event was cancelled, which groups the stub recorded and
 * which messages players received.
 */
package com.ralmenix.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.junit.Before;
import org.junit.Test;

public class WordUpTest
{
	/**
	 * Relative path, so it resolves against the working directory.
	 */
	private final File file = new File("plugins/WordUp/config.yml");
	private final Server server = new Server();
	private final Permission permission = new Permission();
	private final List<String> messages = new ArrayList<String>();
	private final Player op = player("Alice");

	@Before
	public void start()
	{
		// A config left over from an earlier test would take the place of the defaults the first
		// test checks, and of the file the fourth test writes.
		file.delete();
		// The plugin and Util reach the server through Bukkit.getServer, so this must run before
		// enable.
		Bukkit.setServer(server);
		op.setOp(true);
	}

	private Player player(String name)
	{
		// The anonymous subclass collects each message into the shared list instead of printing
		// it, so tests can compare exact texts and counts.
		return new Player(name)
		{
			public void sendMessage(String message)
			{
				messages.add(message);
			}
		};
	}

	private void enable(boolean vault)
	{
		// Skipping this leaves ServicesManager.load returning null for Permission, which is the
		// case the no-Vault test covers.
		if (vault)
			server.getServicesManager().register(Permission.class, permission);
		new WordUp().onEnable();
	}

	private boolean hidden(Player player, String message)
	{
		PlayerChatEvent event = new PlayerChatEvent(player, message);
		server.getPluginManager().callEvent(event);
		// True means some registered handler cancelled the chat event, which these tests treat as
		// the message being hidden.
		return event.isCancelled();
	}

	private List<String> groups(Player player)
	{
		// Queries the stub directly, so a player the plugin never touched reports [default].
		return Arrays.asList(permission.getPlayerGroups(player));
	}

	@Test
	public void enableWritesDefaultConfigAndRegistersWordPermissions() throws Exception
	{
		enable(true);
		String text = new String(Files.readAllBytes(file.toPath()));
		// Each word's permission is expected as a header line indented two spaces after the hash
		// and space that the stub's save writes.
		assertTrue(text.contains("#   wordup.password\n"));
		assertTrue(text.contains("#   wordup.ab123dc456\n"));
		assertTrue(text.endsWith("words:\n  password: [member]\n  ab123dc456: [donator]\nmessage: You have been ranked up!\n"));
		Map<String, Boolean> children = new HashMap<String, Boolean>();
		children.put("wordup.password", true);
		children.put("wordup.ab123dc456", true);
		// The wildcard permission is expected to hold each configured word's permission as a child
		// set to true.
		assertEquals(children, server.getPluginManager().getPermission("wordup.*").getChildren());
	}

	@Test
	public void passwordRanksUpAPermittedPlayerOnce()
	{
		enable(true);
		assertTrue(hidden(op, "$password"));
		assertEquals(Arrays.asList("member"), groups(op));
		// ChatColor.GOLD's toString gives its colour code, so the expected text is that code
		// followed by the configured message.
		assertEquals(Arrays.asList(ChatColor.GOLD + "You have been ranked up!"), messages);
		assertTrue(hidden(op, "$password"));
		// The repeated word is still hidden, but no second message is sent.
		assertEquals(1, messages.size());

		Player player = player("Bob");
		assertTrue(hidden(player, "$password"));
		// A non-op fails hasPermission in the stub Player, so the word is hidden yet the groups
		// stay [default].
		assertEquals(Arrays.asList("default"), groups(player));
		player.setOp(true);
		assertTrue(hidden(player, "$password"));
		assertEquals(Arrays.asList("member"), groups(player));
	}

	@Test
	public void otherChatIsNotHidden()
	{
		enable(true);
		assertFalse(hidden(op, "password"));
		assertFalse(hidden(op, "$"));
		assertFalse(hidden(op, "$nothing"));
	}

	@Test
	public void configuredWordsGroupsAndMessageAreUsed() throws Exception
	{
		file.getParentFile().mkdirs();
		// The word is written as Secret but typed as $secret, so matching is expected to ignore
		// case.
		Files.write(file.toPath(), "words:\n  Secret: [vip, builder]\nmessage: Welcome\n".getBytes());
		enable(true);
		// Once the file supplies its own words, the default password no longer matches and the
		// chat passes through.
		assertFalse(hidden(op, "$password"));
		assertTrue(hidden(op, "$secret"));
		assertEquals(Arrays.asList("vip", "builder"), groups(op));
		assertEquals(Arrays.asList(ChatColor.GOLD + "Welcome"), messages);
	}

	@Test
	public void rankUpWithoutVaultChangesNoGroupsAndLogs()
	{
		List<String> logged = new ArrayList<String>();
		// The filter records every message logged on the stub server's logger; returning add's
		// true still lets each record through.
		server.getLogger().setFilter(record -> logged.add(record.getMessage()));
		enable(false);
		assertTrue(hidden(op, "$password"));
		// The Vault stub was never registered, but the test reads it directly, so the groups stay
		// at their [default] start.
		assertEquals(Arrays.asList("default"), groups(op));
		assertTrue(logged.contains("[WordUp] Cannot rank up, no permission plugin found!"));
	}
}
