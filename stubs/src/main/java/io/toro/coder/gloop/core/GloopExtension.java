// Stands in for the host platform's API, which no registry serves: only the members the plug-in calls.
package io.toro.coder.gloop.core;

public interface GloopExtension {

    String getId();
}
