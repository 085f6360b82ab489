// Stand-in for the server API (org.bukkit), which can't be had here; a real server provides the real one.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
