/*
 * Runs the plug-in as its hosts would, from the command line. pf4j loads and starts the jar named
 * by the first argument, and each marshaller extension marshals a fresh instance of its own
 * service class. The whole file named by the second argument then goes through the content
 * describer, and the verdict is printed by name. Last, a new service is wrapped in an observable,
 * each remaining property=value argument is set through it while a listener prints every change,
 * and the service itself is marshalled to show the result.
 */
package io.toro.coder.gloop.cassandra.core;

import io.toro.coder.gloop.cassandra.core.contenttype.GloopCassandraServiceContentDescriber;
import io.toro.gloop.plugin.GloopServiceMarshallerExtension;
import io.toro.gloop.resolver.GloopResolver;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.pf4j.DefaultPluginManager;
import org.pf4j.PluginManager;

/**
 * Does the two hosts' part: pf4j loads and starts the plug-in jar and writes a new service of each
 * marshaller extension's class; then, as the editor, it describes a service file and edits a
 * service through its observable.
 * <p>
 * Arguments: {@code <plugin jar> <service file> [property=value ...]}.
 */
public class GloopCassandraExample {

    public static void main(String[] args) throws Exception {
        PluginManager pluginManager = new DefaultPluginManager();
        String pluginId = pluginManager.loadPlugin(Paths.get(args[0]));
        pluginManager.startPlugin(pluginId);
        System.out.println("plugin " + pluginId + ": " + pluginManager.getPlugin(pluginId).getPluginState());
        for (GloopServiceMarshallerExtension extension : pluginManager.getExtensions(GloopServiceMarshallerExtension.class, pluginId)) {
            // The reflective call needs an accessible no-argument constructor on each extension's
            // service class.
            Object service = extension.getServiceClass().getDeclaredConstructor().newInstance();
            System.out.println("service type " + extension.getServiceType() + ": "
                    + extension.getMarshallers().get(extension.getServiceClass()).call(service));
        }

        byte[] file = Files.readAllBytes(Path.of(args[1]));
        // No description is passed, so only the verdict comes back and nothing is recorded.
        int described = new GloopCassandraServiceContentDescriber().describe(new ByteArrayInputStream(file), null);
        // IContentDescriber's INVALID, INDETERMINATE and VALID are 0, 1 and 2, so the verdict
        // indexes this array directly.
        System.out.println("content describer: " + new String[] {"INVALID", "INDETERMINATE", "VALID"}[described]);

        GloopCassandraService service = new GloopCassandraService();
        GloopCassandraServiceObservable observable = GloopCassandraObservableFactory.make(new GloopResolver(), service);
        observable.addPropertyChangeListener(event -> System.out.println(
                "changed " + event.getPropertyName() + ": " + event.getOldValue() + " -> " + event.getNewValue()));
        for (int i = 2; i < args.length; i++) {
            // A limit of 2 splits only at the first '=', so keyspace=a=b sets the value "a=b"; an
            // argument with no '=' leaves no edit[1] and ends the run with an exception.
            String[] edit = args[i].split("=", 2);
            Object value = switch (edit[0]) {
                // The value must be an exact constant name such as QUORUM, or valueOf throws
                // IllegalArgumentException.
                case GloopCassandraServiceObservable.P_CONSISTENCY_LEVEL,
                        GloopCassandraServiceObservable.P_SERIAL_CONSISTENCY_LEVEL -> GloopCassandraService.ConsistencyLevel.valueOf(edit[1]);
                // Only "true", in any letter case, gives true; every other text gives false.
                case GloopCassandraServiceObservable.P_IDEMPOTENT -> Boolean.parseBoolean(edit[1]);
                default -> edit[1];
            };
            // An unknown property name makes this return false and change nothing, and the result
            // is not checked.
            observable.setPropertyValue(edit[0], value);
        }
        // The observable writes into this same service object, so marshalling the service directly
        // shows the edits made above.
        System.out.println("service: " + new GloopCassandraServiceMarshallerExtension().getMarshallers()
                .get(GloopCassandraService.class).call(service));
        pluginManager.stopPlugins();
    }
}
