/*
 * Wraps a Cassandra service for editing so that each change to its four Cassandra settings fires a
 * property-change event. The typed setters read the old value, write through to the service, then
 * fire the event with old and new values. The string-keyed getPropertyValue and setPropertyValue
 * route the four property names to those accessors. Any other name goes to the SQL superclass. The
 * property names equal the JSON keys the marshaller writes.
 */
package io.toro.coder.gloop.cassandra.core;

import io.toro.coder.gloop.sql.core.AbstractGloopSqlServiceObservable;

public class GloopCassandraServiceObservable extends AbstractGloopSqlServiceObservable<GloopCassandraService> {

    public final static String P_KEYSPACE = "keyspace";

    public final static String P_CONSISTENCY_LEVEL = "consistencyLevel";

    public final static String P_SERIAL_CONSISTENCY_LEVEL = "serialConsistencyLevel";

    public final static String P_IDEMPOTENT = "idempotent";

    public GloopCassandraServiceObservable(GloopCassandraService cassandraService) {
        super(cassandraService);
    }

    public String getKeyspace() {
        return this.gloopService.getKeyspace();
    }

    public void setKeyspace(final String keyspace) {
        // The old value is captured before the write, because after setKeyspace runs the getter
        // would return the new value and listeners would see no change.
        final String oldKeyspace = getKeyspace();
        this.gloopService.setKeyspace(keyspace);
        firePropertyChange(P_KEYSPACE, oldKeyspace, keyspace);
    }

    public GloopCassandraService.ConsistencyLevel getConsistencyLevel() {
        return this.gloopService.getConsistencyLevel();
    }

    public void setConsistencyLevel(final GloopCassandraService.ConsistencyLevel consistencyLevel) {
        GloopCassandraService.ConsistencyLevel oldConsistencyLevel = getConsistencyLevel();
        this.gloopService.setConsistencyLevel(consistencyLevel);
        firePropertyChange(P_CONSISTENCY_LEVEL, oldConsistencyLevel, consistencyLevel);
    }

    public GloopCassandraService.ConsistencyLevel getSerialConsistencyLevel() {
        return this.gloopService.getSerialConsistencyLevel();
    }

    public void setSerialConsistencyLevel(final GloopCassandraService.ConsistencyLevel serialConsistencyLevel) {
        GloopCassandraService.ConsistencyLevel oldSerialConsistencyLevel = getSerialConsistencyLevel();
        this.gloopService.setSerialConsistencyLevel(serialConsistencyLevel);
        firePropertyChange(P_SERIAL_CONSISTENCY_LEVEL, oldSerialConsistencyLevel, serialConsistencyLevel);
    }

    public boolean isIdempotent() {
        return this.gloopService.isIdempotent();
    }

    public void setIdempotent(final boolean idempotent) {
        boolean oldIdempotent = isIdempotent();
        this.gloopService.setIdempotent(idempotent);
        firePropertyChange(P_IDEMPOTENT, oldIdempotent, idempotent);
    }

    @Override
    public Object getPropertyValue(final String prop) {

        @SuppressWarnings("all")
        Object result = null;

        // A null property name skips the switch, since switching on a null String would throw, and
        // is handed to the superclass instead.
        if (prop != null) {
            switch (prop) {
                case P_KEYSPACE:
                    result = getKeyspace();
                    break;
                case P_CONSISTENCY_LEVEL:
                    result = getConsistencyLevel();
                    break;
                case P_SERIAL_CONSISTENCY_LEVEL:
                    result = getSerialConsistencyLevel();
                    break;
                case P_IDEMPOTENT:
                    result = isIdempotent();
                    break;
                default:
                    result = super.getPropertyValue(prop);
            }
        } else {
            result = super.getPropertyValue(prop);
        }

        return result;
    }

    /**
     * Returns true when one of the four Cassandra properties was set; for other names it returns
     * whatever the superclass reports.
     */
    @Override
    @SuppressWarnings("all")
    public boolean setPropertyValue(final String prop, final Object value) {

        boolean result = false;

        if (prop != null) {
            switch (prop) {
                case P_KEYSPACE:
                    // Values are cast without checks, so a value of the wrong type, such as a
                    // String for a consistency level, throws ClassCastException.
                    setKeyspace((String) value);
                    result = true;
                    break;
                case P_CONSISTENCY_LEVEL:
                    setConsistencyLevel((GloopCassandraService.ConsistencyLevel) value);
                    result = true;
                    break;
                case P_SERIAL_CONSISTENCY_LEVEL:
                    setSerialConsistencyLevel((GloopCassandraService.ConsistencyLevel) value);
                    result = true;
                    break;
                case P_IDEMPOTENT:
                    // The Boolean is unboxed for the primitive setter, so a null value throws
                    // NullPointerException rather than clearing the flag.
                    setIdempotent((Boolean) value);
                    result = true;
                    break;
                default:
                    result = super.setPropertyValue(prop, value);
            }

        } else {
            // A null property name is passed to the superclass unchanged, and the result it
            // returns is used as is.
            result = super.setPropertyValue(prop, value);
        }

        return result;
    }
}
