// Part of the stand-in for the game.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent ITEM_BREAK = sound("entity.item.break");
    public static final SoundEvent TOTEM_USE = sound("item.totem.use");
    public static final SoundEvent ENDER_DRAGON_GROWL = sound("entity.ender_dragon.growl");
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = Holder.direct(sound("item.armor.equip_netherite"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_GOLD = Holder.direct(sound("item.armor.equip_gold"));

    /**
     * These events are bare values, while the game registers each one.
     */
    private static SoundEvent sound(String name) { return new SoundEvent(ResourceLocation.withDefaultNamespace(name)); }
}
