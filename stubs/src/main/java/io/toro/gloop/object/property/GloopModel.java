// Stands in for the host platform's API, which no registry serves: only the members the plug-in calls.
package io.toro.gloop.object.property;

public class GloopModel {
}
