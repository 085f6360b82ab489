// Stand-in for the server API (org.bukkit), which can't be had here; a real server provides the real one.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
}
