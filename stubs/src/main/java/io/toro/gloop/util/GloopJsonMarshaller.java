// Stands in for the host platform's API, which no registry serves: only the members the plug-in calls.
package io.toro.gloop.util;

import groovy.lang.Closure;

import io.toro.gloop.service.sql.AbstractSqlService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GloopJsonMarshaller {

    // Writes the SQL service's base fields into a new, modifiable, ordered map on each call.
    private static final Closure<Map<String, Object>> SQL_SERVICE_MARSHALLER = new Closure<Map<String, Object>>(null) {
        @Override
        public Map<String, Object> call(Object it) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("type", ((AbstractSqlService) it).getType());
            return result;
        }
    };

    private static final Map<Class<?>, Closure<?>> MARSHALLERS = Map.of(AbstractSqlService.class, SQL_SERVICE_MARSHALLER);

    private GloopJsonMarshaller() {
    }

    public static Closure<?> getMarshaller(Class<?> type) {
        return MARSHALLERS.get(type);
    }
}
