/*
 * Checks that the extension's id is its own package name.
 */
package io.toro.coder.gloop.cassandra.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GloopCassandraExtensionTest {

    @Test
    void isIdentifiedByItsPackageName() {
        assertEquals("io.toro.coder.gloop.cassandra.core", new GloopCassandraExtension().getId());
    }
}
