// Host stand-in (Minecraft 1.20.1): a player on the server, with the acts a player can do.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    public int permissionLevel;
    /** What commands told this player. */
    public final List<String> messages = new ArrayList<>();
    private int lastContainerId;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public int nextContainerId() {
        return ++lastContainerId;
    }

    /** Places the block item in the main hand, turned by the way the player looks. */
    public void placeBlock(BlockPos pos) {
        ItemStack stack = getItemInHand(InteractionHand.MAIN_HAND);
        BlockState state = ((BlockItem) stack.m_41720_()).m_40614_()
                .m_5573_(new BlockPlaceContext(Direction.fromYRot(m_146908_())));
        level.m_7731_(pos, state, 3);
        stack.shrink(1);
    }

    /** Uses the block with the main hand: on the client copy first when there is one, then on the server.
     *  Gives the client's answer where there is a client, else the server's. */
    public InteractionResult useBlock(BlockPos pos) {
        Level client = level.clientCopy;
        InteractionResult clientResult = client == null ? null : use(client, pos);
        InteractionResult serverResult = use(level, pos);
        return client == null ? serverResult : clientResult;
    }

    private InteractionResult use(Level in, BlockPos pos) {
        BlockState state = in.m_8055_(pos);
        return state.m_60734_().m_6227_(state, in, pos, this, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    public void breakBlock(BlockPos pos) {
        level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /** Posts EntityInteract; only when no handler cancelled it does the entity's own interaction run. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        return target.interact(this, hand);
    }

    public void clickSlot(int slot, ClickType type) {
        containerMenu.m_150399_(slot, 0, type, this);
        containerMenu.broadcastChanges();
    }

    public boolean clickButton(int id) {
        boolean accepted = containerMenu.m_6366_(this, id);
        containerMenu.broadcastChanges();
        return accepted;
    }

    public int runCommand(String line) {
        ServerLevel serverLevel = (ServerLevel) level;
        return serverLevel.m_7654_().runCommand(new CommandSourceStack(serverLevel.m_7654_(), permissionLevel, messages::add), line);
    }

    @Override
    public void tick() {
        super.tick();
        if (containerMenu != null) {
            containerMenu.broadcastChanges();
        }
    }
}
