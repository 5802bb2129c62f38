/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

/** An entity as the server keeps it; it exists in packets only until something adds it to a world. */
public abstract class Entity {
	private static int entityCount = 100000;
	private final int id = entityCount++;
	protected final World world;
	public boolean dead;
	public boolean collides = true;
	public double locX;
	public double locY;
	public double locZ;
	private String customName = "";
	private boolean customNameVisible;
	private boolean invisible;
	private boolean noGravity;
	private AxisAlignedBB boundingBox;

	protected Entity(World world) {
		this.world = world;
	}

	public int getId() {
		return id;
	}

	public World getWorld() {
		return world;
	}

	public void setPosition(double x, double y, double z) {
		this.locX = x;
		this.locY = y;
		this.locZ = z;
	}

	public void a(AxisAlignedBB boundingBox) {
		this.boundingBox = boundingBox;
	}

	public void setCustomName(String name) {
		this.customName = name == null ? "" : name;
	}

	public String getCustomName() {
		return customName;
	}

	public boolean hasCustomName() {
		return !customName.isEmpty();
	}

	public void setCustomNameVisible(boolean flag) {
		this.customNameVisible = flag;
	}

	public void setInvisible(boolean flag) {
		this.invisible = flag;
	}

	public void setNoGravity(boolean flag) {
		this.noGravity = flag;
	}
}
