/*
 * Offers a single text field in which Enter looks up the typed player's tier data and lists the
 * result underneath. The key handler starts an asynchronous lookup whose callbacks write
 * statusMessage and currentData. The render method reads both every frame, so a result shows up on
 * the first frame after it arrives, without the screen being rebuilt. Enter on an empty field
 * starts nothing but is still consumed.
 */
package org.telsatro.paktiers.gui;

import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.telsatro.paktiers.manager.TierData;
import org.telsatro.paktiers.manager.TierManager;
import org.lwjgl.glfw.GLFW;

public class SearchScreen extends class_437 {
    private final class_437 parent;
    private class_342 searchField;
    /**
     * Starts empty, so the status line draws nothing until a search begins.
     */
    private String statusMessage = "";
    private TierData currentData = null;

    public SearchScreen(class_437 parent) {
        super(class_2561.method_30163("PakTiers Search"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The field is created in method_25426 rather than in the constructor because its x
        // depends on field_22789, which is read at that point.
        this.searchField = new class_342(this.field_22793, this.field_22789 / 2 - 100, 50, 200, 20, class_2561.method_30163("Search Player"));
        this.method_37063(this.searchField);
        this.method_48265(this.searchField);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);
        
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        
        // The status line sits at y=80 in gray, between the field at y=50 and the result rows,
        // which start at y=100.
        context.method_25300(this.field_22793, this.statusMessage, this.field_22789 / 2, 80, 0xAAAAAA);

        if (currentData != null) {
            // Rows step down by 15 pixels, so the third entry lands at y=130. Each row reads "key:
            // tier (points pts)", with the tier in gold.
            int y = 100;
            for (Map.Entry<String, TierData.TierInfo> entry : currentData.tiers.entrySet()) {
                String text = entry.getKey() + ": §6" + entry.getValue().tier + "§r (" + entry.getValue().points + " pts)";
                context.method_25300(this.field_22793, text, this.field_22789 / 2, y, 0xFFFFFF);
                y += 15;
            }
            // An empty map draws no rows, so this message can reuse y=100 without overlapping
            // anything.
            if (currentData.tiers.isEmpty()) {
                context.method_25300(this.field_22793, "No tier data found.", this.field_22789 / 2, 100, 0xFF5555);
            }
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ENTER) {
            String query = this.searchField.method_1882();
            if (!query.isEmpty()) {
                this.statusMessage = "Searching...";
                // Clearing the old data hides the previous player's rows while the new lookup
                // runs.
                this.currentData = null;
                TierManager.getInstance().getTierData(query).thenAccept(data -> {
                    // A null result also clears currentData, so only the status line's "No tier
                    // data found" message is shown.
                    this.currentData = data;
                    this.statusMessage = data != null ? "Found data for " + data.playerName : "No tier data found for " + query;
                }).exceptionally(e -> {
                    // Chained after thenAccept, so a failed lookup arrives wrapped in a
                    // CompletionException, whose message starts with the cause's class name.
                    this.statusMessage = "Error: " + e.getMessage();
                    return null;
                });
            }
            // Returning true consumes Enter even when the query is empty, so the super handler
            // never sees it.
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25419() {
        // With a null parent, as when the screen is opened by the key binding, this passes null to
        // method_1507.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
