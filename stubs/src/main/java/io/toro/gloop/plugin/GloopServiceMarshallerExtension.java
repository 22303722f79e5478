// Stands in for the host platform's API, which no registry serves: only the members the plug-in calls.
package io.toro.gloop.plugin;

import groovy.lang.Closure;

import io.toro.gloop.service.AbstractGloopService;
import io.toro.gloop.service.step.Step;

import java.util.Map;

import org.pf4j.ExtensionPoint;

public interface GloopServiceMarshallerExtension extends ExtensionPoint {

    Map<Class<?>, Closure<?>> getMarshallers();

    Class<? extends AbstractGloopService> getServiceClass();

    String getServiceType();

    Map<String, Class<? extends Step>> getStepAliases();
}
