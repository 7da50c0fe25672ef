/*
 * Watches chat for "$word" messages and cancels them when the word is configured. If the player
 * holds the word's node and has not yet used it, their Vault groups are replaced with the word's
 * groups and they get a confirmation.
 */
package com.ralmenix.word;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerListener;

/**
 * 
 * Listener
 * 
 */
public class WordUpPlayerListener extends PlayerListener
{
	WordUp wordup;
	/**
	 * Entries have the form "playerName.lowercasedWord" and live only in memory for the listener's
	 * lifetime.
	 */
	Set<String> ranked = new HashSet<String>();
	
	WordUpPlayerListener(WordUp wordup)
	{
		this.wordup = wordup;
	}
	
	public void onPlayerChat(PlayerChatEvent event)
	{
		if (event.isCancelled()) return;
		
		String message = event.getMessage();
		Player player = event.getPlayer();
		
		if (message.length() <= 1) return;
		
		// ranking up will require the use of $password
		if (message.substring(0, 1).equalsIgnoreCase("$"))
		{
			// Every $ is removed, not just the leading one, so "$pa$ss" becomes "pass".
			message = message.replace("$", "");
			
			if (wordup.config.isWord(message))
			{
				// The event is cancelled before the permission checks, so a matched word is never
				// broadcast even when the rank-up is refused.
				event.setCancelled(true);
				
				//check permissions
				if (!player.hasPermission("wordup." + message))
					return;
				
				if (wordup.permission != null && isRanked(player, message))
					return;
				
				List<String> groups = wordup.config.getGroups(message);
				
				if (groups == null)
					return;
				
				if (setGroups(player, groups))
					player.sendMessage(ChatColor.GOLD + wordup.config.getMessage());
			}
		}
		
	}
	
	public boolean setGroups(Player player, List<String> groups)
	{
		// vault
		if (wordup.permission == null)
		{
			Util.log("Cannot rank up, no permission plugin found!", wordup);
			return false;
		}
		
		// All current groups are removed first, so the player ends up with exactly the configured
		// list.
		for (String g : wordup.permission.getPlayerGroups(player))
			wordup.permission.playerRemoveGroup(player, g);
		
		for (String g : groups)
			wordup.permission.playerAddGroup(player, g);
		
		return true;
	}
	
	public boolean isRanked(Player player, String word)
	{
		String rankWord = player.getName() + "." + word.toLowerCase();
		
		// The first call for a pair records it and returns false; later calls for the same pair
		// return true.
		if (ranked.contains(rankWord))
			return true;
		else
			ranked.add(rankWord);
				
		return false;
	}
}
