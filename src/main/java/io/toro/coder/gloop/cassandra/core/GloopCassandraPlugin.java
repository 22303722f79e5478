package io.toro.coder.gloop.cassandra.core;

import org.pf4j.Extension;
import org.pf4j.Plugin;
import org.pf4j.PluginWrapper;

/**
 * Registers the plugin with pf4j, exposing the Cassandra marshaller extension point.
 */
@Extension(points = {GloopCassandraServiceMarshallerExtension.class})
public class GloopCassandraPlugin extends Plugin {

    // pf4j calls this constructor with the plugin wrapper when loading.
    public GloopCassandraPlugin(PluginWrapper wrapper) {
        super(wrapper);
    }
}
