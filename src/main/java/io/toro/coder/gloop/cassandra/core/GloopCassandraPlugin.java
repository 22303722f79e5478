package io.toro.coder.gloop.cassandra.core;

import org.pf4j.Plugin;
import org.pf4j.PluginWrapper;

/**
 * Registers the plugin with pf4j; its jar carries the Cassandra marshaller extension.
 */
public class GloopCassandraPlugin extends Plugin {

    // pf4j calls this constructor with the plugin wrapper when loading.
    public GloopCassandraPlugin(PluginWrapper wrapper) {
        super(wrapper);
    }
}
