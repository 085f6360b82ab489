// Stand-in server, not a Minecraft server: it loads one plug-in jar as a server does and plays its
// players, chat and commands from console lines (see README.md). Whatever a sender receives is
// printed as "[receiver kind] text".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {
	private final PrintStream out;
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final ConsoleCommandSender console = new Console();
	private PluginDescriptionFile description;
	private JavaPlugin plugin;

	public StandInServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	// usage: java -jar stubs-1.0-server.jar PLUGIN.jar, then one action a line on standard input
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		server.load(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while (server.handle(line == null ? "stop" : line));
	}

	// Reads plugin.yml from the jar (or folder), creates its main class and enables it with its data folder.
	public void load(File jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	// One console line; false once the server has stopped.
	public boolean handle(String line) {
		String[] words = line.split(" ", line.startsWith("tab ") ? -1 : 0);
		try {
			switch (words[0]) {
			case "join" -> players.put(words[1], new StandInPlayer(words[1]));
			case "op" -> players.get(words[1]).op = true;
			case "chat" -> chat(players.get(words[1]), line.split(" ", 3)[2]);
			case "cmd", "tab" -> {
				CommandSender sender = words[1].equals("console") ? console : players.get(words[1]);
				Command command = new Command() {};
				String[] args = Arrays.copyOfRange(words, 3, words.length);
				if (words[0].equals("tab")) {
					show(sender.getName(), "tab", String.valueOf(plugin.onTabComplete(sender, command, words[2], args)));
				} else if (description.getCommands().containsKey(words[2])) {
					plugin.onCommand(sender, command, words[2], args);
				} else {
					sender.sendMessage("Unknown command");
				}
			}
			case "stop" -> {
				plugin.onDisable();
				return false;
			}
			default -> out.println("Actions: join NAME, op NAME, chat NAME MESSAGE, cmd|tab NAME|console COMMAND ARGS, stop");
			}
		} catch (Exception e) {
			out.println("Error: " + e);
		}
		return true;
	}

	// The plug-in's handlers see the event first; then every online player gets the line as they left it.
	private void chat(StandInPlayer player, String message) throws Exception {
		// Handlers run here on the calling thread, nothing can cancel the event or narrow its
		// recipients, and every online player receives the line; a Bukkit server fires this event
		// off the main thread and honours cancellation and the recipient set.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
		for (StandInPlayer receiver : players.values()) {
			receiver.sendMessage("<" + player.getDisplayName() + "> " + event.getMessage());
		}
	}

	private void show(String receiver, String kind, String text) {
		out.println("[" + receiver + " " + kind + "] " + text);
	}

	private void show(String receiver, String kind, BaseComponent... components) {
		StringBuilder text = new StringBuilder();
		for (BaseComponent component : components) {
			text.append(component.toPlainText());
			if (component.getClickEvent() != null) {
				text.append(" (click: ").append(component.getClickEvent().getValue()).append(")");
			}
		}
		show(receiver, kind, text.toString());
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored here and handlers fire in registration order, whereas
		// Bukkit records the owning plugin and orders handlers by their priority.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	private class Console implements ConsoleCommandSender {
		@Override
		public String getName() {
			return "console";
		}

		@Override
		public void sendMessage(String message) {
			show(getName(), "chat", message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public Spigot spigot() {
			return new Spigot() {
				@Override
				public void sendMessage(BaseComponent component) {
					show(getName(), "chat", component);
				}
			};
		}
	}

	// Has no permission until op'd; its display name is its name.
	private class StandInPlayer implements Player {
		private final String name;
		private boolean op;

		StandInPlayer(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getDisplayName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			show(name, "chat", message);
		}

		@Override
		public boolean hasPermission(String permission) {
			// Any permission name gives the op flag here, whereas Bukkit looks each permission up,
			// so a player who is not op can still hold some.
			return op;
		}

		@Override
		public Location getLocation() {
			// A new empty location on each call, whereas a Bukkit player returns where it stands.
			return new Location();
		}

		@Override
		public void playSound(Location location, Sound sound, float volume, float pitch) {
			show(name, "sound", sound + " volume " + volume + " pitch " + pitch);
		}

		@Override
		public Player.Spigot spigot() {
			return new Player.Spigot() {
				@Override
				public void sendMessage(BaseComponent component) {
					show(name, "chat", component);
				}

				@Override
				public void sendMessage(ChatMessageType position, BaseComponent... components) {
					show(name, position == ChatMessageType.ACTION_BAR ? "action bar" : "chat", components);
				}
			};
		}
	}
}
