// Stand-in for the game's item stack: an item and its enchantments; "air" is empty.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("air");
    final String item;
    final class_9304 enchantments = new class_9304();

    public class_1799(String item) {
        this.item = item;
    }

    public class_1799 enchant(class_1887 enchantment, int level) {
        enchantments.put(new class_6880<>(enchantment), level);
        return this;
    }

    public boolean method_7960() {
        return item.equals("air");
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.enchantments.putAll(enchantments);
        return copy;
    }
}
