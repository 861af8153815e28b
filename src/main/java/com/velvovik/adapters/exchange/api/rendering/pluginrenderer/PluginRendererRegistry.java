package com.velvovik.adapters.exchange.api.rendering.pluginrenderer;

import java.util.HashMap;
import java.util.Map;

/** The banner renderers by name; the exchange's own one is "PrebidRenderer". */
public class PluginRendererRegistry {
    public static final PluginRendererRegistry instance = new PluginRendererRegistry();

    /**
     * Its keys are sent to the bidder as the renderers it may name. It is a plain HashMap with no
     * synchronization.
     */
    public final Map<String, PluginRenderer> renderers = new HashMap<>();

    private PluginRendererRegistry() {
        renderers.put("PrebidRenderer", new HtmlRenderer());
    }
}
