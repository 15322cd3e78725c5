package dev.lorrelia.tfmgjs;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Forge loads this class as the mod's entry point; MODID must match mods.toml.
 */
@Mod(TFMGJS.MODID)
public class TFMGJS {
  // Define mod id in a common place for everything to reference
  public static final String MODID = "tfmgjs";
  // Directly reference a slf4j logger
  private static final Logger LOGGER = LogUtils.getLogger();
}
