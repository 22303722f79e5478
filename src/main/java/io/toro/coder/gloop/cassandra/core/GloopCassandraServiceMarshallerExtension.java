/*
 * Provides the JSON marshaller for Cassandra services and registers it as a plugin extension. The
 * marshaller first gets the map from the marshaller registered for AbstractSqlService. It then
 * adds only the Cassandra fields that hold a meaningful value. Anything that is not a Cassandra
 * service marshals to an empty map. The service class and type it reports match those of
 * GloopCassandraService, and it adds no step aliases.
 */
package io.toro.coder.gloop.cassandra.core;

import groovy.lang.Closure;

import io.toro.gloop.plugin.GloopServiceMarshallerExtension;
import io.toro.gloop.service.AbstractGloopService;
import io.toro.gloop.service.sql.AbstractSqlService;
import io.toro.gloop.service.step.Step;
import io.toro.gloop.util.GloopJsonMarshaller;

import java.util.Collections;
import java.util.Map;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Pair;
import org.pf4j.Extension;

@Extension
public class GloopCassandraServiceMarshallerExtension implements GloopServiceMarshallerExtension {

    /**
     * @see GloopServiceMarshallerExtension#getMarshallers()
     */
    @Override
    public Map<Class<?>, Closure<?>> getMarshallers() {

        @SuppressWarnings("all")
        final Pair<Class<GloopCassandraService>, Closure<Map<String, Object>>> cassandraServiceMarshaller = Pair.of(
                GloopCassandraService.class, new Closure<Map<String, Object>>(this, this) {
                    @Override
                    public Map<String, Object> call(Object it) {

                        Map<String, Object> result = null;

                        if (it instanceof GloopCassandraService service) {

                            @SuppressWarnings("unchecked")
                            Map<String, Object> base = (Map<String, Object>) GloopJsonMarshaller.getMarshaller(AbstractSqlService.class).call(it);

                            // A null keyspace, or one made only of whitespace such as "  ", is
                            // left out of the output rather than written as an empty value.
                            if (service.getKeyspace() != null
                                    && !service.getKeyspace().trim().isEmpty()) {
                                // When a keyspace is present it is written untrimmed, so " ks " is
                                // stored as " ks ".
                                base.put("keyspace", service.getKeyspace());
                            }

                            if (service.getConsistencyLevel() != null) {
                                base.put("consistencyLevel", service.getConsistencyLevel());
                            }

                            if (service.getSerialConsistencyLevel() != null) {
                                base.put("serialConsistencyLevel", service.getSerialConsistencyLevel());
                            }

                            // Only true is written; false is the default, so a service with
                            // idempotent false produces no idempotent key.
                            if (service.isIdempotent()) {
                                base.put("idempotent", service.isIdempotent());
                            }

                            result = base;

                        } else {
                            // Input of any other type gets an empty map instead of a null result
                            // or an exception.
                            result = CollectionLiterals.<String, Object>emptyMap();
                        }

                        return result;
                    }
                });

        // Holds a single entry, keyed by the Cassandra service class, and is wrapped so callers
        // cannot add or remove marshallers.
        return Collections.unmodifiableMap(CollectionLiterals.<Class<?>, Closure<?>>newHashMap(cassandraServiceMarshaller));
    }

    /**
     * @see GloopServiceMarshallerExtension#getServiceClass()
     */
    @Override
    public Class<? extends AbstractGloopService> getServiceClass() {
        return GloopCassandraService.class;
    }

    /**
     * @see GloopServiceMarshallerExtension#getServiceType()
     */
    @Override
    public String getServiceType() {
        return GloopCassandraService.TYPE;
    }

    /**
     * @see GloopServiceMarshallerExtension#getStepAliases()
     */
    @Override
    public Map<String, Class<? extends Step>> getStepAliases() {
        return CollectionLiterals.<String, Class<? extends Step>>emptyMap();
    }
}
