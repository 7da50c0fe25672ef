/*
 * Starts the plugin: on enable it takes the Vault permission handle when one is available, loads
 * the word-to-group config, registers permission nodes and attaches the chat listener.
 */
package com.ralmenix.word;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class WordUp extends JavaPlugin {
	WordUpConfig config = new WordUpConfig();
	WordUpPlayerListener listener = new WordUpPlayerListener(this);
	Permission permission = null;

	public void onDisable() {
		Util.log("Disabled", this);
	}

	public void onEnable()
	{
		if (Util.setupPermissions())
		{
			permission = Util.getPermissions();
		}
	    
	    // Must run before registerPermissions, which builds its nodes from the words loaded here.
	    config.load();
	    config.registerPermissions(this);
	    
	    getServer().getPluginManager().registerEvent(Event.Type.PLAYER_CHAT, this.listener, Event.Priority.Normal, this);
		Util.log("Enabled", this);
	}

}
