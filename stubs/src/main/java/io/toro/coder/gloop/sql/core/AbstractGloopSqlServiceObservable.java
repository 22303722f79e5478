// Stands in for the host platform's API, which no registry serves: only the members the plug-in calls.
package io.toro.coder.gloop.sql.core;

import io.toro.coder.gloop.core.model.GloopModelObservable;
import io.toro.gloop.service.sql.AbstractSqlService;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public abstract class AbstractGloopSqlServiceObservable<T extends AbstractSqlService> {

    protected final T gloopService;

    private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private GloopModelObservable inputModel;

    private GloopModelObservable outputModel;

    protected AbstractGloopSqlServiceObservable(T gloopService) {
        this.gloopService = gloopService;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.changeSupport.addPropertyChangeListener(listener);
    }

    protected void firePropertyChange(String property, Object oldValue, Object newValue) {
        this.changeSupport.firePropertyChange(property, oldValue, newValue);
    }

    public GloopModelObservable getInputModel() {
        return this.inputModel;
    }

    public void setInputModel(GloopModelObservable inputModel) {
        this.inputModel = inputModel;
    }

    public GloopModelObservable getOutputModel() {
        return this.outputModel;
    }

    public void setOutputModel(GloopModelObservable outputModel) {
        this.outputModel = outputModel;
    }

    // This service observable holds no properties of its own: each one is unknown here.
    public Object getPropertyValue(String prop) {
        return null;
    }

    public boolean setPropertyValue(String prop, Object value) {
        return false;
    }
}
