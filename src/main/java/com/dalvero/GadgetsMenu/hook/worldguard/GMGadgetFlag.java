/*
 * Takes a player's gadget away when the region set around them does not allow the gadget flag.
 * WorldGuard creates one handler per session through the nested factory. It calls the hooks when
 * the value is first read, when the flag changes and when a region boundary is crossed. Each hook
 * passes the current region set to updateState, and the boolean hooks return true, so no move is
 * cancelled.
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

public class GMGadgetFlag extends FlagValueChangeHandler<StateFlag.State> {

	public static class Factory extends Handler.Factory<GMGadgetFlag> {
		@Override
		public GMGadgetFlag create(Session session) {
			return new GMGadgetFlag(session);
		}
	}
	
	public static final Factory FACTORY = new Factory();
	
	public GMGadgetFlag(Session session) {
		// Binding to the gadget flag tells the parent class which flag value to track for this
		// session.
		super(session, FlagUtils.GM_GADGET);
	}
	
	public boolean onCrossBoundary(Player player, Location from, Location to, ApplicableRegionSet toSet, Set<ProtectedRegion> entered, Set<ProtectedRegion> exited, MoveType moveType) {
		updateState(player, toSet);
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
		if(!set.allows(FlagUtils.GM_GADGET)) {
			// The gadget is kept only when the player has the WorldGuard bypass and noPermission
			// returns false for the gadget or general cosmetics bypass. For example, a player with
			// the bypass for whom noPermission returns true still loses it.
			if(!WorldGuardUtils.hasBypass(player) || PermissionUtils.noPermission(player, EnumPermission.BYPASS_GADGET_IN_REGION.getPermission(), EnumPermission.BYPASS_COSMETICS_IN_REGION.getPermission(), false)) {
				GadgetsMenu.getPlayerManager(player).unequipGadget();
			}
		}
	}
}
