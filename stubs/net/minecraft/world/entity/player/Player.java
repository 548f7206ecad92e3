// Host stand-in (Minecraft 1.20.1): a player with an inventory, an off hand and an open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    public final Inventory inventory = new Inventory();
    /**
     * Held outside the inventory here; Minecraft keeps the off-hand item in an inventory slot.
     */
    public ItemStack offhand = ItemStack.f_41583_;
    @Nullable
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.selected) : offhand;
    }
}
