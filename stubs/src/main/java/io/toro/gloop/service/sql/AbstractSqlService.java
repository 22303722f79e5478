// Stands in for the host platform's API, which no registry serves: only the members the plug-in calls.
package io.toro.gloop.service.sql;

import io.toro.gloop.service.AbstractGloopService;

public abstract class AbstractSqlService extends AbstractGloopService {
}
