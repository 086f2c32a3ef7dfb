/*
 * Common Fabric entry point whose only startup work is one info line, logged through a logger
 * named after the mod id.
 */
package org.telsatro.paktiers;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PakTiers implements ModInitializer {
    public static final String MOD_ID = "paktiers";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing PakTiers...");
    }
}
