/*
 * Builds the observable editing wrapper around a Cassandra service, attaching input and output
 * models that are both made read-only. It cannot be instantiated, so callers use the static make
 * method only.
 */
package io.toro.coder.gloop.cassandra.core;

import io.toro.coder.gloop.core.model.GloopObservableFactory;
import io.toro.gloop.resolver.GloopResolver;

public abstract class GloopCassandraObservableFactory {

    private GloopCassandraObservableFactory() {
    }

    public static GloopCassandraServiceObservable make(GloopResolver gloopResolver,
            GloopCassandraService gloopCassandraService) {

        // The service's input and output contexts are built with this wrapper as their owner, so
        // the wrapper must exist before either model is set.
        final GloopCassandraServiceObservable service = new GloopCassandraServiceObservable(gloopCassandraService);

        service.setInputModel(GloopObservableFactory.makeInvokeableContext(gloopResolver, service, gloopCassandraService.getInput()));
        // Read-only is applied straight after each model is attached, so the model returned to
        // callers can't change the service's declared input or output shape.
        service.getInputModel().setReadOnly(true);

        service.setOutputModel(GloopObservableFactory.makeInvokeableContext(gloopResolver, service, gloopCassandraService.getOutput()));
        service.getOutputModel().setReadOnly(true);

        return service;
    }
}
