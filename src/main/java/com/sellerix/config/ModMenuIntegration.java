package com.sellerix.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

/** Exposes the cloth-config screen through Mod Menu. */
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Builds a new screen on each open. SelleRixConfig.init() must already have registered the
        // class.
        return parent -> AutoConfig.getConfigScreen(SelleRixConfig.class, parent).get();
    }
}
