/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

public class AxisAlignedBB {
	public final double a;
	public final double b;
	public final double c;
	public final double d;
	public final double e;
	public final double f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.a = x1;
		this.b = y1;
		this.c = z1;
		this.d = x2;
		this.e = y2;
		this.f = z2;
	}
}
