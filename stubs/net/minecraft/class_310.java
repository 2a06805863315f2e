// Stand-in for the game client: its window, text renderer, local player (the camera) and the
// world's entities. The game queues key presses, runs the end-of-tick listeners and fires the HUD
// callbacks; sounds played are recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    public static final List<class_304> KEYS = new ArrayList<>();
    private static final class_310 RUNNING = new class_310();
    private final class_1041 window = new class_1041(240);
    public final class_327 field_1772 = new class_327();
    public class_1657 field_1724;
    public final List<class_1297> world = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public static class_310 method_1551() {
        return RUNNING;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1297 method_1560() {
        return field_1724;
    }

    public void press(int keyCode) {
        for (class_304 key : KEYS) {
            if (key.code == keyCode) key.presses++;
        }
    }

    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(this);
    }

    /** Fires the HUD callbacks for one frame and returns what was drawn. */
    public List<String> renderHud(float tickProgress) {
        class_332 context = new class_332();
        for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners) callback.onHudRender(context, ignoreFreeze -> tickProgress);
        return context.drawn;
    }

    /** The window: its scaled height. */
    public record class_1041(int method_4502) {
    }

    /** The text renderer: every character is 6 px wide. */
    public static class class_327 {
        public int method_1727(String text) {
            return text.length() * 6;
        }
    }
}
