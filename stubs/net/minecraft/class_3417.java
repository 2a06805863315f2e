// Stand-in for the game's sound events: the UI click.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_15015 = new class_6880<>(new class_3414("minecraft:ui.button.click"));
}
