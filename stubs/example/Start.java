// Example start: plays the loader's and the game's part so the mod runs here. A player looks along
// +x at another player 5 blocks ahead, presses X, and the sound and HUD drawing are printed.
package example;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_243;
import net.minecraft.class_310;
import org.lwjgl.glfw.GLFW;

public class Start {
    public static void main(String[] args) throws Exception {
        Loader.launch();

        class_310 game = class_310.method_1551();
        game.field_1724 = new class_1657("You", new class_243(0, 64, 0), new class_243(1, 0, 0));
        class_1657 target = new class_1657("Steve", new class_243(5, 64, 0), new class_243(-1, 0, 0));
        class_1887 protection = new class_1887("Protection", null);
        target.gear.put(class_1304.field_6169, new class_1799("diamond_helmet")
                .enchant(protection, 4).enchant(new class_1887("Curse of Binding", 0xFF5555), 1));
        target.gear.put(class_1304.field_6174, new class_1799("iron_chestplate"));
        target.gear.put(class_1304.field_6166, new class_1799("diamond_boots").enchant(protection, 3));
        target.gear.put(class_1304.field_6173, new class_1799("diamond_sword").enchant(new class_1887("Sharpness", null), 5));
        game.world.add(game.field_1724);
        game.world.add(target);

        game.press(GLFW.GLFW_KEY_X);
        game.tick();
        game.sounds.forEach(sound -> System.out.println("sound: " + sound));
        game.renderHud(1f).forEach(call -> System.out.println("draw: " + call));

        for (int i = 0; i < 100; i++) game.tick();
        System.out.println("after 100 more ticks, drawn: " + game.renderHud(1f));
    }
}
