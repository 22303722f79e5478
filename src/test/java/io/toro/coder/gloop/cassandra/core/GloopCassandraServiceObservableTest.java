/*
 * Wraps a fresh service in an observable made by GloopCassandraObservableFactory and records every
 * change event as a "name: old -> new" string. The tests check four behaviours. Both models come
 * out read-only. Each of the four Cassandra properties is written through to the service and fires
 * exactly one event. Unknown and null names fall through to the superclass. A value of the wrong
 * type throws ClassCastException.
 */
package io.toro.coder.gloop.cassandra.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.toro.coder.gloop.cassandra.core.GloopCassandraService.ConsistencyLevel;
import io.toro.gloop.resolver.GloopResolver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GloopCassandraServiceObservableTest {

    private final GloopCassandraService service = new GloopCassandraService();

    /**
     * Field initializers run in textual order, so the service exists before the observable that
     * wraps it is made.
     */
    private final GloopCassandraServiceObservable observable = GloopCassandraObservableFactory.make(new GloopResolver(), this.service);

    private final List<String> events = new ArrayList<>();

    {
        // The instance initializer runs after the fields above, so the listener is attached before
        // each test; JUnit makes a new instance per test, so events start empty.
        this.observable.addPropertyChangeListener(
                event -> this.events.add(event.getPropertyName() + ": " + event.getOldValue() + " -> " + event.getNewValue()));
    }

    @Test
    void makesReadOnlyInputAndOutputModels() {
        assertTrue(this.observable.getInputModel().isReadOnly());
        assertTrue(this.observable.getOutputModel().isReadOnly());
    }

    @Test
    void setsEachCassandraPropertyInTheServiceAndFiresOneEvent() {
        // Insertion order is kept, so the properties are set, and events fired, in the order the
        // expected list below gives.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("keyspace", "shop");
        values.put("consistencyLevel", ConsistencyLevel.QUORUM);
        values.put("serialConsistencyLevel", ConsistencyLevel.SERIAL);
        values.put("idempotent", true);
        values.forEach((prop, value) -> {
            assertTrue(this.observable.setPropertyValue(prop, value));
            assertEquals(value, this.observable.getPropertyValue(prop));
        });
        assertEquals("shop", this.service.getKeyspace());
        assertEquals(ConsistencyLevel.QUORUM, this.service.getConsistencyLevel());
        assertEquals(ConsistencyLevel.SERIAL, this.service.getSerialConsistencyLevel());
        assertTrue(this.service.isIdempotent());
        // The two enums and the keyspace start as null, but idempotent starts as false, so its
        // event reads false -> true.
        assertEquals(List.of("keyspace: null -> shop", "consistencyLevel: null -> QUORUM",
                "serialConsistencyLevel: null -> SERIAL", "idempotent: false -> true"), this.events);
    }

    @Test
    void leavesUnknownAndNullPropertiesToTheSuperclass() {
        // "sql" is none of the four Cassandra properties; like null, it reaches the superclass,
        // which in these tests reports false and gives null.
        for (String prop : new String[] {"sql", null}) {
            assertFalse(this.observable.setPropertyValue(prop, "shop"));
            assertNull(this.observable.getPropertyValue(prop));
        }
        // No event fires when a property is not handled.
        assertTrue(this.events.isEmpty());
    }

    @Test
    void rejectsAValueOfTheWrongType() {
        for (String prop : new String[] {"keyspace", "consistencyLevel", "serialConsistencyLevel", "idempotent"}) {
            // A plain Object fits none of String, ConsistencyLevel or Boolean, so the cast in each
            // setter fails.
            assertThrows(ClassCastException.class, () -> this.observable.setPropertyValue(prop, new Object()));
        }
    }
}
