// Stand-in for Minecraft's EntityType: an id, a factory, and tag membership read from the
// entity_types tags on the class path.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<?> f_20532_ = new EntityType<>("minecraft:player", null);
    private final ResourceLocation id;
    private final EntityFactory<T> factory;

    public EntityType(String id, EntityFactory<T> factory) {
        this.id = new ResourceLocation(id);
        this.factory = factory;
    }

    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return tag.contains(id);
    }

    public ResourceLocation getId() {
        return id;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }
}
