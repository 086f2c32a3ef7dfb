/*
 * Hooks the label rendering of class_897 to draw a line of tier text for entities that are
 * class_742. The text is built from TierManager's cache using the gamemode and icon settings in
 * ModConfig. The label itself is left unchanged; the ModifyVariable hook only uses its entity
 * argument to trigger a lookup. Because lookups never block, a player's tier appears only on
 * frames after their data has reached the cache.
 */
package org.telsatro.paktiers.mixin;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_897;

import org.telsatro.paktiers.config.ModConfig;
import org.telsatro.paktiers.manager.TierData;
import org.telsatro.paktiers.manager.TierManager;
import org.telsatro.paktiers.util.TierStyle;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_897.class)
public abstract class PlayerEntityRendererMixin<T extends class_1297> {

    @Shadow
    public abstract class_327 method_3932();

    /**
     * Per the target descriptor, this runs just before the TextRenderer.draw call inside
     * renderLabelIfPresent, so it reuses that call's matrices, vertex consumers and light.
     */
    @Inject(method = "renderLabelIfPresent", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/font/TextRenderer;draw(Lnet/minecraft/text/Text;FFIZLorg/joml/Matrix4f;Lnet/minecraft/client/render/VertexConsumerProvider;Lnet/minecraft/client/font/TextRenderer$TextLayerType;II)I"))
    private void renderTierLabel(T entity, class_2561 text, class_4587 matrices, class_4597 vertexConsumers,
            int light, float tickDelta, CallbackInfo ci) {
        if (entity instanceof class_742) {
            class_742 player = (class_742) entity;
            String tierDisplay = getTierDisplayString(player);
            if (!tierDisplay.isEmpty()) {
                class_327 textRenderer = this.method_3932();
                Matrix4f matrix4f = matrices.method_23760().method_23761();

                class_2561 tierText = class_2561.method_43470(tierDisplay);
                // Half of method_27525's result for the same text, negated, gives the centring
                // noted below.
                float x = -textRenderer.method_27525(tierText) / 2;

                textRenderer.method_30882(
                        tierText,
                        x, // Centered
                        -10.0f,
                        -1, // White text
                        true, // Drop shadow
                        matrix4f,
                        vertexConsumers,
                        class_327.class_6415.field_33993,
                        0, // No background
                        light);
            }
        }
    }

    /**
     * Returns the label unchanged; it exists only to fire a cache lookup, and so a fetch if
     * needed, at the start of every label render.
     */
    @ModifyVariable(method = "renderLabelIfPresent", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private class_2561 modifyLabelText(class_2561 text, T entity) {
        if (entity instanceof class_742) {
            // Trigger a fetch if the player's tier data is not cached yet
            TierManager.getInstance().getTierData(entity.method_5477().getString());
        }
        return text;
    }

    private String getTierDisplayString(class_742 player) {
        if (!ModConfig.get().toggleTiers) {
            return "";
        }
        String playerName = player.method_5477().getString();

        TierData data = TierManager.getInstance().getCached(playerName);
        // On a miss nothing is drawn this frame; getTierData may start a fetch, subject to the
        // 60-second cooldown.
        if (data == null) {
            TierManager.getInstance().getTierData(playerName);
            return "";
        }

        TierManager.getInstance().refreshIfOld(playerName, 5 * 60 * 1000); // 5 minutes

        String gamemode = ModConfig.get().leftGamemode;
        boolean showIcon = ModConfig.get().toggleIcons;

        // Determine effective gamemode for info and icon
        TierData.TierInfo info = null;
        String effectiveGamemode = gamemode;

        // Try exact match
        if (data.tiers != null && data.tiers.containsKey(gamemode)) {
            info = data.tiers.get(gamemode);
        }
        // Try case-insensitive match (Config: "Axe", Data: "axe")
        else if (data.tiers != null && data.tiers.containsKey(gamemode.toLowerCase())) {
            effectiveGamemode = gamemode.toLowerCase();
            info = data.tiers.get(effectiveGamemode);
        }
        // Fallback: If still no info, but player has tiers, show the FIRST available
        // tier so something shows up
        else if (data.tiers != null && !data.tiers.isEmpty()) {
            // tiers is a ConcurrentHashMap, whose iteration order is unspecified, so which
            // gamemode this fallback shows is not defined by the order of the source JSON.
            java.util.Map.Entry<String, TierData.TierInfo> entry = data.tiers.entrySet().iterator().next();
            effectiveGamemode = entry.getKey();
            info = entry.getValue();
        }

        if (info != null) {
            TierStyle.getTierColor(info.tier);

            String icon = "";
            if (showIcon) {
                icon = TierStyle.getGamemodeIcon(effectiveGamemode);
            }

            // Format: ICON | TIER
            // e.g. Axe Icon | LT1
            if (!icon.isEmpty()) {
                // With an icon and tier LT1 this yields the icon, a gray bar, then LT1 in white;
                // without an icon it yields just LT1 in white.
                return icon + " §7| §f" + info.tier;
            }
            return "§f" + info.tier;
        }
        return "";
    }

}
