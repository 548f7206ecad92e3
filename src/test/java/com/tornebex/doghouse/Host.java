package com.tornebex.doghouse;

import com.tornebex.doghouse.block.KennelBlockEntity;
import com.tornebex.doghouse.block.KennelWood;
import com.tornebex.doghouse.home.KennelRegistry;
import com.tornebex.doghouse.item.DogTagItem;
import com.tornebex.doghouse.menu.KennelMenu;
import com.tornebex.doghouse.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.ModLoader;

/** The stand-in host with a client, the mod loaded as Forge loads it, a server and one player at 0 0 0. */
final class Host {
    static final BlockPos KENNEL = new BlockPos(3, 0, 0);
    /** The player's first hotbar slot in the kennel menu. */
    static final int HOTBAR = 32;

    final MinecraftServer server;
    final ServerLevel level;
    final ServerPlayer player;

    Host() {
        this(new CompoundTag());
    }

    Host(CompoundTag save) {
        try {
            ModLoader.load(true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server = new MinecraftServer(save);
        level = server.m_129783_();
        player = new ServerPlayer(level);
        level.addFreshEntity(player);
    }

    void hold(ItemStack stack) {
        player.inventory.m_6836_(0, stack);
    }

    /** The player, looking along yRot, places an oak kennel at KENNEL. */
    KennelBlockEntity placeKennel(float yRot) {
        player.m_146922_(yRot);
        hold(new ItemStack(ModItems.KENNELS.get(KennelWood.OAK).get()));
        player.placeBlock(KENNEL);
        return kennel();
    }

    KennelBlockEntity kennel() {
        return (KennelBlockEntity) level.m_7702_(KENNEL);
    }

    /** Opens the kennel and clicks the stack from the hotbar into a menu slot. */
    KennelMenu put(int slot, ItemStack stack) {
        player.useBlock(KENNEL);
        hold(stack);
        player.clickSlot(HOTBAR, ClickType.PICKUP);
        player.clickSlot(slot, ClickType.PICKUP);
        return (KennelMenu) player.containerMenu;
    }

    Wolf wolf(double x, double z) {
        Wolf wolf = new Wolf(EntityType.f_20499_, level);
        wolf.m_6034_(x, 0, z);
        wolf.tame(player);
        level.addFreshEntity(wolf);
        return wolf;
    }

    static ItemStack tagFor(Wolf wolf) {
        ItemStack tag = new ItemStack(ModItems.DOG_TAG.get());
        DogTagItem.bind(tag, wolf.m_20148_());
        return tag;
    }

    /** A kennel facing east whose tag binds a wolf at x, z. */
    Wolf wolfAtKennel(double x, double z) {
        placeKennel(90);
        Wolf wolf = wolf(x, z);
        put(KennelBlockEntity.SLOT_TAG, tagFor(wolf));
        return wolf;
    }

    KennelRegistry registry() {
        return KennelRegistry.get(server);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }
}
