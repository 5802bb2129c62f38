/*
 * The stand-in Minecraft server (not CraftBukkit): a small in-memory server that loads the plug-in,
 * delivers events, ticks the scheduler and keeps worlds, players, entities and inventories. It
 * reports Minecraft 1.12.2 unless started with another version. Console lines are read by
 * console(String); what players perceive is printed.
 */
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.EntityBlockFormEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import com.dalvero.TokenShop.TokenShop;

public class CraftServer implements Server {
	/** Stand-ins for outside plug-ins, by the name --plugins takes; each class extends JavaPlugin. */
	private static final Map<String, String> OUTSIDE_PLUGINS = new LinkedHashMap<>();

	static {
		OUTSIDE_PLUGINS.put("PlaceholderAPI", "org.bukkit.craftbukkit.v1_12_R1.StandInPlugin");
		OUTSIDE_PLUGINS.put("LibsDisguises", "me.libraryaddict.disguise.LibsDisguises");
		OUTSIDE_PLUGINS.put("PlayerPoints", "org.black_ixx.playerpoints.PlayerPoints");
		OUTSIDE_PLUGINS.put("CoinsAPINB", "de.NeonnBukkit.CoinsAPI.CoinsAPINB");
		OUTSIDE_PLUGINS.put("Vault", "net.milkbowl.vault.Vault");
		OUTSIDE_PLUGINS.put("TokenShop", "com.dalvero.TokenShop.TokenShop");
		OUTSIDE_PLUGINS.put("WorldGuard", "com.sk89q.worldguard.bukkit.WorldGuardPlugin");
	}

	private final File root;
	private final String minecraftVersion;
	private final PrintStream out;
	private final List<String> printed = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, CraftPlayer> known = new LinkedHashMap<>();
	/** The jar or classes folder of each plug-in loaded from one, by name; the others are outside plug-ins' stand-ins. */
	private final Map<String, File> jars = new LinkedHashMap<>();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print("console <- " + plain(message));
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String permission) {
			// Every permission is granted to the console here; on CraftBukkit the console is an
			// operator, so a permission whose default is false is still denied to it unless given.
			return true;
		}

		@Override
		public Server getServer() {
			return CraftServer.this;
		}
	};
	private boolean running = true;

	public CraftServer(File root, String minecraftVersion, PrintStream out) {
		this.root = root;
		this.minecraftVersion = minecraftVersion;
		this.out = out;
		worlds.put("world", new CraftWorld("world"));
		worlds.put("world_nether", new CraftWorld("world_nether"));
		Bukkit.setServer(this);
	}

	/** Chat text as printed: colour codes shown with '&'. */
	public static String plain(String message) {
		return message == null ? "" : message.replace(ChatColor.COLOR_CHAR, '&');
	}

	public synchronized void print(String line) {
		printed.add(line);
		out.println(line);
	}

	/** Everything printed so far. */
	public synchronized List<String> getPrinted() {
		return new ArrayList<>(printed);
	}

	// ---------------------------------------------------------------- plug-ins

	/** Creates the stand-ins of the outside plug-ins named at start. */
	public void loadOutsidePlugins(Collection<String> names) throws ReflectiveOperationException {
		for (String name : names) {
			String className = OUTSIDE_PLUGINS.get(name);
			if (className == null)
				throw new IllegalArgumentException("No stand-in for plug-in " + name + "; known: " + OUTSIDE_PLUGINS.keySet());
			JavaPlugin plugin = (JavaPlugin) Class.forName(className).getDeclaredConstructor().newInstance();
			addPlugin(plugin, new PluginDescriptionFile(name, "stand-in", className));
		}
	}

	/**
	 * Loads a plug-in by its plugin.yml, from a jar or a classes folder. Its classes are its own
	 * (looked up there first), as each plug-in has its own class loader on a real server.
	 */
	public Plugin loadPlugin(File jarOrFolder) throws IOException, ReflectiveOperationException {
		// Unlike Bukkit's plug-in class loader, which asks its parent first, this one takes a
		// class from the jar or folder before one of the same name on the server's class path;
		// only classes it lacks come from the parent.
		ClassLoader loader = new URLClassLoader(new URL[] {jarOrFolder.toURI().toURL()}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> type = findLoadedClass(name);
					if (type == null) {
						try {
							type = findClass(name);
						} catch (ClassNotFoundException e) {
							type = super.loadClass(name, false);
						}
					}
					if (resolve)
						resolveClass(type);
					return type;
				}
			}
		};
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null)
				throw new IOException("No plugin.yml in " + jarOrFolder);
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		jars.put(description.getName(), jarOrFolder);
		addPlugin(plugin, description);
		return plugin;
	}

	private void addPlugin(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(this, description, new File(new File(root, "plugins"), description.getName()));
		pluginManager.addPlugin(plugin);
		plugin.onLoad();
	}

	/** Enables every loaded plug-in, in load order. */
	public void enablePlugins() {
		for (Plugin plugin : pluginManager.getPlugins())
			pluginManager.enablePlugin(plugin);
	}

	/** Disables every plug-in, last loaded first. */
	private void disablePlugins() {
		Plugin[] plugins = pluginManager.getPlugins();
		for (int i = plugins.length - 1; i >= 0; i--)
			pluginManager.disablePlugin(plugins[i]);
	}

	/**
	 * Bukkit's /reload: disables every plug-in, then loads new instances of them (from their jars),
	 * in the same order, and enables them.
	 */
	private void reload() {
		// CraftBukkit's reload also reads its configuration files again and resets recipes; here
		// only the plug-ins are disabled, loaded anew and enabled.
		disablePlugins();
		try {
			for (Plugin plugin : pluginManager.getPlugins()) {
				if (jars.containsKey(plugin.getName()))
					loadPlugin(jars.get(plugin.getName()));
				else
					loadOutsidePlugins(Collections.singletonList(plugin.getName()));
			}
		} catch (IOException | ReflectiveOperationException e) {
			print("error: " + e);
			return;
		}
		enablePlugins();
		console.sendMessage("Reload complete.");
	}

	/** Disables every plug-in, then lets the players go, as the server does when it stops. */
	public void shutdown() {
		if (!running)
			return;
		running = false;
		disablePlugins();
		for (CraftPlayer player : new ArrayList<>(players.values()))
			quit(player);
		print("Server stopped");
	}

	// ---------------------------------------------------------------- Server

	@Override
	public String getBukkitVersion() {
		return minecraftVersion + "-R0.1-SNAPSHOT";
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		// A copy taken now, which later joins and quits leave as it is and which callers may
		// change, while CraftBukkit returns a live view of the players that cannot be modified.
		return new ArrayList<>(players.values());
	}

	@Override
	public Player getPlayer(String name) {
		// Only a whole name matches here, ignoring case; CraftBukkit's getPlayer(String) also
		// takes the online player whose name begins with the given text, choosing the closest in
		// length, when no name matches exactly.
		for (CraftPlayer player : players.values())
			if (player.getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	@Override
	public Player getPlayer(UUID uuid) {
		for (CraftPlayer player : players.values())
			if (player.getUniqueId().equals(uuid))
				return player;
		return null;
	}

	@Override
	public World getWorld(String name) {
		// The name must match exactly here, while CraftBukkit looks worlds up by the lower-cased
		// name, so "World" finds "world" there but gives null here.
		return worlds.get(name);
	}

	@Override
	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0 || size <= 0 || size > 54)
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9, between 9 and 54 slots");
		// The owner is not handed to the inventory, while in Bukkit the holder passed in is what
		// the created inventory's getHolder() returns.
		return new Inventory(InventoryType.CHEST, size, title);
	}

	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0];
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (label.equalsIgnoreCase("pex"))
			return permissions(sender, args);
		PluginCommand command = pluginManager.findCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, label, args);
	}

	/** The permissions plug-in's stand-in: pex user <player> add|remove <permission>. */
	private boolean permissions(CommandSender sender, String[] args) {
		if (args.length != 4 || !args[0].equalsIgnoreCase("user") || !(args[2].equalsIgnoreCase("add") || args[2].equalsIgnoreCase("remove"))) {
			sender.sendMessage("Usage: pex user <player> add|remove <permission>");
			return false;
		}
		CraftPlayer player = known.get(args[1].toLowerCase());
		if (player == null) {
			sender.sendMessage("Player " + args[1] + " is unknown");
			return false;
		}
		boolean add = args[2].equalsIgnoreCase("add");
		player.setPermission(args[3], add);
		print("permissions: " + player.getName() + (add ? " + " : " - ") + args[3]);
		return true;
	}

	// ---------------------------------------------------------------- console

	/** Runs one console line; returns false once the server has stopped. */
	public boolean console(String line) {
		line = line.trim();
		if (line.isEmpty() || line.startsWith("#"))
			return running;
		String[] w = line.split(" +");
		try {
			run(line, w);
		} catch (RuntimeException e) {
			print("error: " + e);
		}
		return running;
	}

	private void run(String line, String[] w) {
		switch (w[0]) {
		case "join":
			join(w[1]);
			break;
		case "quit":
			quit(player(w[1]));
			break;
		case "op":
		case "deop":
			known(w[1]).setOp(w[0].equals("op"));
			break;
		case "pex":
			dispatchCommand(console, line);
			break;
		case "as":
			String typed = line.substring(line.indexOf('/') + 1);
			dispatchCommand(player(w[1]), typed);
			break;
		case "hold":
			player(w[1]).getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "use":
			CraftPlayer user = player(w[1]);
			pluginManager.callEvent(new PlayerInteractEvent(user, Action.RIGHT_CLICK_AIR, user.getInventory().getItem(user.getInventory().getHeldItemSlot()), null));
			break;
		case "useblock":
			CraftPlayer clicker = player(w[1]);
			Block block = clicker.getWorld().getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
			pluginManager.callEvent(new PlayerInteractEvent(clicker, Action.RIGHT_CLICK_BLOCK, clicker.getInventory().getItem(clicker.getInventory().getHeldItemSlot()), block));
			break;
		case "click":
			click(player(w[1]), Integer.parseInt(w[2]), w.length > 3 ? ClickType.valueOf(w[3]) : ClickType.LEFT);
			break;
		case "close":
			player(w[1]).closeInventory();
			break;
		case "show":
			show(player(w[1]));
			break;
		case "tp":
			CraftPlayer traveller = player(w[1]);
			traveller.teleport(new Location(world(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]),
					w.length > 6 ? Float.parseFloat(w[6]) : 0, w.length > 7 ? Float.parseFloat(w[7]) : 0), PlayerTeleportEvent.TeleportCause.COMMAND);
			break;
		case "setblock":
			worlds.get(w[1]).getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])).setType(Material.valueOf(w[5].toUpperCase()));
			break;
		case "sneak":
			CraftPlayer sneaker = player(w[1]);
			PlayerToggleSneakEvent sneak = new PlayerToggleSneakEvent(sneaker);
			pluginManager.callEvent(sneak);
			if (!sneak.isCancelled())
				sneaker.setSneaking(!sneaker.isSneaking());
			break;
		case "die":
			die(player(w[1]));
			break;
		case "respawn":
			CraftPlayer dead = player(w[1]);
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(dead, spawn());
			// The player is moved before listeners run, so a location they set with
			// setRespawnLocation is not used, while the game calls PlayerRespawnEvent first and
			// respawns the player where the event then points.
			dead.respawn(respawn.getRespawnLocation());
			pluginManager.callEvent(respawn);
			break;
		case "summon":
			World summonWorld = world(w[1]);
			Entity summoned = summonWorld.spawnEntity(new Location(summonWorld, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])),
					EntityType.valueOf(w[5].toUpperCase()), CreatureSpawnEvent.SpawnReason.DEFAULT);
			if (summoned.isValid())
				print("entity " + summoned.getEntityId() + " " + summoned.getType() + " at " + where(summoned.getLocation()));
			break;
		case "hit":
			damage(new EntityDamageByEntityEvent(player(w[1]), entity(w[2]), EntityDamageEvent.DamageCause.ENTITY_ATTACK, 4));
			break;
		case "damage":
			damage(new EntityDamageEvent(entity(w[1]), EntityDamageEvent.DamageCause.valueOf(w[2].toUpperCase()), Double.parseDouble(w[3])));
			break;
		case "interact":
			interact(player(w[1]), entity(w[2]));
			break;
		case "ignite":
			Entity burning = entity(w[1]);
			EntityCombustEvent combust = new EntityCombustEvent(burning, w.length > 2 ? Integer.parseInt(w[2]) : 8);
			pluginManager.callEvent(combust);
			if (combust.isCancelled()) {
				print("fire on entity " + burning.getEntityId() + " cancelled");
			} else {
				burning.setFireTicks(Math.max(burning.getFireTicks(), combust.getDuration() * 20));
				print("entity " + burning.getEntityId() + " " + burning.getType() + " burns for " + combust.getDuration() + " s");
			}
			break;
		case "portal":
			portal(entity(w[1]));
			break;
		case "tread":
			Entity treader = entity(w[1]);
			Block trodden = treader.getLocation().getBlock().getRelative(0, -1, 0);
			EntityInteractEvent tread = new EntityInteractEvent(treader);
			pluginManager.callEvent(tread);
			if (tread.isCancelled())
				print("treading of entity " + treader.getEntityId() + " on " + where(trodden) + " cancelled");
			else if (trodden.getType() == Material.SOIL)
				change(trodden, Material.DIRT);
			else
				print("entity " + treader.getEntityId() + " " + treader.getType() + " treads on " + trodden.getType() + " at " + where(trodden));
			break;
		case "explode":
			explode(entity(w[1]));
			break;
		case "splash":
			CraftPlayer thrower = player(w[1]);
			splash(new Location(thrower.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			break;
		case "break":
			CraftPlayer breaker = player(w[1]);
			change(new BlockBreakEvent(blockAt(breaker, w)), Material.AIR);
			break;
		case "place":
			CraftPlayer placer = player(w[1]);
			change(new BlockPlaceEvent(blockAt(placer, w)), Material.valueOf(w[5].toUpperCase()));
			break;
		case "entities":
			for (World each : worlds.values())
				if (w.length < 2 || each.getName().equals(w[1]))
					for (Entity entity : each.getEntities())
						print("entity " + entity.getEntityId() + " " + entity.getType() + " \"" + plain(entity.getCustomName()) + "\" " + where(entity.getLocation()) + " " + entity.getMetadataKeys());
			break;
		case "tick":
			int ticks = w.length > 1 ? Integer.parseInt(w[1]) : 1;
			for (int i = 0; i < ticks; i++) {
				scheduler.tick();
				tickEntities();
				for (World each : worlds.values())
					each.showParticles();
			}
			break;
		case "api":
			api(w);
			break;
		case "balance":
			CraftPlayer owner = known(w[1]);
			for (Plugin plugin : pluginManager.getPlugins())
				if (plugin instanceof StandInEconomy)
					print(plugin.getName() + ": " + owner.getName() + " has " + ((StandInEconomy) plugin).balance(owner));
			break;
		case "tokens":
			tokens(w);
			break;
		case "region":
			World regionWorld = world(w[1]);
			int[] corners = new int[6];
			for (int i = 0; i < 6; i++)
				corners[i] = Integer.parseInt(w[i + 3]);
			worldGuard().addRegion(new ProtectedRegion(w[2], regionWorld, corners[0], corners[1], corners[2], corners[3], corners[4], corners[5]));
			print("region " + w[2] + " in " + w[1] + " from " + corners[0] + " " + corners[1] + " " + corners[2] + " to " + corners[3] + " " + corners[4] + " " + corners[5]);
			break;
		case "flag":
			StateFlag flag = (StateFlag) worldGuard().getFlagRegistry().get(w[2]);
			worldGuard().getRegion(w[1]).setFlag(flag, StateFlag.State.valueOf(w[3].toUpperCase()));
			print("region " + w[1] + ": " + flag.getName() + " " + w[3].toUpperCase());
			break;
		case "/reload":
			reload();
			break;
		case "stop":
			shutdown();
			break;
		default:
			if (w[0].startsWith("/"))
				dispatchCommand(console, line.substring(1));
			else
				print("error: unknown console line: " + line);
		}
	}

	/** The WorldGuard stand-in, when started with it. */
	private WorldGuardPlugin worldGuard() {
		WorldGuardPlugin plugin = (WorldGuardPlugin) pluginManager.getPlugin("WorldGuard");
		if (plugin == null)
			throw new IllegalArgumentException("WorldGuard is not present; start with --plugins WorldGuard");
		return plugin;
	}

	private World world(String name) {
		World world = worlds.get(name);
		if (world == null)
			throw new IllegalArgumentException("No world " + name);
		return world;
	}

	private Entity entity(String id) {
		for (World world : worlds.values())
			for (Entity entity : world.getEntities())
				if (String.valueOf(entity.getEntityId()).equals(id))
					return entity;
		throw new IllegalArgumentException("No entity " + id);
	}

	/** Damage as the game deals it: unless its event is cancelled, a living entity loses health and dies when none is left. */
	private void damage(EntityDamageEvent event) {
		Entity entity = event.getEntity();
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			print("damage to entity " + entity.getEntityId() + " cancelled");
			return;
		}
		if (!(entity instanceof LivingEntity))
			return;
		LivingEntity living = (LivingEntity) entity;
		double health = living.getHealth();
		living.setHealth(Math.max(0, health - event.getDamage()));
		print("entity " + entity.getEntityId() + " " + entity.getType() + " health " + health + " -> " + living.getHealth());
		if (living.getHealth() > 0)
			return;
		if (living instanceof CraftPlayer) {
			die((CraftPlayer) living);
		} else {
			living.remove();
			print("entity " + entity.getEntityId() + " " + entity.getType() + " dies");
		}
	}

	/** A right-click on an entity: the client sends it as an interaction at a point of the entity and as one with the entity. */
	private void interact(CraftPlayer player, Entity entity) {
		PlayerInteractAtEntityEvent at = new PlayerInteractAtEntityEvent(player, entity);
		pluginManager.callEvent(at);
		PlayerInteractEntityEvent with = new PlayerInteractEntityEvent(player, entity);
		pluginManager.callEvent(with);
		if (at.isCancelled() || with.isCancelled())
			print("interaction with entity " + entity.getEntityId() + " cancelled");
		else
			print(player.getName() + " interacts with entity " + entity.getEntityId() + " " + entity.getType());
	}

	/** A nether portal takes the entity between "world" and "world_nether", distances divided or multiplied by 8. */
	private void portal(Entity entity) {
		Location from = entity.getLocation();
		boolean toNether = from.getWorld().getName().equals("world");
		double scale = toNether ? 1 / 8.0 : 8;
		Location to = new Location(worlds.get(toNether ? "world_nether" : "world"), from.getX() * scale, from.getY(), from.getZ() * scale);
		EntityPortalEvent event = new EntityPortalEvent(entity, to);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			print("portal for entity " + entity.getEntityId() + " cancelled");
			return;
		}
		entity.teleport(event.getTo());
		print("entity " + entity.getEntityId() + " " + entity.getType() + " goes through a portal to " + where(entity.getLocation()));
	}

	/**
	 * The entity explodes, as a creeper or lit TNT does: living entities within 4 blocks are damaged
	 * by it, then its EntityExplodeEvent decides whether the blocks within 2 blocks are destroyed;
	 * the exploded entity is gone.
	 */
	private void explode(Entity exploder) {
		Location at = exploder.getLocation();
		print("entity " + exploder.getEntityId() + " " + exploder.getType() + " explodes at " + where(at));
		for (Entity near : exploder.getNearbyEntities(4, 4, 4))
			if (near instanceof LivingEntity && near.getLocation().distance(at) <= 4)
				damage(new EntityDamageByEntityEvent(exploder, near, EntityDamageEvent.DamageCause.ENTITY_EXPLOSION, 6));
		List<Block> blocks = new ArrayList<>();
		for (int x = -2; x <= 2; x++)
			for (int y = -2; y <= 2; y++)
				for (int z = -2; z <= 2; z++)
					if (x * x + y * y + z * z <= 4 && at.getBlock().getRelative(x, y, z).getType() != Material.AIR)
						blocks.add(at.getBlock().getRelative(x, y, z));
		EntityExplodeEvent event = new EntityExplodeEvent(exploder, blocks);
		pluginManager.callEvent(event);
		if (event.isCancelled())
			print("explosion of entity " + exploder.getEntityId() + " cancelled: no blocks destroyed");
		else
			for (Block block : event.blockList())
				change(block, Material.AIR);
		if (!(exploder instanceof Player))
			exploder.remove();
	}

	/** A splash potion bursts there, reaching the living entities within 4 blocks. */
	private void splash(Location at) {
		ThrownPotion potion = new ThrownPotion(at);
		Map<LivingEntity, Double> affected = new LinkedHashMap<>();
		for (LivingEntity living : at.getWorld().getLivingEntities())
			if (living.getLocation().distance(at) <= 4)
				affected.put(living, 1.0);
		PotionSplashEvent event = new PotionSplashEvent(potion, affected);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			print("potion splash at " + where(at) + " cancelled");
			return;
		}
		List<String> reached = new ArrayList<>();
		for (LivingEntity living : event.getAffectedEntities())
			reached.add(living.getEntityId() + " " + living.getType());
		print("potion splashes at " + where(at) + " on entities " + reached);
	}

	/** What entities do each tick: burning ones take fire damage each second, snow golems leave snow where they stand. */
	private void tickEntities() {
		for (World world : worlds.values())
			for (Entity entity : world.getEntities()) {
				if (entity.getFireTicks() > 0) {
					entity.setFireTicks(entity.getFireTicks() - 1);
					if (entity.getFireTicks() % 20 == 0)
						damage(new EntityDamageEvent(entity, EntityDamageEvent.DamageCause.FIRE_TICK, 1));
				}
				if (entity.getType() == EntityType.SNOWMAN && entity.isValid())
					formSnow(entity);
			}
	}

	private void formSnow(Entity snowman) {
		Block block = snowman.getLocation().getBlock();
		if (block.getType() != Material.AIR || block.getRelative(0, -1, 0).getType() == Material.AIR)
			return;
		BlockState snow = block.getState();
		snow.setType(Material.SNOW);
		EntityBlockFormEvent event = new EntityBlockFormEvent(snowman, block, snow);
		pluginManager.callEvent(event);
		if (!event.isCancelled())
			change(block, event.getNewState().getType());
	}

	/** The block at <x> <y> <z> (words 2 to 4) in the player's world. */
	private static Block blockAt(Player player, String[] w) {
		return player.getWorld().getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
	}

	/** A player's change of a block, made unless its event is cancelled. */
	private void change(BlockEvent event, Material type) {
		pluginManager.callEvent(event);
		if (((Cancellable) event).isCancelled())
			print(event.getEventName() + " at " + where(event.getBlock()) + " cancelled");
		else
			change(event.getBlock(), type);
	}

	/** Sets a block's type, printing the change. */
	private void change(Block block, Material type) {
		Material old = block.getType();
		block.setType(type);
		if (old != type)
			print("block " + where(block) + " " + old + " -> " + type);
	}

	private static String where(Block b) {
		return b.getWorld().getName() + " " + b.getX() + " " + b.getY() + " " + b.getZ();
	}

	private Location spawn() {
		return new Location(worlds.get("world"), 0.5, 64, 0.5);
	}

	private static String where(Location l) {
		return l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ();
	}

	private CraftPlayer known(String name) {
		CraftPlayer player = known.get(name.toLowerCase());
		if (player == null)
			throw new IllegalArgumentException("Player " + name + " never joined");
		return player;
	}

	private CraftPlayer player(String name) {
		CraftPlayer player = players.get(name.toLowerCase());
		if (player == null)
			throw new IllegalArgumentException("Player " + name + " is not online");
		return player;
	}

	/** A player joins at the spawn of "world"; the same name is the same player again. */
	public CraftPlayer join(String name) {
		if (players.containsKey(name.toLowerCase()))
			throw new IllegalArgumentException(name + " is already online");
		CraftPlayer player = known.get(name.toLowerCase());
		if (player == null) {
			UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
			player = new CraftPlayer(name, spawn(), uuid);
			known.put(name.toLowerCase(), player);
		} else {
			player.setOnline(true);
			// A returning player starts again at the spawn of "world", while the game puts them
			// back where they left.
			player.setLocationQuietly(spawn());
		}
		players.put(name.toLowerCase(), player);
		player.getWorld().addEntity(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		pluginManager.callEvent(event);
		print(name + " joined");
		return player;
	}

	public void quit(Player player) {
		CraftPlayer craft = (CraftPlayer) player;
		craft.closeInventory();
		pluginManager.callEvent(new PlayerQuitEvent(craft));
		players.remove(player.getName().toLowerCase());
		craft.getWorld().removeEntity(craft);
		craft.setOnline(false);
		print(player.getName() + " left");
	}

	private void die(CraftPlayer player) {
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack item : player.getInventory().getContents())
			if (item != null)
				drops.add(item);
		PlayerDeathEvent event = new PlayerDeathEvent(player, drops);
		pluginManager.callEvent(event);
		// The inventory is emptied whatever listeners set, while the game keeps it when
		// setKeepInventory(true) was called on the event, and spawns the items left in getDrops()
		// as dropped items; here they are only printed.
		player.getInventory().clear();
		player.die();
		print(player.getName() + " died; drops " + event.getDrops());
	}

	private void click(CraftPlayer player, int rawSlot, ClickType click) {
		InventoryView view = player.getOpenInventory();
		// A NUMBER_KEY click is always reported as hotbar key 0, the first key, and every other
		// click as -1, the value Bukkit uses for no key.
		InventoryClickEvent event = new InventoryClickEvent(view, rawSlot, click, click == ClickType.NUMBER_KEY ? 0 : -1);
		pluginManager.callEvent(event);
		if (event.isCancelled() || event.getClickedInventory() == null)
			return;
		// Not cancelled: the clicked item and the cursor change places.
		ItemStack current = event.getCurrentItem();
		if (current == null && player.getItemOnCursor() == null)
			return;
		// Every click type gets this same swap, while in the game a shift-click moves the item to
		// the other inventory, a right-click picks up half a stack and a number key swaps with a
		// hotbar slot.
		event.setCurrentItem(player.getItemOnCursor());
		player.setItemOnCursor(current);
		print(plain(player.getName() + " moved " + current));
	}

	private void show(CraftPlayer player) {
		InventoryView view = player.getOpenInventory();
		if (view.getTopInventory().getType() != InventoryType.CRAFTING) {
			print("view \"" + plain(view.getTitle()) + "\" size " + view.getTopInventory().getSize());
			list("top", view.getTopInventory(), view.getTopInventory().getSize());
		}
		list("inventory", player.getInventory(), 36);
		print(plain("armour helmet=" + player.getInventory().getHelmet() + " chestplate=" + player.getInventory().getChestplate() + " leggings="
				+ player.getInventory().getLeggings() + " boots=" + player.getInventory().getBoots()));
		print(plain("held " + player.getInventory().getHeldItemSlot() + " cursor " + player.getItemOnCursor()));
		for (net.minecraft.server.v1_12_R1.Entity shown : player.getHandle().playerConnection.getShownEntities())
			print(plain("sees hologram \"" + shown.getCustomName() + "\" at " + shown.getWorld().getWorld().getName() + " " + shown.locX + " " + shown.locY + " " + shown.locZ));
	}

	private void list(String what, Inventory inventory, int slots) {
		for (int i = 0; i < slots; i++)
			if (inventory.getItem(i) != null)
				print(what + " " + i + ": " + plain(inventory.getItem(i).toString()));
	}

	/** tokens <player> <hook name...> get|add|remove|set [amount]: the hook's name may have spaces. */
	private void tokens(String[] w) {
		TokenShop shop = (TokenShop) pluginManager.getPlugin("TokenShop");
		if (shop == null)
			throw new IllegalStateException("TokenShop is not present");
		boolean get = w[w.length - 1].equals("get");
		int actionIndex = get ? w.length - 1 : w.length - 2;
		shop.tokens(player(w[1]), String.join(" ", Arrays.copyOfRange(w, 2, actionIndex)), w[actionIndex], get ? 0 : Double.parseDouble(w[w.length - 1]));
	}

	/**
	 * api <Class>.<method> [args]: a public static method of com.dalvero.GadgetsMenu.api, as another
	 * plug-in calls it. Its overloads are tried in the order of their parameter types' names; the
	 * first whose parameters the words convert to is called.
	 */
	private void api(String[] w) {
		String[] target = w[1].split("\\.");
		Plugin plugin = pluginManager.getPlugin("GadgetsMenu");
		try {
			Class<?> type = Class.forName("com.dalvero.GadgetsMenu.api." + target[0], true, plugin.getClass().getClassLoader());
			List<Method> methods = new ArrayList<>();
			for (Method method : type.getMethods())
				if (method.getName().equals(target[1]) && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == w.length - 2)
					methods.add(method);
			methods.sort(Comparator.comparing(method -> Arrays.toString(Arrays.stream(method.getParameterTypes()).map(Class::getName).toArray())));
			Exception unconverted = null;
			for (Method method : methods) {
				Object[] args = new Object[method.getParameterCount()];
				try {
					for (int i = 0; i < args.length; i++)
						args[i] = convert(w[i + 2], method.getParameterTypes()[i]);
				} catch (IllegalArgumentException | ReflectiveOperationException e) {
					unconverted = e;
					continue;
				}
				Object result = method.invoke(null, args);
				print("api " + w[1] + " -> " + plain(String.valueOf(result)));
				return;
			}
			print("error: " + (unconverted != null ? unconverted : "no method " + w[1] + " with " + (w.length - 2) + " arguments"));
		} catch (java.lang.reflect.InvocationTargetException e) {
			print("error: " + e.getCause());
		} catch (ReflectiveOperationException e) {
			print("error: " + e);
		}
	}

	private Object convert(String word, Class<?> type) throws ReflectiveOperationException {
		if (type == String.class)
			return word;
		if (type.isAssignableFrom(CraftPlayer.class))
			return player(word);
		if (type == int.class || type == Integer.class)
			return Integer.valueOf(word);
		if (type == long.class || type == Long.class)
			return Long.valueOf(word);
		if (type == double.class || type == Double.class)
			return Double.valueOf(word);
		if (type == float.class || type == Float.class)
			return Float.valueOf(word);
		if (type == boolean.class || type == Boolean.class)
			return Boolean.valueOf(word);
		return type.getMethod("valueOf", String.class).invoke(null, word);
	}
}
