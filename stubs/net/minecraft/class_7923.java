// Stand-in for the game's registries (intermediary name): not the game; only the entity types,
// by their vanilla ids.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_7923 {

    private static final String[] ENTITY_TYPES = (
            "allay area_effect_cloud armor_stand arrow axolotl bat bee blaze block_display boat camel cat"
            + " cave_spider chest_boat chest_minecart chicken cod command_block_minecart cow creeper dolphin"
            + " donkey dragon_fireball drowned egg elder_guardian end_crystal ender_dragon ender_pearl enderman"
            + " endermite evoker evoker_fangs experience_bottle experience_orb eye_of_ender falling_block"
            + " firework_rocket fox frog furnace_minecart ghast giant glow_item_frame glow_squid goat guardian"
            + " hoglin hopper_minecart horse husk illusioner interaction iron_golem item item_display item_frame"
            + " fireball leash_knot lightning_bolt llama llama_spit magma_cube marker minecart mooshroom mule"
            + " ocelot painting panda parrot phantom pig piglin piglin_brute pillager polar_bear potion"
            + " pufferfish rabbit ravager salmon sheep shulker shulker_bullet silverfish skeleton skeleton_horse"
            + " slime small_fireball sniffer snow_golem snowball spawner_minecart spectral_arrow spider squid"
            + " stray strider tadpole text_display tnt tnt_minecart trader_llama trident tropical_fish turtle"
            + " vex villager vindicator wandering_trader warden witch wither wither_skeleton wither_skull wolf"
            + " zoglin zombie zombie_horse zombie_villager zombified_piglin player fishing_bobber").split(" ");

    /** The entity type registry. */
    public static final Registry<EntityType> field_41177 = new Registry<>();

    static {
        for (String name : ENTITY_TYPES) {
            field_41177.ids.put(new EntityType(), new class_2960("minecraft", name));
        }
    }

    private class_7923() {
    }

    /**
     * Holds no data, unlike the game's entity type, so entries differ only by identity.
     */
    public static final class EntityType {
    }

    public static final class Registry<T> implements Iterable<T> {

        private final Map<T, class_2960> ids = new LinkedHashMap<>();

        /** The id of {@code entry}. */
        public class_2960 method_10221(T entry) {
            // An entry that is not registered gives null here, unlike the game's entity type
            // registry, which falls back to the pig id.
            return ids.get(entry);
        }

        @Override
        public Iterator<T> iterator() {
            return ids.keySet().iterator();
        }
    }
}
