/*
 * Turns chat messages of the form "$word" into rank changes by hiding the message and replacing
 * the sender's permission groups with the groups the config lists for that word. The listener
 * reads the config and the permission provider held by the plugin. It keeps a set of player/word
 * pairs so a word ranks a player up once.
 */
package com.ralmenix.word;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class WordUpPlayerListener implements Listener {

	WordUp wordup;
	Set<String> ranked = new HashSet<String>();
	
	WordUpPlayerListener(WordUp wordup) {
		this.wordup = wordup;
	}
	
	@EventHandler
	public void onPlayerChat(PlayerChatEvent event) {
		
		if (event.isCancelled()) return;
		
		String message = event.getMessage();
		Player player = event.getPlayer();
		
		// Messages of one character or less, including a lone "$", are ignored.
		if (message.length() <= 1) return;
		
		if (message.substring(0, 1).equalsIgnoreCase("$")) {
			// Removes every "$", not just the first, so "$vip" becomes "vip".
			message = message.replace("$", "");
			if (wordup.config.isWord(message)) {
				event.setCancelled(true);
				// Because of short-circuiting, isRanked only records a pair when the player holds
				// the permission and a provider exists.
				if (player.hasPermission("wordup." + message) && (wordup.permission == null || !isRanked(player, message))) {
					List<String> groups = wordup.config.getGroups(message);
					if (groups != null) {
						if (setGroups(player, groups)) {
							player.sendMessage(ChatColor.GOLD + wordup.config.getMessage());
						}
					}
				}
			}
		}
		
	}
	
	public boolean setGroups(Player player, List<String> groups) {
		
		if (wordup.permission == null) {
			Util.log("Cannot rank up, no permission plugin found!", wordup);
			return false;
		}
		
		// Every current group is removed before the configured ones are added.
		for (String g : wordup.permission.getPlayerGroups(player)) {
			wordup.permission.playerRemoveGroup(player, g);
		}
		for (String g : groups) {
			wordup.permission.playerAddGroup(player, g);
		}
		return true;
		
	}
	
	// Records the player/word pair on first use so each word ranks a player up only once
	public boolean isRanked(Player player, String word) {
		
		// Player "Steve" with word "VIP" gives the key "Steve.vip".
		String rankWord = player.getName() + "." + word.toLowerCase();
		
		if (ranked.contains(rankWord)) {
			return true;
		} else {
			ranked.add(rankWord);
			return false;
		}
		
	}
	
	
}
