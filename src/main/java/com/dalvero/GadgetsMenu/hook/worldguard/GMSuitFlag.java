/*
 * Removes a player's suit when the regions around them deny gm-suit, with the same bypass rules
 * and callback flow as the pet handler. WorldGuard asks FACTORY for one handler per session and
 * then drives it on session start, on changes to the flag's value, when the value disappears, and
 * on region boundary crossings. All of these callbacks route the region set they receive into
 * updateState, and those with a result return true so player movement is never blocked.
 */
package com.dalvero.GadgetsMenu.hook.worldguard;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.session.MoveType;
import com.sk89q.worldguard.session.Session;
import com.sk89q.worldguard.session.handler.FlagValueChangeHandler;
import com.sk89q.worldguard.session.handler.Handler;
import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.utils.EnumPermission;
import com.dalvero.GadgetsMenu.utils.PermissionUtils;
import com.dalvero.GadgetsMenu.utils.worldguard.FlagUtils;
import com.dalvero.GadgetsMenu.utils.worldguard.WorldGuardUtils;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class GMSuitFlag extends FlagValueChangeHandler<StateFlag.State> {
	
	public static class Factory extends Handler.Factory<GMSuitFlag> {
	    @Override
	    public GMSuitFlag create(Session session) {
	        return new GMSuitFlag(session);
	    }
	}
	
	public static final Factory FACTORY = new Factory();
	
	public GMSuitFlag(Session session) {
        // Binding GM_SUIT here makes WorldGuard track this flag's value, which is what triggers
        // the set and absent callbacks below.
        super(session, FlagUtils.GM_SUIT);
    }
	
	/**
	 * Unequips the suit in a region that does not allow gm-suit unless the player both has the
	 * WorldGuard bypass and is not reported by noPermission for the suit or cosmetics bypass
	 * permission; failing either check removes the suit.
	 */
	private void updateState(Player player, ApplicableRegionSet toSet) {
		if (!toSet.allows(FlagUtils.GM_SUIT)) {
			if (!WorldGuardUtils.hasBypass(player) || PermissionUtils.noPermission(player, EnumPermission.BYPASS_SUIT_IN_REGION.getPermission(), EnumPermission.BYPASS_COSMETICS_IN_REGION.getPermission(), false)) {
				GadgetsMenu.getPlayerManager(player).unequipSuit();
			}
		}
	}
	
	/**
	 * Runs on every boundary crossing as well as on flag changes, so the state is re-checked
	 * against the destination regions even when the flag value itself stays the same.
	 */
	public boolean onCrossBoundary(Player player, Location from, Location to, ApplicableRegionSet toSet,
			Set<ProtectedRegion> entered, Set<ProtectedRegion> exited, MoveType moveType) {
		updateState(player, toSet);
		return true;
	}

	@Override
	protected void onInitialValue(Player player, ApplicableRegionSet set, StateFlag.State value) {
		updateState(player, set);
	}

	@Override
	protected boolean onSetValue(Player player, Location from, Location to, ApplicableRegionSet current, StateFlag.State currentValue,
			StateFlag.State lastValue, MoveType moveType) {
		updateState(player, current);
		return true;
	}

	@Override
	protected boolean onAbsentValue(Player player, Location from, Location to, ApplicableRegionSet current, StateFlag.State lastValue,
			MoveType moveType) {
		updateState(player, current);
		return true;
	}
	
}
