// Plain stand-in for Minecraft's EntityType (net.minecraft.world.entity.EntityType), not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Holds a factory, category, size, tracking range and id. The Builder fills them with defaults of
 * 0.6 by 1.8 and range 5, and build adds the id.
 */
public record EntityType<T extends Entity>(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions,
        int trackingRange, String id) {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    /** create */
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    public String descriptionId() {
        return "entity." + id.replace(':', '.');
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private int trackingRange = 5;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        /** clientTrackingRange, in chunks */
        public Builder<T> m_20702_(int range) {
            trackingRange = range;
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, dimensions, trackingRange, id);
        }
    }
}
