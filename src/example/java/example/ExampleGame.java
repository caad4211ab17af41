/*
 * Writes a config that turns flight on, reads the client entrypoint from fabric.mod.json on the
 * classpath and starts it by reflection, then runs three scenes and prints what each shows. The
 * flight and right-click scenes share one Minecraft, whose ticks and block clicks reach the
 * listeners that onInitializeClient put on the static tick and use-block events. The name list
 * scene uses its own class_310 client and a local set that the screen edits in place. The config
 * file ties start and end together: it is written before the mod loads and printed after Escape
 * has saved it.
 */
package example;

import com.code.madxray.client.gui.NameFilterListScreen;
import com.code.madxray.compat.ModEvents;
import com.code.madxray.compat.PlayerInteractEvent;
import com.code.madxray.compat.SubscribeEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

/**
 * Plays the game's part on the stand-in game: loads the mod as the loader would,
 * then drives the game with a user's input and prints what happens.
 */
public final class ExampleGame {

    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("madxray-client.json");

    public static void main(String[] args) throws Exception {
        // The user's config turns flight on.
        Files.createDirectories(CONFIG.getParent());
        // The file must exist before the entrypoint runs, because building the hacks loads it;
        // without it flight keeps its default, off. The vehicle tests expect 0.2 of motion per
        // unit of speed, so these settings give 0.4 sideways and 0.2 up or down.
        Files.writeString(CONFIG, "{\"flight\": {\"enabled\": true, \"horizontalSpeed\": 2, \"verticalSpeed\": 1}}");

        // The loader: the client entrypoint that fabric.mod.json names.
        JsonObject mod;
        try (Reader reader = new InputStreamReader(
                ExampleGame.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new Gson().fromJson(reader, JsonObject.class);
        }
        // Only the first client entrypoint is started, and a missing entrypoints or client key
        // makes this throw.
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        System.out.println("Loading mod '" + mod.get("id").getAsString() + "', client entrypoint " + entrypoint);
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();

        Minecraft mc = new Minecraft();
        flight(mc);
        rightClicks(mc);
        screen();
    }

    /**
     * From the single-key results the vehicle tests expect at yaw 90, forward at speed 2 is -0.4
     * on x and jump is 0.2 up. Flight is also expected to zero the boat's fall distance, which is
     * why the boat starts at 3.
     */
    private static void flight(Minecraft mc) {
        System.out.println("\n== Vehicle flight ==");
        Entity boat = new Entity();
        mc.player.startRiding(boat);
        mc.player.setYRot(90.0f);
        boat.fallDistance = 3.0;
        mc.pressKey(87); // forward
        mc.pressKey(32); // jump
        mc.tick();
        printBoat("forward + jump, facing yaw 90", boat);
        mc.releaseKey(32);
        mc.pressKey(341); // descend: left control
        mc.tick();
        printBoat("forward + descend", boat);
        mc.releaseKey(87);
        mc.releaseKey(341);
        // The tick after dismounting finds no ridden vehicle, so the hack releases the boat, and
        // the last line should show its gravity back, as the vehicle tests expect.
        mc.player.stopRiding();
        mc.tick();
        printBoat("player got off", boat);
    }

    private static void printBoat(String what, Entity boat) {
        System.out.printf("%-30s boat motion %s, no gravity %s, fall distance %s%n",
                what, boat.getDeltaMovement(), boat.isNoGravity(), boat.fallDistance);
    }

    /** A listener on the mod's event bus. */
    public static final class RightClickListener {
        /**
         * The bus delivers on the single parameter's type; the bus tests show that a two-parameter
         * handler is never called.
         */
        @SubscribeEvent
        public void onRightClick(PlayerInteractEvent.RightClickBlock event) {
            System.out.println("  listener got a right-click at " + event.getPos() + " with " + event.getHand());
        }
    }

    private static void rightClicks(Minecraft mc) {
        System.out.println("\n== Right-click events ==");
        RightClickListener listener = new RightClickListener();
        ModEvents.BUS.register(listener);
        System.out.println("right-click (1, 64, 2) and (-5, 70, 9):");
        mc.rightClickBlock(new BlockPos(1, 64, 2));
        mc.rightClickBlock(new BlockPos(-5, 70, 9));
        ModEvents.BUS.unregister(listener);
        System.out.println("listener unregistered; right-click (0, 60, 0):");
        // This click still reaches the bus through the mod's use-block listener, but no subscriber
        // is left. The next line is printed either way, so only the missing listener line shows
        // that unregistering worked.
        mc.rightClickBlock(new BlockPos(0, 60, 0));
        System.out.println("  (nothing reached it)");
    }

    /**
     * The parent here is null, so after Escape the client is expected to hold no screen. The
     * TreeSet keeps the printed names sorted.
     */
    private static void screen() throws Exception {
        System.out.println("\n== Name list editor ==");
        class_310 client = new class_310(400, 240);
        client.field_1724 = new class_310.LocalPlayer(new GameProfile("Me"));
        client.connection = new class_634(List.of(new class_640(new GameProfile("Steve")),
                new class_640(new GameProfile("Alex")), new class_640(new GameProfile("Me"))));
        Set<String> names = new TreeSet<>(Set.of("Notch"));
        client.method_1507(new NameFilterListScreen(null, "Players", names));

        client.click(210, 55); // the search box
        client.type("pig");
        System.out.println("typed \"pig\"; suggestions drawn:");
        for (class_332.Text text : client.render().texts) {
            if (text.x() == 210 && text.y() > 72) {
                System.out.println("  " + text.text());
            }
        }
        client.press(258); // Tab adds the first
        System.out.println("Tab: " + names);
        // After Enter or Tab adds a name the search box is left empty, which the tests rely on
        // when they type again at once, so "Alex" goes into a clear box.
        client.type("Alex");
        client.click(380, 55); // "+"
        System.out.println("typed \"Alex\" and clicked +: " + names);
        client.click(190, 54); // the X of the first entry
        System.out.println("clicked the X of the first entry: " + names);
        client.press(256); // Escape
        System.out.println("Escape: " + (client.screen == null ? "back in the game, no screen open" : client.screen));
        System.out.println("config file written on close:\n" + Files.readString(CONFIG));
    }
}
