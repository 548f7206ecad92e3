// Host stand-in (Minecraft 1.20.1): a wolf; it follows its owner, and its owner's click orders it to sit or stand.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
        f_21345_.m_25352_(6, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (!m_21824_() || !m_21830_(player)) {
            return InteractionResult.PASS;
        }
        setOrderedToSit(!m_21827_());
        return InteractionResult.SUCCESS;
    }
}
