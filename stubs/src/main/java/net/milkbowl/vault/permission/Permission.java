// Stands in for Vault, with a permission plug-in behind it.
package net.milkbowl.vault.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

public class Permission {
	private final Map<String, List<String>> groups = new HashMap<String, List<String>>();

	private List<String> groups(Player player) {
		// Groups start as [default] per name here; real Vault asks the installed permission
		// plugin.
		return groups.computeIfAbsent(player.getName(), name -> new ArrayList<String>(Arrays.asList("default")));
	}

	public String[] getPlayerGroups(Player player) {
		return groups(player).toArray(new String[0]);
	}

	public boolean playerRemoveGroup(Player player, String group) {
		System.out.println(player.getName() + " left group " + group);
		return groups(player).remove(group);
	}

	public boolean playerAddGroup(Player player, String group) {
		System.out.println(player.getName() + " joined group " + group);
		return groups(player).add(group);
	}
}
