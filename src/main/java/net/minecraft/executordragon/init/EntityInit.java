/*
 * The mod's entity types, created when Forge fills its registries.
 */
package net.minecraft.executordragon.init;

import net.minecraft.executordragon.ExecutordragonMod;
import net.minecraft.executordragon.entity.EntityUrLightning;
import net.minecraft.executordragon.entity.god.EntityExecutordragon;
import net.minecraft.executordragon.entity.god.EntityWitherzilla;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {
    /**
     * Ids take the mod's namespace, so the three types become executordragon:ur_lightning,
     * executordragon:executordragon and executordragon:witherzilla.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ExecutordragonMod.MODID);

    /**
     * The lightning entity uses the MISC category, so it is not counted with the monsters. Like
     * every RegistryObject here, its get() is only valid once Forge has filled the registries.
     */
    public static final RegistryObject<EntityType<EntityUrLightning>> UR_LIGHTNING = ENTITIES.register("ur_lightning",
            () -> EntityType.Builder.<EntityUrLightning>m_20704_(EntityUrLightning::new, MobCategory.MISC)
                    .m_20699_(0.0F, 0.0F).m_20712_("ur_lightning"));
    // Four wide, as EntityTitan's particle spread assumes.
    public static final RegistryObject<EntityType<EntityExecutordragon>> EXECUTORDRAGON = ENTITIES.register("executordragon",
            () -> EntityType.Builder.<EntityExecutordragon>m_20704_(EntityExecutordragon::new, MobCategory.MONSTER)
                    .m_20699_(4.0F, 4.0F).m_20712_("executordragon"));
    /**
     * Witherzilla is a plain PathfinderMob in the MONSTER category. ExecutordragonMod gives it
     * only the default mob attributes, and its renderer draws nothing.
     */
    public static final RegistryObject<EntityType<EntityWitherzilla>> WITHERZILLA = ENTITIES.register("witherzilla",
            () -> EntityType.Builder.<EntityWitherzilla>m_20704_(EntityWitherzilla::new, MobCategory.MONSTER)
                    .m_20699_(4.0F, 4.0F).m_20712_("witherzilla"));
}
