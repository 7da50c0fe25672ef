/*
 * Reads a YAML file into the given configuration only when the file exists, and saves a
 * configuration back to a file, printing any IOException's stack trace instead of throwing it.
 */
package com.ralmenix.word;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigLoader
{
	protected void loadInternal(File file, YamlConfiguration config)
	{
		try
		{
			if (file.exists())
				config.load(file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	protected void saveInternal(File file, YamlConfiguration config)
	{
		try
		{
			config.save(file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
