/*
 * Adds chat mentions to a Bukkit server. Each chat message is scanned for the names of online
 * players, with or without a leading @ depending on config, and for @everyone. The matching text
 * is recoloured, and each mentioned player hears a configured sound and sees an action-bar notice.
 * A per-sender cooldown, kept in a shared map keyed by player name, blocks further mentions until
 * the configured number of seconds has passed, and a cap limits how many players one message may
 * ping. The chat handler reads the config on every event, and the playermention command shows,
 * reloads or changes that config, saving it after each change.
 */
package me.WelreNix.PlayerMention;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * saveDefaultConfig writes the bundled config only when no config file exists yet, so the
	 * getConfig lookups in the handlers find their keys. The plugin then registers itself as its
	 * own listener, so onPlayerChat receives chat events.
	 */
	public void onEnable() {
		//Loading Screen
		Bukkit.getServer().getConsoleSender().sendMessage("[" + ChatColor.AQUA + "PlayerMention" + ChatColor.WHITE + "] " + ChatColor.GREEN + "Starting.");
		saveDefaultConfig();
		//EVENTS
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		//Loaded
		Bukkit.getServer().getConsoleSender().sendMessage("[" + ChatColor.AQUA + "PlayerMention" + ChatColor.WHITE + "] " + ChatColor.GREEN + "Loaded.");
	}
	
	public void onDisable() {
		// Writes the in-memory config to disk, including any values set through the settings
		// command.
		saveConfig();
		//Shutdown
		Bukkit.getServer().getConsoleSender().sendMessage("[" + ChatColor.AQUA + "PlayerMention" + ChatColor.WHITE + "] " + ChatColor.RED + "Shutting Down.");
	}
	
	/**
	 * A player who is absent from this map has no cooldown. A ConcurrentHashMap is used because
	 * AsyncPlayerChatEvent can fire on threads other than the main server thread.
	 */
	public ConcurrentHashMap<String, Long> cooldowns = new ConcurrentHashMap<>(); //Key is player name, Long is time in millis of the last mention
	
	
	
	//Checking chat message
	public boolean containsMention(String symbol, AsyncPlayerChatEvent event, Player p) {
		
		// Players cannot mention themselves; the check is an exact name comparison.
		if (event.getPlayer().getName().equals(p.getName())) { return false; }
		
		// The symbol is "@" when require@ is on. Otherwise it is empty, and the else branch
		// matches bare names.
		if (symbol.equals("@")) {
			// Three forms count as a mention: the whole message is the tag, the tag is followed by
			// a space, or the tag is preceded by a space and not part of a longer name.
			if (event.getMessage().equals("@" + p.getName()) || event.getMessage().contains("@" + p.getName() + " ") || event.getMessage().matches(".* @" + p.getName() + "\\b.*")) {
				// For the name Steve, "hi @Steve!" matches the third pattern, but "hi @Stevenson"
				// matches none of them, because \b needs a non-word character or the end of the
				// message right after the name. All matching is case-sensitive.
				return true;
			} else if (event.getMessage().equals("@ " + p.getName()) || event.getMessage().contains("@ " + p.getName() + " ") || event.getMessage().matches(".* @ " + p.getName() + "\\b.*")) {
				//there is an @ space CHATNAME case
				String cm = event.getMessage().replaceAll("@ " + p.getName(), "@" + p.getName());
				// "@ Steve" is rewritten as "@Steve" in the event itself, so the later replaceAll
				// in onPlayerChat, which searches for "@" plus the name, finds the tag and formats
				// it.
				event.setMessage(cm);
				
				return true;
			} 
		} else {
			// The bare name counts under the same three forms. For example, "Steve" matches the
			// message "Steve" but not "Stevens".
			if (event.getMessage().equals(p.getName()) || event.getMessage().contains(p.getName() + ' ') || event.getMessage().matches(".* " + p.getName() + "\\b.*")) {
				return true;
			}
		}
		
		return false;
	}
	
	
	//On Chat Event
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		//Make sure the plugin is enabled
		if (!getConfig().getBoolean("enabled")) { return; }

		//Defining Stuff
		//Getting Symbol:
		String symbol = "";
		// When require@ is false the symbol stays empty, so both the matching and the replaceAll
		// below work on bare names.
		if (getConfig().getBoolean("require@")) {
			symbol = "@";
		}
		
		// mentionedPlayers collects display names for the sender's summary, mentions is compared
		// against maxMentions, and mentioned decides whether a cooldown starts.
		List<String> mentionedPlayers = new ArrayList<>();
		boolean mentioned = false;
		int mentions = 0;
		
		
		//First checking if it's an @everyone thing:
		if (getConfig().getBoolean("allow@everyone") && (event.getMessage().equals("@everyone") || event.getMessage().contains("@everyone ") || event.getMessage().contains(" @everyone"))) {
			//cooldown check
			if (cooldowns.containsKey(event.getPlayer().getName())) { //see if player is already in cooldowns HM
				// Both timestamps are truncated to whole seconds before subtracting. For example,
				// a last mention at 10,500 ms with cooldown 5, checked at 12,900 ms, gives 10 + 5
				// - 12 = 3 seconds left; at 15,000 ms it gives 0 and the mention goes ahead.
				int timeleft = (int)(cooldowns.get(event.getPlayer().getName())/1000 + getConfig().getInt("cooldown") - System.currentTimeMillis() / 1000); //calculating time left
				
				if (timeleft > 0) {
					//Player is in a cooldown, send a message in actionbar
					event.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.RED + "You are on mention cooldown! " + ChatColor.GRAY + "(" + (timeleft) + " Seconds)"));
					// The event is not cancelled, so the message is still sent, but nobody is
					// pinged.
					return;
				}
			}
			//so no cooldown, start a new one
			cooldowns.put(event.getPlayer().getName(), System.currentTimeMillis());
				
			
			//Changing Mention
			String cm = event.getMessage().replaceAll("@everyone", ChatColor.translateAlternateColorCodes('&', getConfig().getString("mentionFormat") + "@everyone&r"));
			// Every "@everyone" occurrence is wrapped in the translated mentionFormat and followed
			// by a reset code, so the rest of the line keeps its normal colour.
			event.setMessage(cm);
			
			
			// Every online player except the sender is pinged. The cooldown was recorded above, so
			// it starts even when nobody else is online.
			for (Player p : Bukkit.getOnlinePlayers()) {
				
				if (!event.getPlayer().getName().equals(p.getName())) {
					//Playing Config Defined Sound
					Sound pingsound = Sound.ENTITY_ARROW_HIT_PLAYER;
					try {
						// Sound.valueOf throws on an unknown or missing name. In that case the
						// fallback sound is kept and an error is printed, once for each recipient
						// of each message.
						pingsound = Sound.valueOf(getConfig().getString("sound"));
					} catch (Exception e) {
						Bukkit.getServer().getConsoleSender().sendMessage("[" + ChatColor.AQUA + "PlayerMention" + ChatColor.WHITE + "] " + ChatColor.RED + "ERR: INVALID SOUND IN CONFIG");
					}
					// The sound plays at the recipient's own location, at volume 2 and normal
					// pitch.
					p.playSound(p.getLocation(), pingsound, 2.0f, 1.0f);
					
					//Text Component
					p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GOLD + event.getPlayer().getDisplayName() + ChatColor.GREEN + " mentioned you!"));
				}
				
			}
			
			
			event.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GREEN + "You mentioned" + ChatColor.GOLD + " Everyone" + ChatColor.GREEN + "!"));
			
		} else {
			//Now we go through the other players to see if they were mentioned
			for (Player p : Bukkit.getOnlinePlayers()) { //for every player that is online; the sender is skipped by containsMention
				
				//check if mentioned
				if (containsMention(symbol, event, p)) {
					
					//cooldown check
					if (cooldowns.containsKey(event.getPlayer().getName())) { //see if player is already in cooldowns HM
						// This check runs for each matched player, but the timestamp only changes
						// after the loop, so the result is the same for every match in one
						// message. A sender who is still on cooldown pings nobody.
						int timeleft = (int)(cooldowns.get(event.getPlayer().getName())/1000 + getConfig().getInt("cooldown") - System.currentTimeMillis() / 1000); //calculating time left
						
						if (timeleft > 0) {
							//Player is in a cooldown, send a message in actionbar
							event.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.RED + "You are on mention cooldown! " + ChatColor.GRAY + "(" + (timeleft) + " Seconds)"));
							return;
						}
					}
					mentioned = true;
					// The count rises before the cap is checked. With maxMentions 2, the third
					// match makes mentions 3 and the loop stops, so that player and any later ones
					// are neither formatted nor pinged. A cap of 0 or less means no limit.
					// mentioned is already true at that point, so a cooldown still starts.
					mentions = mentions + 1;
					
					
					//checking max mentions
					if (getConfig().getInt("maxMentions") < mentions && getConfig().getInt("maxMentions") > 0) { break; }
					
					
					//adding player to the mention list for messages
					mentionedPlayers.add(p.getDisplayName());
					
					//Changing Mention
					String cm = event.getMessage().replaceAll(symbol + p.getName() + "\\b", ChatColor.translateAlternateColorCodes('&', getConfig().getString("mentionFormat") + symbol +p.getName() + "&r"));
					// Because the pattern ends in \b, the tag inside "@Stevenson" is not
					// recoloured when Steve is mentioned. Every occurrence of this player's tag is
					// replaced.
					event.setMessage(cm);
					
					
					
					//Playing Config Defined Sound
					Sound pingsound = Sound.ENTITY_ARROW_HIT_PLAYER; //default sound incase it fails
					try {
						// Uses the same fallback as the @everyone branch.
						pingsound = Sound.valueOf(getConfig().getString("sound"));
					} catch (Exception e) {
						Bukkit.getServer().getConsoleSender().sendMessage("[" + ChatColor.AQUA + "PlayerMention" + ChatColor.WHITE + "] " + ChatColor.RED + "ERR: INVALID SOUND IN CONFIG");
					}
					p.playSound(p.getLocation(), pingsound, 2.0f, 1.0f);
					
					//Text Component
					p.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GOLD + event.getPlayer().getDisplayName() + ChatColor.GREEN + " mentioned you!"));
				}
				
			}
			
			// The cooldown starts only when at least one player matched, and only after the loop,
			// so it cannot block the later matches in the same message.
			if (mentioned) {
				//means this player has mentioned someone, 
				//start a cooldown:
				cooldowns.put(event.getPlayer().getName(), System.currentTimeMillis());
				// Display names are joined as gold text with green commas between them, as in "You
				// mentioned A, B!".
				event.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatColor.GREEN + "You mentioned " + ChatColor.GOLD + Stream.of(mentionedPlayers.toArray()).map(String::valueOf).collect(Collectors.joining(ChatColor.GREEN + ", " + ChatColor.GOLD)) + ChatColor.GREEN + "!"));
			}
		}
	}
	
	
	
	
	/**
	 * Handles /playermention. Every path returns true, so the server never prints the command's
	 * usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Without playermention.use, no arguments are examined.
		if (sender.hasPermission("playermention.use")) { 
		
			if (args.length > 0) {
				
			
				
				// The subcommand is matched exactly, so "Settings" falls to the default case. The
				// setting name in args[1] is lowercased first, so it matches in any case.
				switch(args[0]) {
				case "settings":
					// A setting needs both a name and a value, as in "/playermention settings
					// cooldown 10". Any extra arguments are ignored.
					if (args.length > 2) {
				
						switch(args[1].toLowerCase()) {
						case "enabled":
							Boolean enabledStatus;
							try {
								enabledStatus = Boolean.parseBoolean(args[2]);
							} catch (Exception e) {
								enabledStatus = true;
							}
							
							// The old value is read before the set below, so the reply shows both
							// values. Boolean.parseBoolean gives false for anything other than
							// "true" in any case.
							sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.WHITE + "Successfully changed " + ChatColor.YELLOW + args[1].toLowerCase() + ChatColor.WHITE + " from '" + ChatColor.GOLD + getConfig().getBoolean("enabled") + ChatColor.WHITE + "' to '" + ChatColor.GOLD + enabledStatus + ChatColor.WHITE + "'!");
							getConfig().set("enabled", enabledStatus);
							saveConfig();
							
							return true;
						case "require@":
							Boolean requireStatus;
							try {
								requireStatus = Boolean.parseBoolean(args[2]);
							} catch (Exception e) {
								requireStatus = true;
							}
							
							sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.WHITE + "Successfully changed " + ChatColor.YELLOW + args[1].toLowerCase() + ChatColor.WHITE + " from '" + ChatColor.GOLD + getConfig().getBoolean("require@") + ChatColor.WHITE + "' to '" + ChatColor.GOLD + requireStatus + ChatColor.WHITE + "'!");
							getConfig().set("require@", requireStatus);
							saveConfig();

							return true;
						case "allow@everyone":
							Boolean allowStatus;
							try {
								allowStatus = Boolean.parseBoolean(args[2]);
							} catch (Exception e) {
								allowStatus = true;
							}
							
							sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.WHITE + "Successfully changed " + ChatColor.YELLOW + args[1].toLowerCase() + ChatColor.WHITE + " from '" + ChatColor.GOLD + getConfig().getBoolean("allow@everyone") + ChatColor.WHITE + "' to '" + ChatColor.GOLD + allowStatus + ChatColor.WHITE + "'!");
							getConfig().set("allow@everyone", allowStatus);
							saveConfig();

							return true;
						case "cooldown":
							int cooldownNum;
							try {
								// A non-numeric value stores 5 seconds instead of rejecting the
								// command.
								cooldownNum = Integer.parseInt(args[2]);
							} catch (Exception e) {
								cooldownNum = 5;
							}
							
							sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.WHITE + "Successfully changed " + ChatColor.YELLOW + args[1].toLowerCase() + ChatColor.WHITE + " from '" + ChatColor.GOLD + getConfig().getInt("cooldown") + ChatColor.WHITE + "' to '" + ChatColor.GOLD + cooldownNum + ChatColor.WHITE + "'!");
							getConfig().set("cooldown", cooldownNum);
							saveConfig();

							return true;
						// The lowercased argument maxmentions maps to the camel-case config key
						// maxMentions.
						case "maxmentions":
							int maxMentionsNum;
							try {
								// A non-numeric value also stores 5. A value of 0 or less turns
								// off the cap in onPlayerChat.
								maxMentionsNum = Integer.parseInt(args[2]);
							} catch (Exception e) {
								maxMentionsNum = 5;
							}
							
							sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.WHITE + "Successfully changed " + ChatColor.YELLOW + args[1].toLowerCase() + ChatColor.WHITE + " from '" + ChatColor.GOLD + getConfig().getInt("maxMentions") + ChatColor.WHITE + "' to '" + ChatColor.GOLD + maxMentionsNum + ChatColor.WHITE + "'!");
							getConfig().set("maxMentions", maxMentionsNum);
							saveConfig();

							return true;
						case "mentionformat":
							sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.WHITE + "Successfully changed " + ChatColor.YELLOW + args[1].toLowerCase() + ChatColor.WHITE + " from '" + ChatColor.GOLD + getConfig().getString("mentionFormat") + ChatColor.WHITE + "' to '" + ChatColor.GOLD + args[2].toString() + ChatColor.WHITE + "'!");
							// The format is stored raw with its & codes, which are translated into
							// colours only when a mention is formatted.
							getConfig().set("mentionFormat", args[2].toString());
							saveConfig();
							
							return true;
							
						case "sound":
							Sound pingSound;
							try {
								// Sound.valueOf needs the exact constant name. An unknown name
								// stores ENTITY_ARROW_HIT_PLAYER instead, and the reply shows the
								// value that was actually stored.
								pingSound = Sound.valueOf(args[2]);
							} catch (Exception e) {
								pingSound = Sound.ENTITY_ARROW_HIT_PLAYER;
							}
							
							sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.WHITE + "Successfully changed " + ChatColor.YELLOW + args[1].toLowerCase() + ChatColor.WHITE + " from '" + ChatColor.GOLD + getConfig().getString("sound") + ChatColor.WHITE + "' to '" + ChatColor.GOLD + pingSound + ChatColor.WHITE + "'!");
							getConfig().set("sound", pingSound.toString());
							saveConfig();

							return true;
						default:
							sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.RED + "Invalid Args\n" + ChatColor.GRAY + "/playermention [type] [setting] <arguments>");
							break;
						}
					} else {
						sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.RED + "Invalid Args\n" + ChatColor.GRAY + "/playermention [type] [setting] <arguments>");
					}
					// An unknown setting name, or a missing value, reaches this break and ends at
					// the final return.
					break;
				// Lists every key. The mention format is also shown applied to a sample name, as a
				// preview.
				case "check":
					//Print Current CONFIG
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.GOLD + ChatColor.BOLD + "\nCONFIG:\n" + ChatColor.RESET + ChatColor.YELLOW + "- Enabled: " + ChatColor.WHITE + getConfig().getBoolean("enabled") + "\n" + ChatColor.YELLOW + "- Cooldown: " + ChatColor.WHITE + getConfig().getInt("cooldown") + "\n" +
							ChatColor.YELLOW + "- Max Mentions: " + ChatColor.WHITE + getConfig().getInt("maxMentions") + "\n" +
							ChatColor.YELLOW + "- Mention Format: " + ChatColor.WHITE + getConfig().getString("mentionFormat") + ChatColor.GRAY + " (" + ChatColor.translateAlternateColorCodes('&', getConfig().getString("mentionFormat") + "PLAYER-NAME") + ChatColor.RESET + ChatColor.GRAY + ")" + "\n" +
							ChatColor.YELLOW + "- Allow @everyone: " + ChatColor.WHITE + getConfig().getBoolean("allow@everyone") + "\n" +
							ChatColor.YELLOW + "- Require @: " + ChatColor.WHITE + getConfig().getBoolean("require@") + "\n" + ChatColor.YELLOW + "- Sound: " + ChatColor.WHITE + getConfig().getString("sound")
							);
					return true;
				case "reload":
					// Rereads the config from disk and discards unsaved in-memory changes. The
					// chat handler reads the config on every message, so new values take effect
					// with the next one.
					reloadConfig();
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.WHITE + "Successfully reloaded the config!");
					return true;
				case "about":
					// Builds two lines that open web pages when clicked in chat.
					TextComponent link1 = new TextComponent(ChatColor.YELLOW + "Spigot Page");
					TextComponent link2 = new TextComponent(ChatColor.YELLOW + "Support Server");
					link1.setClickEvent( new ClickEvent( ClickEvent.Action.OPEN_URL, "https://plugins.example/resources/mention-plugin/" ) );
					link2.setClickEvent( new ClickEvent( ClickEvent.Action.OPEN_URL, "https://chat.example/invite/support/" ) );
					// The version is read from the plugin description.
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.WHITE + "\nVersion " + ChatColor.GREEN + getDescription().getVersion() + ChatColor.GRAY + " (June 30, 2022)\n" + ChatColor.WHITE + "Made by: " + ChatColor.GREEN + "SampleDev#0000");
					sender.spigot().sendMessage(link1);
					sender.spigot().sendMessage(link2);
					return true;
				default:
					sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.RED + "Invalid Args\n" + ChatColor.GRAY + "/playermention [type] [setting] <arguments>");
					return true;
				}
				
				
				
			} else {
				//no args after the command
				sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.RED + "Invalid Args\n" + ChatColor.GRAY + "/playermention " + ChatColor.GOLD + "about\n" + ChatColor.GRAY + "/playermention " + ChatColor.GOLD + "check\n" + ChatColor.GRAY + "/playermention " + ChatColor.GOLD + "reload\n" + ChatColor.GRAY + "/playermention " + ChatColor.GOLD + "settings");
			}
		} else {
			sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.DARK_RED + "PlayerMention" + ChatColor.GRAY + "] " + ChatColor.RED + "You don't have permission to run this command!");
		}
		
		
		return true;
	}

	/**
	 * Suggests values by argument position: subcommands first, then setting names after
	 * "settings", then values that suit the chosen setting. The suggestions are not narrowed by
	 * what has already been typed.
	 */
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		String[] options = {"about", "check", "reload", "settings"};
		String[] settings = {"enabled", "cooldown", "maxmentions", "mentionformat", "allow@everyone", "require@", "sound"};
		// The same sample numbers are offered for both cooldown and maxmentions.
		String[] numbers = {"0", "1", "3", "5", "10", "15", "20", "30", "60"};
		String[] booleans = {"true", "false"};
		// Offered as the &-prefixed format codes that mentionformat stores.
		String[] colors = {"&0", "&1", "&2", "&3", "&4", "&5", "&6", "&7", "&8", "&9", "&a", "&b", "&c", "&d", "&e", "&f", "&g", "&u", "&l", "&o", "&m", "&k", "&r"};
		
		List<String> list = new ArrayList<>();
		
		// Any other label returns null, which lets the server fall back to its default completion.
		if (label.equalsIgnoreCase("playermention")) {
			switch(args.length) {
			case 1:
				Collections.addAll(list, options);
				break;
			case 2:
				if (args[0].equalsIgnoreCase("settings")) {
					Collections.addAll(list, settings);
				}
				break;
			case 3:
				if (args[0].equalsIgnoreCase("settings")) {
					switch (args[1].toLowerCase()){
					case "enabled":
						Collections.addAll(list, booleans);
						break;
					case "cooldown":
						Collections.addAll(list, numbers);
						break;
					case "require@":
						Collections.addAll(list, booleans);
						break;
					case "allow@everyone":
						Collections.addAll(list, booleans);
						break;
					case "maxmentions":
						Collections.addAll(list, numbers);
						break;
					case "mentionformat":
						Collections.addAll(list, colors);

						break;
					case "sound":
						// Lists every Sound constant name, which is exactly the form Sound.valueOf
						// accepts in the sound setting.
						for (Sound s : Sound.values()) {
							list.add(s.toString());
						}
						break;
					}
				}
				break;
			default:
				break;
			}
			
			return list;
		}
		return null;
	}
}
