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

        // Marshaller for GloopCassandraService: starts from the map produced by the
        // AbstractSqlService marshaller, then adds the Cassandra fields.
        @SuppressWarnings("all")
        final Pair<Class<GloopCassandraService>, Closure<Map<String, Object>>> cassandraServiceMarshaller = Pair.of(
                GloopCassandraService.class, new Closure<Map<String, Object>>(this, this) {
                    @Override
                    public Map<String, Object> call(Object it) {

                        Map<String, Object> result = null;

                        // Any object that is not a GloopCassandraService, including null, marshals
                        // to an empty map.
                        if (it instanceof GloopCassandraService) {

                            @SuppressWarnings("all")
                            Map<String, Object> blockResult = null;

                            // The base map is mutated in place, so the base marshaller must return
                            // a fresh, modifiable map per call.
                            Object baseMarshalled = GloopJsonMarshaller.getMarshaller(AbstractSqlService.class).call(it);
                            @SuppressWarnings("unchecked")
                            Map<String, Object> base = (Map<String, Object>) baseMarshalled;

                            // A null, empty or whitespace-only keyspace is omitted; "  ks " is
                            // written untrimmed as "  ks ".
                            if (((GloopCassandraService) it).getKeyspace() != null
                                    && !((GloopCassandraService) it).getKeyspace().trim().isEmpty()) {
                                @SuppressWarnings("unchecked")
                                Pair<String, Object> keyspaceEntry = Pair.of("keyspace", ((GloopCassandraService) it).getKeyspace());
                                base.put(keyspaceEntry.getKey(), keyspaceEntry.getValue());
                            }

                            boolean hasConsistencyLevel = ((GloopCassandraService) it).getConsistencyLevel() != null;
                            // Consistency levels are written as the enum object, not its name, and
                            // only when set.
                            if (hasConsistencyLevel) {
                                @SuppressWarnings("unchecked")
                                Pair<String, Object> consistencyLevelEntry = Pair.of("consistencyLevel", ((GloopCassandraService) it).getConsistencyLevel());
                                base.put(consistencyLevelEntry.getKey(), consistencyLevelEntry.getValue());
                            }

                            boolean hasSerialConsistencyLevel = ((GloopCassandraService) it).getSerialConsistencyLevel() != null;
                            if (hasSerialConsistencyLevel) {
                                @SuppressWarnings("unchecked")
                                Pair<String, Object> serialConsistencyLevelEntry = Pair.of("serialConsistencyLevel",
                                        ((GloopCassandraService) it).getSerialConsistencyLevel());
                                base.put(serialConsistencyLevelEntry.getKey(), serialConsistencyLevelEntry.getValue());
                            }

                            boolean isIdempotent = ((GloopCassandraService) it).isIdempotent();
                            // Only true is written; false is omitted, so readers must treat a
                            // missing key as false.
                            if (isIdempotent) {
                                @SuppressWarnings("unchecked")
                                Pair<String, Object> idempotentEntry = Pair.of("idempotent", ((GloopCassandraService) it).isIdempotent());
                                base.put(idempotentEntry.getKey(), idempotentEntry.getValue());
                            }

                            blockResult = base;
                            result = blockResult;

                        } else {
                            result = CollectionLiterals.<String, Object>emptyMap();
                        }

                        return result;
                    }
                });

        // The returned map is unmodifiable and holds a single entry keyed by
        // GloopCassandraService.class.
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
        // This service type defines no step aliases.
        return CollectionLiterals.<String, Class<? extends Step>>emptyMap();
    }
}
