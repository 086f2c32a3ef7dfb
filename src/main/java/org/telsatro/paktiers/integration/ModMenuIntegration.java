/*
 * Gives Mod Menu a factory that opens the config screen with Mod Menu's current screen as parent,
 * so Done returns there.
 */
package org.telsatro.paktiers.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import org.telsatro.paktiers.gui.ConfigScreen;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new ConfigScreen(parent);
    }
}
