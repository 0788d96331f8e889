// Stand-in for a Minecraft server: loads the plugin from plugin.yml as a server does, then takes
// typed lines that act for players and prints what the players and the console are sent.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;
import com.comphenix.protocol.wrappers.EnumWrappers;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ProtocolManager, ConsoleCommandSender {
	private final PrintStream out;
	private final Map<String, Plugin> plugins = new HashMap<>();
	private JavaPlugin plugin;
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	private final List<PacketListener> packetListeners = new ArrayList<>();
	private final Map<String, StandInPlayer> players = new HashMap<>();

	private StandInServer(PrintStream out) {
		this.out = out;
	}

	/** Starts in the current folder; the argument without-protocollib starts it with no ProtocolLib. */
	public static void main(String[] args) throws Exception {
		run(new File("."), !Arrays.asList(args).contains("without-protocollib"), new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	/** Loads the plugin into folder/plugins, then acts on each line read until stop or the end of input. */
	public static void run(File folder, boolean withProtocolLib, BufferedReader in, PrintStream out) throws Exception {
		StandInServer server = new StandInServer(out);
		Bukkit.setServer(server);
		if (withProtocolLib) {
			// Only its name is looked up; it stands for ProtocolLib being installed.
			server.plugins.put("ProtocolLib", new JavaPlugin() {
			});
		}
		ProtocolLibrary.setProtocolManager(withProtocolLib ? server : null);
		server.load(new File(folder, "plugins"));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			try {
				server.act(line.split(" ", 3));
			} catch (Exception e) {
				out.println("Error in '" + line + "': " + e);
			}
		}
	}

	private void load(File pluginsFolder) throws Exception {
		PluginDescriptionFile description;
		// plugin.yml is read from the class path, while a Bukkit server reads it from a plugin jar
		// in the plugins folder.
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		pluginsFolder.mkdirs();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugins.put(description.getName(), plugin);
		plugin.setEnabled(true);
	}

	private void act(String[] words) throws Exception {
		StandInPlayer player = players.get(words.length > 1 ? words[1] : "");
		switch (words[0]) {
		case "join":
			player = new StandInPlayer(words[1], words.length > 2 ? words[2] : "world");
			players.put(player.name, player);
			callEvent(new PlayerJoinEvent(player));
			break;
		case "perm":
			player.permissions.add(words[2]);
			break;
		case "chat":
			chat(words[1].equals(getName()) ? this : player, words[2]);
			break;
		case "tp":
			player.world = words[2];
			callEvent(new PlayerChangedWorldEvent(player));
			break;
		case "status":
			PacketContainer packet = new PacketContainer(PacketType.Play.Client.RESOURCE_PACK_STATUS, EnumWrappers.ResourcePackStatus.valueOf(words[2]));
			// The only packet type here, so each packet listener is one for it.
			for (PacketListener listener : packetListeners) {
				listener.onPacketReceiving(new PacketEvent(packet, player));
			}
			break;
		default:
			out.println("Unknown line: " + words[0]);
		}
	}

	/** A player's line that starts with / fires the event, then, unless cancelled, runs the command it names. */
	private void chat(CommandSender player, String text) throws Exception {
		if (!text.startsWith("/")) {
			out.println("<" + player.getName() + "> " + text);
			return;
		}
		if (player instanceof Player) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent((Player) player, text);
			callEvent(event);
			if (event.isCancelled()) {
				return;
			}
		}
		String[] words = text.substring(1).split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			// Bukkit servers add a hint to type /help to this reply by default.
			player.sendMessage("Unknown command.");
		} else {
			command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Calls each @EventHandler method that takes this event's class. */
	private void callEvent(PlayerEvent event) throws IllegalAccessException {
		for (Map.Entry<Listener, Plugin> entry : listeners.entrySet()) {
			// getMethods finds only public handlers; Bukkit also takes declared non-public
			// @EventHandler methods.
			for (Method method : entry.getKey().getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					try {
						method.invoke(entry.getKey(), event);
					} catch (InvocationTargetException e) {
						out.println("Could not pass " + event.getClass().getSimpleName() + " to " + entry.getValue().getName() + ": " + e.getCause());
					}
				}
			}
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// Only prints the line; a Bukkit server runs the command and reports whether it was found.
		out.println((sender == this ? "console" : "[" + sender.getName() + "]") + ": " + commandLine);
		return true;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/** Marks the plugin disabled and drops its event and packet listeners. */
	@Override
	public void disablePlugin(Plugin plugin) {
		((JavaPlugin) plugin).setEnabled(false);
		listeners.values().removeIf(owner -> owner == plugin);
		packetListeners.removeIf(listener -> listener.getPlugin() == plugin);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.put(listener, plugin);
	}

	/** Runs the task at once: each line is handled on the one server thread. */
	@Override
	public BukkitTask runTask(Plugin plugin, Runnable task) {
		// Bukkit's scheduler runs such a task on a later server tick, not inside this call.
		task.run();
		return new BukkitTask() {
		};
	}

	@Override
	public void addPacketListener(PacketListener listener) {
		packetListeners.add(listener);
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public Server getServer() {
		return this;
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	private class StandInPlayer implements Player {
		private final String name;
		private String world;
		private final Set<String> permissions = new HashSet<>();

		StandInPlayer(String name, String world) {
			this.name = name;
			this.world = world;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String node) {
			// Only nodes added by a perm line count; Bukkit also grants operators and plugin.yml
			// defaults.
			return permissions.contains(node);
		}

		@Override
		public Server getServer() {
			return StandInServer.this;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void setResourcePack(String url) {
			out.println("[" + name + "] resource pack: " + url);
		}

		@Override
		public void setTexturePack(String url) {
			out.println("[" + name + "] texture pack: " + url);
		}

		@Override
		public World getWorld() {
			// Each call builds a new World, unlike a Bukkit server, which returns the same object
			// for a world.
			return () -> world;
		}
	}
}
