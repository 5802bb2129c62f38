/* Stand-in for LibsDisguises (an outside plug-in, see README): a disguise an entity can wear. */
package me.libraryaddict.disguise.disguisetypes;

public abstract class Disguise {
	private final DisguiseType type;
	private boolean viewSelfDisguise = true;

	protected Disguise(DisguiseType type) {
		this.type = type;
	}

	public DisguiseType getType() {
		return type;
	}

	public boolean isSelfDisguiseVisible() {
		return viewSelfDisguise;
	}

	public Disguise setViewSelfDisguise(boolean viewSelfDisguise) {
		this.viewSelfDisguise = viewSelfDisguise;
		return this;
	}
}
