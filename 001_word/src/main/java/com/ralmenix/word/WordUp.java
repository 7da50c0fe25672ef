/*
 * Plugin entry point that, on enable, looks up a permission provider, loads the word config,
 * registers its permissions and hooks the chat listener into the server.
 */
package com.ralmenix.word;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.java.JavaPlugin;

public class WordUp extends JavaPlugin {

	WordUpConfig config = new WordUpConfig();
	WordUpPlayerListener listener = new WordUpPlayerListener(this);
		
	/**
	 * Stays null when no provider is found, and the listener then refuses group changes.
	 */
	Permission permission = null;
	
	public void onDisable() {
		Util.log("Disabled", this);
	}
	
	public void onEnable() {	
		
        if (Util.setupPermissions()) {
            permission = Util.getPermissions();
        }
		
		config.load();
		config.registerPermissions(this);
		getServer().getPluginManager().registerEvents(listener, this);
		Util.log("Enabled", this);
		
	}
		
}
