/*
 * Runs the describer over both of its inputs: UTF-8 bytes through an InputStream and text through
 * a Reader. A flag, asStream, chooses between them, and each test runs once per value. A small
 * description fake asks only for the byte-order mark and keeps set properties in a map. The fake
 * lets the tests see whether the describer marks the content as Cassandra. Text whose second line
 * names cassandraQl must be VALID and marked. Other texts given a fresh description must be
 * INVALID and left unmarked.
 */
package io.toro.coder.gloop.cassandra.core.contenttype;

import static org.eclipse.core.runtime.content.IContentDescriber.INVALID;
import static org.eclipse.core.runtime.content.IContentDescriber.VALID;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.content.IContentDescription;
import org.eclipse.core.runtime.content.IContentType;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class GloopCassandraServiceContentDescriberTest {

    /** Stands in for Eclipse's description, which requests the byte-order mark. */
    private static class Description implements IContentDescription {

        /**
         * Holds whatever the describer sets, so the tests can read the marker back.
         */
        private final Map<QualifiedName, Object> properties = new HashMap<>();

        /**
         * Only BYTE_ORDER_MARK, inherited from IContentDescription, is reported as requested.
         */
        @Override
        public boolean isRequested(QualifiedName key) {
            return BYTE_ORDER_MARK.equals(key);
        }

        @Override
        public String getCharset() {
            // No charset is known to this fake.
            return null;
        }

        @Override
        public IContentType getContentType() {
            return null;
        }

        @Override
        public Object getProperty(QualifiedName key) {
            return this.properties.get(key);
        }

        @Override
        public void setProperty(QualifiedName key, Object value) {
            this.properties.put(key, value);
        }
    }

    /**
     * Builds a new describer per call; with asStream the text is encoded as UTF-8 bytes, otherwise
     * it is read through a StringReader.
     */
    private static int describe(boolean asStream, String text, IContentDescription description) throws IOException {
        GloopCassandraServiceContentDescriber describer = new GloopCassandraServiceContentDescriber();
        return asStream ? describer.describe(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), description)
                : describer.describe(new StringReader(text), description);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void acceptsAServiceWhoseSecondLineNamesCassandraQlAndMarksTheDescription(boolean asStream) throws IOException {
        Description description = new Description();
        // The first line is empty and the second is   "type" : "cassandraQl", so the type sits
        // where the describer looks.
        assertEquals(VALID, describe(asStream, "\n  \"type\" : \"cassandraQl\",\n}", description));
        assertEquals(Boolean.TRUE, description.getProperty(GloopCassandraServiceContentDescriber.GLOOP_CASSANDRA_CONTENT_TYPE));
        // Empty text still counts as VALID here because this description already carries the
        // marker from the call above; with a fresh description, empty text is INVALID.
        assertEquals(VALID, describe(asStream, "", description));
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void rejectsOtherTexts(boolean asStream) throws IOException {
        // The first text has cassandraQl on its first line and no second line, and the third names
        // sql on its second line, so matching depends on the second line, not on the word
        // appearing anywhere.
        for (String text : new String[] {"cassandraQl", "", "cassandraQl\n  \"type\" : \"sql\""}) {
            Description description = new Description();
            assertEquals(INVALID, describe(asStream, text, description));
            // A rejected text must leave the marker unset.
            assertNull(description.getProperty(GloopCassandraServiceContentDescriber.GLOOP_CASSANDRA_CONTENT_TYPE));
        }
    }
}
