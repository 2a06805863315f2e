/*
 * Registers the mod on startup and exposes a shared id and logger; startup only writes one log
 * line.
 */
package github.sillygoober2.com;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadoutViewer implements ModInitializer {
	public static final String MOD_ID = "loadoutviewer";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
