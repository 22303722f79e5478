/*
 * Checks the closure that the extension registers for GloopCassandraService. The closure writes
 * the base map and adds each field that is set. It leaves out unset fields and blank keyspaces,
 * and turns any other argument into an empty map. The test also checks the extension's service
 * type, service class and empty step aliases.
 */
package io.toro.coder.gloop.cassandra.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.coder.gloop.cassandra.core.GloopCassandraService.ConsistencyLevel;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class GloopCassandraServiceMarshallerExtensionTest {

    private final GloopCassandraServiceMarshallerExtension extension = new GloopCassandraServiceMarshallerExtension();

    /**
     * Looks up the closure keyed by GloopCassandraService.class and calls it on any object, so the
     * tests can pass values of other types too.
     */
    private Object marshal(Object it) {
        return this.extension.getMarshallers().get(GloopCassandraService.class).call(it);
    }

    @Test
    void writesTheBaseMapAndEachSetField() {
        GloopCassandraService service = new GloopCassandraService();
        service.setKeyspace("shop");
        service.setConsistencyLevel(ConsistencyLevel.QUORUM);
        service.setSerialConsistencyLevel(ConsistencyLevel.LOCAL_SERIAL);
        service.setIdempotent(true);
        // Map equality ignores key order, so this checks only which entries are written, not their
        // order.
        assertEquals(Map.of("type", "cassandraQl", "keyspace", "shop", "consistencyLevel", ConsistencyLevel.QUORUM,
                "serialConsistencyLevel", ConsistencyLevel.LOCAL_SERIAL, "idempotent", true), marshal(service));
    }

    @Test
    void leavesOutUnsetFieldsAndBlankKeyspacesButKeepsTheKeyspaceUntrimmed() {
        GloopCassandraService service = new GloopCassandraService();
        // null, empty and whitespace-only keyspaces all count as blank; the same service is
        // reused, each call replacing the last keyspace.
        for (String keyspace : new String[] {null, "", "  "}) {
            service.setKeyspace(keyspace);
            assertEquals(Map.of("type", "cassandraQl"), marshal(service));
        }
        service.setKeyspace("  ks ");
        // Whitespace decides only whether the keyspace is blank: a non-blank keyspace is written
        // with its spaces intact.
        assertEquals(Map.of("type", "cassandraQl", "keyspace", "  ks "), marshal(service));
    }

    @Test
    void writesAnythingButACassandraServiceAsAnEmptyMap() {
        // Neither a String nor null throws; each yields an empty map.
        assertEquals(Map.of(), marshal("service"));
        assertEquals(Map.of(), marshal(null));
    }

    @Test
    void namesItsServiceAndHoldsOneUnmodifiableMarshaller() {
        assertEquals(Set.of(GloopCassandraService.class), this.extension.getMarshallers().keySet());
        // clear() throwing shows the returned map is unmodifiable.
        assertThrows(UnsupportedOperationException.class, () -> this.extension.getMarshallers().clear());
        assertEquals("cassandraQl", this.extension.getServiceType());
        assertEquals(GloopCassandraService.class, this.extension.getServiceClass());
        assertTrue(this.extension.getStepAliases().isEmpty());
    }
}
