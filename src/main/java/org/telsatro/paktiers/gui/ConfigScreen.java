/*
 * Shows three buttons that toggle boolean config flags, plus a Done button. Each toggle flips its
 * flag on ModConfig.get(), relabels itself with the new value and saves at once. There is no
 * cancel: closing keeps whatever was toggled. The toggles are stacked 30 pixels apart starting at
 * y=50, each at x = field_22789 / 2 - 100; for field_22789 = 854 that is x=327. Labels are read
 * from the config each time method_25426 builds the buttons.
 */
package org.telsatro.paktiers.gui;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.telsatro.paktiers.config.ModConfig;

public class ConfigScreen extends class_437 {
    private final class_437 parent;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_30163("PakTiers Config"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        this.method_37063(class_4185.method_46430(class_2561.method_30163("Toggle Tiers: " + ModConfig.get().toggleTiers), button -> {
            ModConfig.get().toggleTiers = !ModConfig.get().toggleTiers;
            // Relabelling after the flip keeps the text in step with the stored value. Without it
            // the old value would show until the screen is built again.
            button.method_25355(class_2561.method_30163("Toggle Tiers: " + ModConfig.get().toggleTiers));
            ModConfig.save();
        }).method_46434(this.field_22789 / 2 - 100, 50, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_30163("Toggle Icons: " + ModConfig.get().toggleIcons), button -> {
            ModConfig.get().toggleIcons = !ModConfig.get().toggleIcons;
            button.method_25355(class_2561.method_30163("Toggle Icons: " + ModConfig.get().toggleIcons));
            ModConfig.save();
        }).method_46434(this.field_22789 / 2 - 100, 80, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_30163("Dynamic Separator: " + ModConfig.get().toggleDynamicSeparator), button -> {
            ModConfig.get().toggleDynamicSeparator = !ModConfig.get().toggleDynamicSeparator;
            button.method_25355(class_2561.method_30163("Dynamic Separator: " + ModConfig.get().toggleDynamicSeparator));
            ModConfig.save();
        }).method_46434(this.field_22789 / 2 - 100, 110, 200, 20).method_46431());

        // Done goes through the overridden method_25419, the same close path as any other close
        // request. Its y of field_22790 - 30 puts it at 450 when field_22790 is 480.
        this.method_37063(class_4185.method_46430(class_2561.method_30163("Done"), button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 - 30, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn first, then the centred title at y=20. The super call comes
        // last, so its drawing lands on top of both.
        this.method_25420(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // This returns to the parent, which is null when the screen is opened from the command, so
        // the client is then left with no screen.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
