/*
 * Gives the Cassandra extension its identifier, taken from the name of the package that holds its
 * class.
 */
package io.toro.coder.gloop.cassandra.core;

import io.toro.coder.gloop.core.GloopExtension;

public class GloopCassandraExtension implements GloopExtension {

    /**
     * @see GloopExtension#getId()
     */
    @Override
    public String getId() {
        return this.getClass().getPackage().getName();
    }
}
