// Stand-in for the server API (org.bukkit), which can't be had here; a real server provides the real one.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	Collection<? extends Player> getOnlinePlayers();
}
