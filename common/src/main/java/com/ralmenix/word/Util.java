/*
 * Logs through the plugin's server logger with a [WordUp] prefix, and keeps the Vault Permission
 * service in a static field, which setupPermissions sets to null when no provider is registered.
 */
package com.ralmenix.word;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Util
{
	private static Permission permissions = null;

	public static void log(String message, JavaPlugin plugin)
	{
		plugin.getServer().getLogger().info("[WordUp] " + message);
	}

	public static boolean setupPermissions()
	{
		permissions = Bukkit.getServer().getServicesManager().load(Permission.class);
		return permissions != null;
	}

	public static Permission getPermissions()
	{
		return permissions;
	}
}
