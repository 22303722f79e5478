/*
 * Holds the Cassandra-specific settings for an SQL-style service: keyspace, consistency level,
 * serial consistency level and an idempotent flag. Its type string, cassandraQl, ties it to the
 * marshaller extension, which writes these fields to JSON, and to the observable wrapper, which
 * edits them. Calling invokeService always throws UnsupportedOperationException.
 */
package io.toro.coder.gloop.cassandra.core;

import io.toro.gloop.engine.GloopExecutionContext;
import io.toro.gloop.object.property.GloopModel;
import io.toro.gloop.service.sql.AbstractSqlService;

import org.eclipse.xtend.lib.annotations.Accessors;
import org.eclipse.xtext.xbase.lib.Pure;

@SuppressWarnings({"all"})
public class GloopCassandraService extends AbstractSqlService {

    // Used for both the consistencyLevel and serialConsistencyLevel fields; either may be left
    // null, which the marshaller treats as not set.
    public static enum ConsistencyLevel {

        ANY,
        ONE,
        TWO,
        THREE,
        QUORUM,
        ALL,
        LOCAL_QUORUM,
        EACH_QUORUM,
        SERIAL,
        LOCAL_SERIAL,
        LOCAL_ONE
    }

    /**
     * The gloop service type
     */
    public final static String TYPE = "cassandraQl";

    // Getters and setters for these fields are also written out in full below, and they are the
    // ones callers use.
    @Accessors
    private String keyspace;

    @Accessors
    private ConsistencyLevel consistencyLevel;

    @Accessors
    private ConsistencyLevel serialConsistencyLevel;

    // A plain boolean, so an unset value reads as false, and the marshaller leaves it out.
    @Accessors
    private boolean idempotent;

    /**
     * @see AbstractGloopService#invokeService(GloopExecutionContext)
     */
    @Override
    public GloopModel invokeService(GloopExecutionContext executionContext) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * @see AbstractGloopService#getType()
     */
    @Override
    public String getType() {
        return GloopCassandraService.TYPE;
    }

    @Pure
    public String getKeyspace() {
        return this.keyspace;
    }

    public void setKeyspace(final String keyspace) {
        this.keyspace = keyspace;
    }

    @Pure
    public ConsistencyLevel getConsistencyLevel() {
        return this.consistencyLevel;
    }

    public void setConsistencyLevel(final ConsistencyLevel consistencyLevel) {
        this.consistencyLevel = consistencyLevel;
    }

    @Pure
    public ConsistencyLevel getSerialConsistencyLevel() {
        return this.serialConsistencyLevel;
    }

    public void setSerialConsistencyLevel(final ConsistencyLevel serialConsistencyLevel) {
        this.serialConsistencyLevel = serialConsistencyLevel;
    }

    @Pure
    public boolean isIdempotent() {
        return this.idempotent;
    }

    public void setIdempotent(final boolean idempotent) {
        this.idempotent = idempotent;
    }
}
