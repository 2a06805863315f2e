// Stand-in for the game's enchantment: a name, and a text colour (RGB) of its own or null.
package net.minecraft;

public class class_1887 {
    private static final String[] LEVELS = "I II III IV V VI VII VIII IX X".split(" ");
    final String name;
    final Integer color;

    public class_1887(String name, Integer color) {
        this.name = name;
        this.color = color;
    }

    /** The display name with the level in roman numerals, in the enchantment's own colour. */
    public static class_2561 method_8179(class_6880<class_1887> entry, int level) {
        class_1887 enchantment = entry.comp_349();
        String numeral = level >= 1 && level <= LEVELS.length ? LEVELS[level - 1] : String.valueOf(level);
        return new class_2561(enchantment.name + " " + numeral, new class_2561.class_2583(
                enchantment.color == null ? null : new class_2561.class_5251(enchantment.color)));
    }
}
