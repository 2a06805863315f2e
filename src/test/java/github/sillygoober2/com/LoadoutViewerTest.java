/*
 * Boots the mod once through Loader.launch, then drives the single shared client by queuing key
 * presses, ticking it, and reading back the HUD calls and sounds it records. Every test shares
 * that client, its world and any open menu, so pressAt first resets them before it presses X. boot
 * must run first, because it captures the init log and places the viewer that each ray starts
 * from.
 */
package github.sillygoober2.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import github.sillygoober2.com.client.LoadoutHudOverlay;
import net.fabricmc.loader.Loader;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Boots the mod through the stand-in loader and plays it in the stand-in game. */
class LoadoutViewerTest {
    /**
     * method_1551 always returns the same instance, so the tests and the mod act on one client
     * whose state carries across tests.
     */
    static final class_310 game = class_310.method_1551();
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @BeforeAll
    static void boot() throws Exception {
        // stderr is redirected only while launch runs, so the log holds just the init output, and
        // the finally block restores it even if launch throws.
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try {
            Loader.launch();
        } finally {
            System.setErr(err);
        }
        // The viewer is added to the world too, which is why pressAt's removeIf keeps exactly this
        // entity.
        game.field_1724 = player("You", 0);
        game.world.add(game.field_1724);
    }

    /** A player at x on the viewer's line of sight (the viewer stands at 0 looking along +x). */
    static class_1657 player(String name, double x) {
        // The eyes are 1.62 above y 64, inside the 1.8-high body of a target at the same height,
        // so a ray along +x hits any player at positive x.
        return new class_1657(name, new class_243(x, 64, 0), new class_243(1, 0, 0));
    }

    /** Lets the menu run out, leaves only the target in view, presses X for one tick: the frame. */
    static List<String> pressAt(class_1657 target) {
        // A menu left open by an earlier test closes after 100 ticks, as the second test checks,
        // so this starts each press from a closed menu.
        for (int i = 0; i < 100; i++) game.tick();
        game.world.removeIf(entity -> entity != game.field_1724);
        game.sounds.clear();
        if (target != null) game.world.add(target);
        // press queues one press on the X binding, the tick lets the end-tick listener consume it,
        // and renderHud returns the frame at tickProgress 1.
        game.press(GLFW.GLFW_KEY_X);
        game.tick();
        return game.renderHud(1f);
    }

    @Test
    void bootLogsAndRegistersTheNamedKey() throws Exception {
        assertTrue(log.toString().contains("INFO loadoutviewer - Hello Fabric world!"), log.toString());
        // Exactly one binding may be registered: a second registration, or another key, code or
        // category, fails here.
        assertEquals(List.of("key.loadoutviewer.checkloadout " + GLFW.GLFW_KEY_X + " key.categories.inventory"),
                class_310.KEYS.stream().map(key -> key.key + " " + key.code + " " + key.category).toList());
        assertTrue(new String(getClass().getResourceAsStream("/assets/loadoutviewer/lang/en_us.json").readAllBytes())
                .contains("\"key.loadoutviewer.checkloadout\":"));
    }

    @Test
    void pressOpensWithClickThenClosesOnPressOrAfter100Ticks() {
        // Index 6 is the name line, after four border fills, the background and the title; a
        // target 290 blocks away still opens the menu.
        assertEquals("text \"Steve\" #FFFF7000 at 66,119", pressAt(player("Steve", 290)).get(6));
        assertEquals(List.of("minecraft:ui.button.click volume 0.4 pitch 1.0"), game.sounds);
        game.press(GLFW.GLFW_KEY_X);
        game.tick();
        assertEquals(List.of(), game.renderHud(1f));

        // After the reopen, 7 calls (four borders, the background, the title and the name) are
        // still drawn after 99 ticks and are gone after the 100th.
        game.press(GLFW.GLFW_KEY_X);
        for (int i = 0; i < 99; i++) game.tick();
        assertEquals(7, game.renderHud(1f).size());
        game.tick();
        assertEquals(List.of(), game.renderHud(1f));
    }

    @Test
    void nothingOpensWithNoPlayerInView() {
        class_1657 spectator = player("Ghost", 5);
        spectator.spectator = true;
        // No target, a spectator, a player behind the viewer and one at 301 blocks must each open
        // nothing and play no sound.
        for (class_1657 target : new class_1657[] {null, spectator, player("Behind", -5), player("Far", 301)}) {
            assertEquals(List.of(), pressAt(target));
            assertEquals(List.of(), game.sounds);
        }
    }

    @Test
    void hudDrawsTheCachedLoadout() {
        class_1657 target = player("Alex", 5);
        target.gear.put(class_1304.field_6169, new class_1799("diamond_helmet")
                .enchant(new class_1887("Protection", null), 4).enchant(new class_1887("Curse of Binding", 0xFF5555), 1));
        target.gear.put(class_1304.field_6174, new class_1799("elytra"));
        // Both backgrounds come out centred in the 240 px window: (240 - 88) / 2 = 76 here, and
        // (240 - 40) / 2 = 100 for the bare player.
        List<String> frame = pressAt(target);
        // 35 + 2 enchantment lines (26) + separator (8) + a slot without enchantments (20) = 89, drawn 88 high
        assertEquals(List.of(
                "fill 5,75 to 157,76 #FFFFFFFF",
                "fill 5,164 to 157,165 #FFFFFFFF",
                "fill 5,76 to 6,164 #FFFFFFFF",
                "fill 156,76 to 157,164 #FFFFFFFF",
                "fill 6,76 to 156,164 #99000000",
                "text \">> Loadout Viewer <<\" #FFF4C740 at 21,81",
                "text \"Alex\" #FFFF7000 at 69,95",
                "item diamond_helmet at 9,107",
                "text \"Protection IV\" #FF55FFFF at 31,111",
                "text \"Curse of Binding I\" #FFFF5555 at 31,121",
                "fill 9,132 to 153,133 #44FFFFFF",
                "item elytra at 9,141"), frame);
        // A new overlay instance draws the same calls, so the open menu and its loadout are not
        // held per instance.
        class_332 context = new class_332();
        new LoadoutHudOverlay().renderWithTracker(context, ignoreFreeze -> 1f);
        assertEquals(frame, context.drawn);

        // wearing nothing: the 40 px header-only box
        assertEquals("fill 6,100 to 156,140 #99000000", pressAt(player("Bare", 5)).get(4));
    }
}
