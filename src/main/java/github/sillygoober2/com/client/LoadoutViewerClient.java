/*
 * Lets a key press capture the gear of the player under the crosshair and show it in a timed HUD
 * panel. A tick listener handles each press. When the panel is closed, it casts a ray for a
 * target, fills the static item and enchantment arrays from five equipment slots, and starts a
 * countdown. When the panel is open, the press closes it. LoadoutHudOverlay reads targetPlayer,
 * the arrays and shouldRenderMenu each frame, so getLoadout must run before the countdown turns
 * positive.
 */
package github.sillygoober2.com.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3966;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class LoadoutViewerClient implements ClientModInitializer {
    public static final String MOD_ID = "loadoutviewer";
    /**
     * Ticks left before the panel hides; any value above zero means visible.
     */
    private static int menuRemainingTicks = 0;
    static class_1657 targetPlayer;
    /**
     * Index i holds the item from slots[i] in getLoadout, and cachedEnchants[i] holds that item's
     * enchantment lines.
     */
    static class_1799[] cachedArmorItems = new class_1799[5];
    static List<class_2561>[] cachedEnchants = new List[5];
    public static class_304 checkLoadoutKey;
    /**
     * Panel lifetime in seconds; it is turned into ticks when the panel opens.
     */
    int menuOpenLength = 5;

    @Override
    public void onInitializeClient() {
        // Register Key
        checkLoadoutKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.loadoutviewer.checkloadout",
                GLFW.GLFW_KEY_X,
                "key.categories.inventory" // translation key for category
        ));

        // Tick Listener
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop handles every press queued since the last tick, so two presses in one
            // tick open the panel and then close it again.
            while (checkLoadoutKey.method_1436()) {
                // --- This code runs ONLY when the key is pressed and released ---
                if (menuRemainingTicks <= 0) {
                    targetPlayer = getTargetPlayer();
                    if (targetPlayer == null) {
                        // With no player hit, the press is ignored and the panel stays closed.
                        continue;
                    }
                    getLoadout(targetPlayer);

                    // With menuOpenLength 5, this gives 100 ticks.
                    menuRemainingTicks = menuOpenLength * 20; // 20 ticks = 1 second

                    // Play sound
                    if (client.field_1724 != null) {
                        client.field_1724.method_5783(class_3417.field_15015.comp_349(), 0.4f, 1.0f);
                    }
                } else {
                    // Toggle off the menu
                    menuRemainingTicks = 0;
                }
            }
            // The countdown runs after key handling, so a panel opened this tick drops straight to
            // 99.
            if (menuRemainingTicks > 0) {
                menuRemainingTicks--;
            }
        });

        // renderLegacy draws without touching the tick counter first.
        HudRenderCallback.EVENT.register(new LoadoutHudOverlay()::renderLegacy);
    }

    private static class_1657 getTargetPlayer() {
        class_310 client = class_310.method_1551();

        // Reach in blocks; the raycast below gets its square, 90000, as the distance limit.
        double maxDistance = 300.0;
        float tickDelta = 1.0F;

        // 1. Calculate the Start and End points of the "ray"
        class_243 cameraPos = client.method_1560().method_5836(tickDelta);
        // The ray end is the camera position plus the look vector scaled by maxDistance on each
        // axis.
        class_243 lookVector = client.method_1560().method_5828(tickDelta);
        class_243 endPoint = cameraPos.method_1031(
                lookVector.field_1352 * maxDistance,
                lookVector.field_1351 * maxDistance,
                lookVector.field_1350 * maxDistance
        );

        // 2. Calculate the "Search Box"
        // The box along the look direction is inflated by 1 block on each side.
        class_238 searchBox = client.method_1560().method_5829()
                .method_18804(lookVector.method_1021(maxDistance))
                .method_1009(1.0, 1.0, 1.0); // +/- 1 block of padding

        // 3. Raycast for the first non-spectator player along the look direction
        class_3966 hit = class_1675.method_18075(
                client.method_1560(), // The shooter
                cameraPos,            // The start point
                endPoint,             // The end point
                searchBox,            // The box to search
                (entity) -> !entity.method_7325() && entity instanceof class_1657,
                maxDistance * maxDistance // Squared maximum distance
        );

        // 4. Check the result
        if (hit != null && hit.method_17782() instanceof class_1657) {
            // The filter already admits only class_1657 entities, and this check guards the cast.
            return (class_1657) hit.method_17782();
        }

        // Null tells the tick listener to ignore the press.
        return null;
    }

    private static void getLoadout(class_1657 targetPlayer) {
        // The order here fixes which array index each slot uses in the overlay.
        class_1304[] slots = {
                class_1304.field_6169,
                class_1304.field_6174,
                class_1304.field_6172,
                class_1304.field_6166,
                class_1304.field_6173
        };

        for (int i = 0; i < slots.length; i++) {
            class_1799 item = targetPlayer.method_6118(slots[i]);
            cachedArmorItems[i] = item.method_7972();

            // For an empty slot, the enchantment list at this index keeps its old value. The
            // overlay checks the item first and never reads that list.
            if (!item.method_7960()) {
                cachedEnchants[i] = new ArrayList<>();

                class_9304 enchants = class_1890.method_57532(item);
                for (Map.Entry<class_6880<class_1887>, Integer> entry : enchants.method_57539()) {

                    // Each enchantment holder and its level become one display text line.
                    class_2561 enchant = class_1887.method_8179(entry.getKey(), entry.getValue());
                    cachedEnchants[i].add(enchant);
                }
            }
        }
    }

    /**
     * The overlay calls this each frame to decide whether to draw.
     */
    public static boolean shouldRenderMenu() {
        return menuRemainingTicks > 0;
    }
}
