/*
 * Integration test that loads the plug-in jar through pf4j, starts it, and checks three things:
 * the plug-in is in the STARTED state, its plug-in object is a GloopCassandraPlugin, and it
 * contributes exactly one marshaller extension. That extension must report the cassandraQl service
 * type and marshal a freshly built service to a map holding only that type.
 */
package io.toro.coder.gloop.cassandra.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.toro.gloop.plugin.GloopServiceMarshallerExtension;

import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.pf4j.DefaultPluginManager;
import org.pf4j.PluginManager;
import org.pf4j.PluginState;
import org.pf4j.PluginWrapper;

class GloopCassandraPluginIT {

    @Test
    void pf4jStartsThePluginJarAndFindsItsMarshallerExtension() throws Exception {
        PluginManager pluginManager = new DefaultPluginManager();
        // The jar path comes from the plugin.jar system property, which the build must set before
        // this test runs.
        String pluginId = pluginManager.loadPlugin(Paths.get(System.getProperty("plugin.jar")));
        pluginManager.startPlugin(pluginId);
        PluginWrapper plugin = pluginManager.getPlugin(pluginId);
        assertEquals(PluginState.STARTED, plugin.getPluginState());
        // Classes are compared by name, since the plug-in's class may be loaded by its own class
        // loader rather than the test's.
        assertEquals(GloopCassandraPlugin.class.getName(), plugin.getPlugin().getClass().getName());

        List<GloopServiceMarshallerExtension> extensions = pluginManager.getExtensions(GloopServiceMarshallerExtension.class, pluginId);
        assertEquals(1, extensions.size());
        GloopServiceMarshallerExtension extension = extensions.get(0);
        assertEquals("cassandraQl", extension.getServiceType());
        Object service = extension.getServiceClass().getDeclaredConstructor().newInstance();
        // A service with nothing set marshals to the type entry alone.
        assertEquals(Map.of("type", "cassandraQl"), extension.getMarshallers().get(extension.getServiceClass()).call(service));
        pluginManager.stopPlugins();
    }
}
