// Stands in for the Bukkit API.
package org.bukkit.permissions;

import java.util.Map;

public class Permission {
	private final String name;
	private final Map<String, Boolean> children;

	/**
	 * defaultValue is dropped here, unlike Bukkit.
	 */
	public Permission(String name, PermissionDefault defaultValue, Map<String, Boolean> children) {
		this.name = name;
		this.children = children;
	}

	public String getName() {
		return name;
	}

	public Map<String, Boolean> getChildren() {
		return children;
	}
}
