// Stands in for the host platform's API, which no registry serves: only the members the plug-in calls.
package io.toro.gloop.service;

import io.toro.gloop.engine.GloopExecutionContext;
import io.toro.gloop.object.property.GloopModel;

public abstract class AbstractGloopService {

    private final GloopModel input = new GloopModel();

    private final GloopModel output = new GloopModel();

    public abstract String getType();

    public abstract GloopModel invokeService(GloopExecutionContext executionContext) throws Exception;

    public GloopModel getInput() {
        return this.input;
    }

    public GloopModel getOutput() {
        return this.output;
    }
}
