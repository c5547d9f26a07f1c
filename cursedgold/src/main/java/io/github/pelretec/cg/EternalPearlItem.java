package io.github.pelretec.cg;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A reusable ender pearl. Each use throws a pearl the way a vanilla one is thrown, but the stack is
 * not used up: CursedGold.onRightClickItem wears it one point per use and swaps it for the
 * extinguished pearl at the last point.
 */
public class EternalPearlItem extends Item {
    public EternalPearlItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The pearl is thrown from the server only, along the player's rotation.
        if (!level.isClientSide) {
            ThrownEnderpearl pearl = new ThrownEnderpearl(level, player);
            pearl.setItem(stack);
            pearl.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(pearl);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
