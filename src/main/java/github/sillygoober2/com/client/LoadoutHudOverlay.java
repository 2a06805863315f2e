package github.sillygoober2.com.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class LoadoutHudOverlay{
    public void renderWithTracker(class_332 graphics, class_9779 tickCounter) {
        tickCounter.method_60637(false);
        drawMyHud(graphics, tickCounter);
    }

    public void renderLegacy(class_332 graphics, class_9779 tickCounter) {
        drawMyHud(graphics, tickCounter);
    }

    public void drawMyHud(class_332 graphics, class_9779 tickCounter) {
        if (!LoadoutViewerClient.shouldRenderMenu()) {
            return;
        }

        class_310 client = class_310.method_1551();

        int screenHeight = client.method_22683().method_4502();

        // Define Geometry
        int computedHeight = getComputedHeight();
        int boxWidth = 150;

        int centerY = screenHeight / 2;
        int LEFT = 6;
        // Both halves round down, so an odd height such as 89 draws as 88 px, centred on screen.
        int TOP = centerY - (computedHeight / 2);
        int RIGHT = LEFT + boxWidth;
        int BOTTOM = centerY + (computedHeight / 2);
        int outlineColor = 0xFFFFFFFF;      // White (Fully opaque)
        int backgroundColor = 0x99000000;   // Dark (~60% opaque)

        // Draw the Border Rectangle (Manual Strokes)
        // (Draws 4 thin white strips around the box)
        graphics.method_25294(LEFT - 1, TOP - 1, RIGHT + 1, TOP, outlineColor);          // Top border
        graphics.method_25294(LEFT - 1, BOTTOM, RIGHT + 1, BOTTOM + 1, outlineColor);    // Bottom border
        graphics.method_25294(LEFT - 1, TOP, LEFT, BOTTOM, outlineColor);                // Left border
        graphics.method_25294(RIGHT, TOP, RIGHT + 1, BOTTOM, outlineColor);              // Right border

        graphics.method_25294(LEFT, TOP, RIGHT, BOTTOM, backgroundColor);

        // Render Your Content
        graphics.method_51448().pushMatrix();
        // From here on, coordinates are relative to the box's top-left corner until the matching
        // popMatrix.
        graphics.method_51448().translate(LEFT, TOP);

        int textY = 5; // Start drawing at the top of the box (with a 5px padding)

        String title = ">> Loadout Viewer <<";
        int titleWidth = client.field_1772.method_1727(title);
        graphics.method_51433(client.field_1772, title, (boxWidth / 2) - (titleWidth / 2), textY, 0xFFF4C740, true);
        textY += 14;

        // targetPlayer is non-null here: the menu timer is only started after a non-null target
        // was found.
        int nameWidth = client.field_1772.method_1727(LoadoutViewerClient.targetPlayer.method_5820());
        graphics.method_25303(client.field_1772, LoadoutViewerClient.targetPlayer.method_5820(), (boxWidth / 2) - (nameWidth / 2), textY, 0xFFFF7000);
        textY += 12;

        // --- Loop through Cached Gear ---
        for (int i = 0; i < LoadoutViewerClient.cachedArmorItems.length; i++) {
            class_1799 cachedItem = LoadoutViewerClient.cachedArmorItems[i];

            // Skip missing or empty slots
            if (cachedItem != null && !cachedItem.method_7960()) {

                // --- Draw the Item Icon ---
                // Note: The item icon is always 16x16.
                graphics.method_51445(cachedItem, 3, textY);

                // --- Draw the Enchantments ---
                List<class_2561> enchantments = LoadoutViewerClient.cachedEnchants[i];

                if (enchantments != null && !enchantments.isEmpty()) {
                    // Store the starting Y position for this item
                    int enchantY = textY;

                    for (class_2561 enchantment : enchantments) {
                        int color = 0xFF55FFFF;
                        if (enchantment.method_10866().method_10973() != null) {
                            // OR-ing in 0xFF000000 forces full alpha, so the text is opaque
                            // whatever the high byte held.
                            color = enchantment.method_10866().method_10973().method_27716() | 0xFF000000;
                        }
                        graphics.method_25303(
                                client.field_1772,
                                enchantment.getString(),
                                25,
                                enchantY + 4,
                                color
                        );
                        enchantY += 10;
                    }
                    // Each line takes 10 px, with 6 px after the block. getComputedHeight adds the
                    // same amounts.
                    textY = enchantY + 6;

                } else {
                    // No enchantments, just add a lot of padding
                    textY += 20;
                }

                // Past the last slot, the sentinel field_8037 stands in, so no separator follows
                // the final entry.
                class_1799 nextItem = (i + 1 < LoadoutViewerClient.cachedArmorItems.length)
                        ? LoadoutViewerClient.cachedArmorItems[i + 1]
                        : class_1799.field_8037;

                if (nextItem != null && !nextItem.method_7960()) {
                    graphics.method_25294(3, textY - 1, boxWidth - 3, textY, 0x44FFFFFF);
                    textY += 8;
                }
            }
        }


        graphics.method_51448().popMatrix();
    }

    /**
     * Must mirror drawMyHud's spacing. The 35 covers the 5 px padding, the 14 px title and the 12
     * px name, plus 4 spare. For example, a slot with 2 enchantments followed by a slot with none
     * gives 35 + 26 + 8 + 20 = 89.
     */
    private static int getComputedHeight() {
        int computedHeight = 35;
        int activeSlotsCount = 0;

        for (int i = 0; i < LoadoutViewerClient.cachedArmorItems.length; i++) {
            class_1799 cachedItem = LoadoutViewerClient.cachedArmorItems[i];

            if (cachedItem != null && !cachedItem.method_7960()) {
                activeSlotsCount++;

                List<class_2561> enchantments = LoadoutViewerClient.cachedEnchants[i];
                if (enchantments != null && !enchantments.isEmpty()) {
                    // Space taken by enchantments: (count * lineHeight) + padding
                    computedHeight += (enchantments.size() * 10) + 6;
                } else {
                    // Default spacing if no enchantments
                    computedHeight += 20;
                }

                // Predict if we will add the separator line
                class_1799 nextItem = (i + 1 < LoadoutViewerClient.cachedArmorItems.length)
                        ? LoadoutViewerClient.cachedArmorItems[i + 1]
                        : class_1799.field_8037;

                // Only the next index is checked, so a gap of empty slots suppresses the
                // separator. Unlike the draw loop, there is no null check, so this relies on every
                // slot having been filled by getLoadout.
                if (!nextItem.method_7960()) {
                    computedHeight += 8; // Space for separator line (1px line + 7px padding)
                }
            }
        }

        // Final Adjustment
        if (activeSlotsCount == 0) {
            // When no slot is filled, the box still shows the header: the title and name lines
            // take 31 px from the top.
            computedHeight = 40; // Minimum size for just the header
        }
        return computedHeight;
    }
}
