/*
 * Loads plugins/WordUp/config.yml into a map from lowercased word to the groups it grants, plus a
 * rank-up message, and writes defaults when the words section is missing or empty. load must run
 * before registerPermissions and the lookups, since they read the map it fills. It then rewrites
 * the header, with one wordup.<word> node per word, and saves.
 */
package com.ralmenix.word;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 
 * Manage Configuration file
 * 
 */
public class WordUpConfig extends ConfigLoader
{
	private final File file = new File("plugins/WordUp/config.yml");
	private YamlConfiguration config = new YamlConfiguration();
	private Map<String, List<String>> wordRank = new HashMap<String, List<String>>();
	private String message = "You have been ranked up!";
	
	public void load() 
	{
		loadInternal(this.file, this.config);
		
		// Each check guards the next, since calling getKeys on a null section would throw;
		// setDefaults creates the section, so the lookup below is non-null.
		if (config.getConfigurationSection("words") == null
				|| config.getConfigurationSection("words").getKeys(false) == null
				|| config.getConfigurationSection("words").getKeys(false).size() == 0)
			setDefaults();
		
		ConfigurationSection words = config.getConfigurationSection("words");
    	Set<String> keys = words.getKeys(false);
    	for (String key : keys)
    		wordRank.put(key.toLowerCase(), words.getStringList(key));
    	
    	// Keeps the current message when the key is absent.
    	message = config.getString("message", message);
    	
		configHeader();
		save();
	}
	
	public void save()
	{
		saveInternal(this.file, this.config);
	}
	
	private void configHeader()
	{
		StringBuilder header = new StringBuilder();
		header.append("** WordUp for Vault **\n");
		header.append("This header will list all permission nodes you need for quick reference\n");
		header.append("You can change the message people see when they are ranked up in the 'message' section\n\n");
		header.append("Permissions: \n");
		
		for (String key : wordRank.keySet())
			header.append("  wordup." + key + "\n");
			
		this.config.options().header(header.toString());
	}
	
	private void setDefaults()
	{
		ConfigurationSection words = config.createSection("words");
		
		String word = "password";
		List<String> groups = new ArrayList<String>();
		groups.add("member");
		words.set(word, groups);
		
		word = "ab123dc456";
		groups = new ArrayList<String>();
		groups.add("donator");
		words.set(word, groups);
		
		config.set("message", message);
		
		save();
	}
	
	public void registerPermissions(JavaPlugin plugin)
	{
		// wordup.* is registered only once; if it already exists, its children are left unchanged.
		if (plugin.getServer().getPluginManager().getPermission("wordup.*") == null)
		{
			Map<String, Boolean> children = new HashMap<String, Boolean>();
			
			for (String key : wordRank.keySet())
				children.put("wordup." + key, true);
			
			// Operators get it by default, and each word's node is a child.
			Permission perm = new Permission("wordup.*", PermissionDefault.OP, children);
			
			plugin.getServer().getPluginManager().addPermission(perm);
		}
	}
	
	public boolean isWord(String word)
	{
		for (String key : wordRank.keySet())
			if (key.equalsIgnoreCase(word))
				return true;
		
		return false;
	}

	/**
	 * Returns null when no key matches, which the listener treats as nothing to grant.
	 */
	public List<String> getGroups(String word) 
	{
		for (String key : wordRank.keySet())
			if (key.equalsIgnoreCase(word))
				return wordRank.get(key);
		
		return null;
	}

	public String getMessage() 
	{
		return message;
	}
}
