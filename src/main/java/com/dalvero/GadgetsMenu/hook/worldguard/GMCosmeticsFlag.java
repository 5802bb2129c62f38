/*
 * Takes off all of a player's active cosmetics when the region set around them does not allow the
 * general cosmetics flag. WorldGuard creates one handler per session through the nested factory.
 * It calls the hooks when the value is first read, when the flag changes and when a region
 * boundary is crossed. Each hook hands the current region set to updateState.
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
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.utils.worldguard.FlagUtils;
import com.dalvero.GadgetsMenu.utils.worldguard.WorldGuardUtils;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class GMCosmeticsFlag extends FlagValueChangeHandler<StateFlag.State> {

	public static class Factory extends Handler.Factory<GMCosmeticsFlag> {
		@Override
		public GMCosmeticsFlag create(Session session) {
			return new GMCosmeticsFlag(session);
		}
	}
	
	public static final Factory FACTORY = new Factory();
	
	public GMCosmeticsFlag(Session session) {
		super(session, FlagUtils.GM_COSMETICS);
	}
	
	public boolean onCrossBoundary(Player player, Location from, Location to, ApplicableRegionSet toSet, Set<ProtectedRegion> entered, Set<ProtectedRegion> exited, MoveType moveType) {
		updateState(player, toSet);
		// Returning true lets the move go ahead; WorldGuard cancels a move when this hook returns
		// false.
		return true;
	}

	@Override
	protected void onInitialValue(Player player, ApplicableRegionSet set, StateFlag.State value) {
		updateState(player, set);
	}

	@Override
	protected boolean onSetValue(Player player, Location from, Location to, ApplicableRegionSet toSet, StateFlag.State currentValue, StateFlag.State lastValue, MoveType moveType) {
		updateState(player, toSet);
		return true;
	}

	@Override
	protected boolean onAbsentValue(Player player, Location from, Location to, ApplicableRegionSet toSet, StateFlag.State lastValue, MoveType moveType) {
		updateState(player, toSet);
		return true;
	}
	
	private void updateState(Player player, ApplicableRegionSet set) {
		if(!set.allows(FlagUtils.GM_COSMETICS)) {
			// Unlike the per-type flags, only the general cosmetics bypass is checked, through
			// MainAPI. A player without the WorldGuard bypass loses everything regardless of that
			// permission.
			if(!WorldGuardUtils.hasBypass(player) || MainAPI.noPermission(player, EnumPermission.BYPASS_COSMETICS_IN_REGION.getPermission(), false)) {
				GadgetsMenu.getPlayerManager(player).unequipActiveCosmetics();
			}
		}
	}
}
