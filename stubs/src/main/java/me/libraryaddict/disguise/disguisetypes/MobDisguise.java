/* Stand-in for LibsDisguises (an outside plug-in, see README): a mob's look. */
package me.libraryaddict.disguise.disguisetypes;

public class MobDisguise extends Disguise {
	public MobDisguise(DisguiseType type) {
		super(type);
	}
}
