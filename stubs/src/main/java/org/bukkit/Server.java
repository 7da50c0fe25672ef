// Stands in for the Minecraft server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Logger logger = Logger.getAnonymousLogger();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * Unlike Bukkit, where Server is an interface, this runs a console loop: op NAME grants op,
	 * NAME TEXT chats, stop disables the plugin.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		server.getServicesManager().register(Permission.class, new Permission());
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		Map<String, Player> players = new HashMap<String, Player>();
		Scanner console = new Scanner(System.in);
		String line;
		while (console.hasNextLine() && !(line = console.nextLine()).equals("stop")) {
			String[] words = line.split(" ", 2);
			if (words.length < 2) continue;
			if (words[0].equals("op")) {
				players.computeIfAbsent(words[1], Player::new).setOp(true);
				continue;
			}
			PlayerChatEvent event = new PlayerChatEvent(players.computeIfAbsent(words[0], Player::new), words[1]);
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) System.out.println("<" + words[0] + "> " + words[1]);
		}
		plugin.onDisable();
	}
}
