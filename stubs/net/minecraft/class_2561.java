// Stand-in for the game's text: a string and its style, whose colour may be unset.
package net.minecraft;

public record class_2561(String getString, class_2583 method_10866) {
    /** A style: its text colour, or null. */
    public record class_2583(class_5251 method_10973) {
    }

    /** A text colour as RGB. */
    public record class_5251(int method_27716) {
    }
}
