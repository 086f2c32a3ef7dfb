// Stand-in for Mod Menu's mods list: a button for each mod's config screen factory.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ModsScreen extends class_437 {
    public ModsScreen() {
        super(class_2561.method_30163("Mods"));
    }

    @Override
    protected void method_25426() {
        // Adds one button per modmenu entrypoint, named by mod id, while Mod Menu lists every mod
        // and configures the selected one.
        for (Launcher.Entrypoint entrypoint : Launcher.ENTRYPOINTS.getOrDefault("modmenu", List.of())) {
            ConfigScreenFactory<?> factory = ((ModMenuApi) entrypoint.instance()).getModConfigScreenFactory();
            method_37063(class_4185.method_46430(class_2561.method_30163(entrypoint.modId()),
                    button -> field_22787.method_1507(factory.create(this))).method_46431());
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
