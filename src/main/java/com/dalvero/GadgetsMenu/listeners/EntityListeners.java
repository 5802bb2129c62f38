/*
 * Cancels most effects of entities, blocks and potions tagged with metadata keyed by the plugin's
 * name, and in some handlers also the "Tetherball-Chicken" key: damage, explosions, portal travel,
 * interaction, combustion, and block place and break. It also cancels damage to morphed players
 * who are currently disguised and fire damage to entities listed in
 * GadgetsMenu.disableFireDamage(), and uncancels CUSTOM creature spawns while pets or gadgets are
 * enabled. The handlers share no state of their own and read the metadata key from
 * GadgetsMenu.getInstance().getPluginName() on each event. Priorities differ per handler, and most
 * use ignoreCancelled, so events that are already cancelled skip them.
 */
package com.dalvero.GadgetsMenu.listeners;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.GadgetAPI;
import com.dalvero.GadgetsMenu.api.MorphAPI;
import com.dalvero.GadgetsMenu.api.PetAPI;

import me.libraryaddict.disguise.DisguiseAPI;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.EntityBlockFormEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class EntityListeners implements Listener {
    
    /**
     * Cancels any damage whose source is a tagged entity, so tagged entities cannot harm players
     * or mobs.
     */
    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
    	if(e.getDamager().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
        	e.setCancelled(true);
    	}
    }

    /**
     * Tagged entities take no damage. EntityDamageByEntityEvent is a subclass, so hits from other
     * entities also land here.
     */
    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
    public void onEntityDamage(EntityDamageEvent e) {
    	if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
    		e.setCancelled(true);
    	}
    }
    
    /**
     * Second handler for the same event, covering morphed players and fire damage.
     */
    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
    public void onDamage(EntityDamageEvent e){
    	if(e.getEntity() instanceof Player) {
    		if(MorphAPI.getSelected().containsKey(e.getEntity().getUniqueId())) {
    			// A morphed player who is not disguised returns here, so the fire check below is
    			// skipped for them as well.
    			if(!DisguiseAPI.isDisguised(e.getEntity())) return;
    			e.setCancelled(true);
    		}
    	}
    	// FIRE and FIRE_TICK damage is cancelled only for entities found in the
    	// disableFireDamage() collection.
    	if (e.getCause().equals(EntityDamageEvent.DamageCause.FIRE) || e.getCause().equals(EntityDamageEvent.DamageCause.FIRE_TICK)) {
			if(GadgetsMenu.disableFireDamage().contains(e.getEntity())) {
				e.setCancelled(true);
			}
		}
    }
    
    /**
     * Cancelling stops the explosion of a tagged entity, so it breaks no blocks.
     */
    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
    public void onEntityExplode(EntityExplodeEvent e) {
    	if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
    		e.setCancelled(true);
    	}
    }
    
    /**
     * Runs at LOWEST, so later handlers already see the portal trip of a tagged or tetherball
     * entity as cancelled.
     */
    @EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
    public void onEntityTeleport(EntityPortalEvent e) {
    	if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName())
                || e.getEntity().hasMetadata("Tetherball-Chicken")) {
    		e.setCancelled(true);
    	}
    }
    
    /**
     * Snow that a tagged entity would form has its new state set to AIR, so the event goes ahead
     * but no snow appears.
     */
    @EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
	public void onBlockForm(EntityBlockFormEvent e) {
    	if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
	    	if(e.getNewState().getType().equals(Material.SNOW)) {
	    		e.setCancelled(false);
	    		e.getNewState().setType(Material.AIR);
	    	}
    	}
	}
    
    @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
    public void onEntityInteract(EntityInteractEvent e) {
    	if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName())
                || e.getEntity().hasMetadata("Tetherball-Chicken")) {
    		e.setCancelled(true);
    	}
    }
    
	/**
	 * Not ignoreCancelled, so this runs even on events that are already cancelled.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent e){
		// A click on air has no clicked block and is left alone.
		if(e.getClickedBlock() == null) return;
		// Also guards the block above. For example, a click on a block at y=64 is cancelled if the
		// block at y=65 is tagged.
		if(e.getClickedBlock().getLocation().add(0,1,0).getBlock().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
			e.setCancelled(true);
		}
		if(e.getClickedBlock().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
			e.setCancelled(true);
		}
	}
	
	 /**
	  * Right-clicking a tagged or tetherball entity is cancelled at HIGHEST.
	  */
	 @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
	    public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
	    	if(e.getRightClicked().hasMetadata(GadgetsMenu.getInstance().getPluginName())
                    || e.getRightClicked().hasMetadata("Tetherball-Chicken")) {
	    		e.setCancelled(true);
	    	}
	    }
	    
	    /**
	     * Applies the same check to clicks at a precise point on a tagged or tetherball entity,
	     * but at MONITOR.
	     */
	    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
	    public void onPlayerInteractAtEntity(PlayerInteractAtEntityEvent e) {
	    	if(e.getRightClicked().hasMetadata(GadgetsMenu.getInstance().getPluginName())
                    || e.getRightClicked().hasMetadata("Tetherball-Chicken")) {
	    		e.setCancelled(true);
	    	}
	    }
	    
	    /**
	     * Fire ticks are set to 0 as well as the event being cancelled, so a tagged entity that is
	     * already burning stops burning.
	     */
	    @EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
		public void onEntityCombust(EntityCombustEvent e) {
	    	if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
	    		e.getEntity().setFireTicks(0);
		    	e.setCancelled(true);
	    	}
		}
	    
	    @EventHandler(priority=EventPriority.MONITOR)
	    public void onCreatureSpawn(CreatureSpawnEvent event) {
	    	// Runs at MONITOR so it comes after other plugins. It uncancels CUSTOM spawns while pets
	    	// or gadgets are enabled (the two maps are never null), so those mobs spawn even where
	    	// spawning is blocked.
	    	if (event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.CUSTOM) {
	    		if(PetAPI.getActivatedPet() != null || GadgetAPI.SelectedGadget() != null) {
		            // Both enabled flags are global, so while either is on, every CUSTOM spawn on
		            // the server is uncancelled, not only mobs spawned by this plugin.
		            if(PetAPI.isPetsEnabled() || GadgetAPI.isGadgetsEnabled()) {
		            	if (event.isCancelled()) {
		            		event.setCancelled(false);
		            	}
		            }
	    		}
	        }
	    }
	    
	    /**
	     * The block's state is written back before the placement is cancelled.
	     */
	    @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
	    public void onBlockPlace(BlockPlaceEvent e) {
	    	if(e.getBlock().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
	    		e.getBlock().getState().update();
	    		e.setCancelled(true);
	    	}
	    }
	    
	    /**
	     * Breaking a tagged block is cancelled after its state is written back to the world.
	     */
	    @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
	    public void onBlockBreak(BlockBreakEvent e) {
	    	if(e.getBlock().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
	    		e.getBlock().getState().update();
	    		e.setCancelled(true);
	    	}
	    }
	    
	    /**
	     * Cancelling the splash of a tagged potion means its effects reach no entity.
	     */
	    @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
	    public void onPotionThrow(PotionSplashEvent e) {
	    	if(e.getPotion().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
	    		e.setCancelled(true);
	    	}
	    }
    
}
