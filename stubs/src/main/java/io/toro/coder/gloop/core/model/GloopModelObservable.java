// Stands in for the host platform's API, which no registry serves: only the members the plug-in calls.
package io.toro.coder.gloop.core.model;

import io.toro.gloop.object.property.GloopModel;

public class GloopModelObservable {

    private final GloopModel model;

    private boolean readOnly;

    public GloopModelObservable(GloopModel model) {
        this.model = model;
    }

    public boolean isReadOnly() {
        return this.readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
