// Host stand-in (Minecraft 1.20.1, with Forge's additions): data kept at a block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockEntity {
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean removed;

    /**
     * The type is not stored, while Minecraft keeps it and returns it from getType.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        f_58858_ = pos;
        blockState = state;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public void setBlockState(BlockState state) {
        blockState = state;
    }

    public boolean m_58901_() {
        return removed;
    }

    public void setRemoved() {
        removed = true;
    }

    @Nullable
    public Level m_58904_() {
        return f_58857_;
    }

    public void setLevel(Level level) {
        f_58857_ = level;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    /**
     * Does nothing here, while Minecraft marks the chunk as needing a save and updates comparators
     * next to the block.
     */
    public void m_6596_() {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    public final CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }

    public void onLoad() {
    }

    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        m_142466_(packet.getTag());
    }
}
