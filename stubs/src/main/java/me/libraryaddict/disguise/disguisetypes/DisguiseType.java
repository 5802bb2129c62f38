/* Stand-in for LibsDisguises (an outside plug-in, see README): the kinds of disguise. */
package me.libraryaddict.disguise.disguisetypes;

public enum DisguiseType {
	COW, CREEPER, PIG
}
