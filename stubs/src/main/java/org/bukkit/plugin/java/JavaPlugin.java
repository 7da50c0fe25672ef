// Stands in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	/**
	 * Needs Bukkit.setServer called first.
	 */
	public Server getServer() {
		return Bukkit.getServer();
	}

	public abstract void onEnable();

	public abstract void onDisable();
}
