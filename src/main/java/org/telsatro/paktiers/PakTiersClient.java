/*
 * Registers four client key bindings in one category (defaults Y, H, U and I) and polls them at
 * the end of every client tick. Presses go to the tier utilities or open the search screen. The
 * bindings live in public static fields that stay null until this initializer has run. After the
 * tick listener is hooked up, the config is loaded and the command tree is registered through the
 * client command callback.
 */
package org.telsatro.paktiers;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.telsatro.paktiers.command.TiersCommand;
import org.telsatro.paktiers.config.ModConfig;
import org.telsatro.paktiers.gui.SearchScreen;
import org.telsatro.paktiers.util.TierUtils;
import org.lwjgl.glfw.GLFW;

public class PakTiersClient implements ClientModInitializer {
	public static class_304 autoDetectKey;
	public static class_304 nearestStatsKey;
	public static class_304 cycleLeftKey;
	public static class_304 cycleRightKey;

	@Override
	public void onInitializeClient() {
		// All four bindings share the category string category.paktiers.main. These fields must be
		// assigned before the tick listener first runs, because it reads them directly.
		autoDetectKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.paktiers.autodetect",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_Y,
				"category.paktiers.main"
				));

		nearestStatsKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.paktiers.nearest",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_H,
				"category.paktiers.main"
				));

		cycleLeftKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.paktiers.cycle_left",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_U,
				"category.paktiers.main"
				));

		cycleRightKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.paktiers.cycle_right",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_I,
				"category.paktiers.main"
				));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Each loop calls method_1436 until it reports false, so several presses that pile up
			// within one tick are each handled instead of being merged into one.
			while (autoDetectKey.method_1436()) {
				TierUtils.autoDetectGamemode(client);
			}
			while (nearestStatsKey.method_1436()) {
                // When field_1724 is null the press is still drained, but no screen opens.
                if (client.field_1724 != null) {
					// A null parent means that closing the search screen passes null to
					// method_1507.
					client.method_1507(new SearchScreen(null));
                }
            }
			while (cycleLeftKey.method_1436()) {
				TierUtils.cycleGamemode(false);
			}
			while (cycleRightKey.method_1436()) {
				TierUtils.cycleGamemode(true);
			}
		});

		ModConfig.load();
		ClientCommandRegistrationCallback.EVENT.register(TiersCommand::register);
	}
}
