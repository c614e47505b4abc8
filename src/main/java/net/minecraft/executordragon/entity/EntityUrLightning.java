/*
 * A LightningBolt subtype that EntityTitan spawns through EntityInit.UR_LIGHTNING at the spot of
 * each entity it clears; every override here only delegates to LightningBolt.
 */
package net.minecraft.executordragon.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;

public class EntityUrLightning extends LightningBolt {
    public EntityUrLightning(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void m_8119_() {
        super.m_8119_();
    }

    public void m_8097_() {
        super.m_8097_();
    }

    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
    }

    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
    }
}
