/*
 * Eclipse content describer that accepts text whose second line contains "cassandraQl", and
 * records a match as a true boolean property on the content description. A description already
 * holding that property as true is accepted without reading. The stream variant rewinds the stream
 * and hands it to the reader variant as characters.
 */
package io.toro.coder.gloop.cassandra.core.contenttype;

import com.google.common.base.Objects;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.eclipse.core.internal.content.TextContentDescriber;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.content.IContentDescription;

public class GloopCassandraServiceContentDescriber extends TextContentDescriber {

  public static final QualifiedName GLOOP_CASSANDRA_CONTENT_TYPE =
      new QualifiedName("io.toro.coder.gloop.cassandra.core", "gloopCassandraContentType");

  @Override
  public int describe(Reader contents, IContentDescription description) throws IOException {
    // The superclass verdict is discarded; the result comes only from the checks below.
    super.describe(contents, description);

    if (description != null
        && description.getProperty(GLOOP_CASSANDRA_CONTENT_TYPE) != null
        && Objects.equal(description.getProperty(GLOOP_CASSANDRA_CONTENT_TYPE), true)) {
      return VALID;
    }

    BufferedReader buffReader = new BufferedReader(contents);

    String line = buffReader.readLine();
    // Empty content is INVALID; a one-line file reaches the final INVALID because its second read
    // returns null.
    if (line == null) {
      return INVALID;
    }
    line = buffReader.readLine(); // second line must mention cassandraQl

    if (line != null && line.contains("cassandraQl")) {
      if (description != null) {
        description.setProperty(GLOOP_CASSANDRA_CONTENT_TYPE, Boolean.TRUE);
      }
      return VALID;
    }
    return INVALID;
  }

  @Override
  public int describe(InputStream contents, IContentDescription description) throws IOException {
    super.describe(contents, description);
    // Rewinds to the stream's mark so the reader variant reads from there.
    contents.reset();
    // Decodes with the platform default charset.
    InputStreamReader reader = new InputStreamReader(contents);
    return describe(reader, description);
  }
}
