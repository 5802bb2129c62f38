/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

public class EntityArmorStand extends Entity {
	private boolean small;
	private boolean arms;
	private boolean basePlate = true;
	private boolean marker;

	public EntityArmorStand(World world) {
		super(world);
	}

	public void setSmall(boolean flag) {
		this.small = flag;
	}

	public void setArms(boolean flag) {
		this.arms = flag;
	}

	public void setBasePlate(boolean flag) {
		this.basePlate = flag;
	}

	public void setMarker(boolean flag) {
		this.marker = flag;
	}
}
