// Stands in for the host platform's API, which no registry serves: only the members the plug-in calls.
package io.toro.coder.gloop.core.model;

import io.toro.coder.gloop.sql.core.AbstractGloopSqlServiceObservable;
import io.toro.gloop.object.property.GloopModel;
import io.toro.gloop.resolver.GloopResolver;

public final class GloopObservableFactory {

    private GloopObservableFactory() {
    }

    public static GloopModelObservable makeInvokeableContext(GloopResolver resolver,
            AbstractGloopSqlServiceObservable<?> serviceObservable, GloopModel model) {
        return new GloopModelObservable(model);
    }
}
