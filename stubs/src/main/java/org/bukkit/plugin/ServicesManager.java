// Stands in for the Bukkit API.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

	/**
	 * One provider per class, with no priorities, unlike Bukkit.
	 */
	public <T> void register(Class<T> service, T provider) {
		services.put(service, provider);
	}

	public <T> T load(Class<T> service) {
		return service.cast(services.get(service));
	}
}
