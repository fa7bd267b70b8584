// Stand-in for Gson internals (reflection helpers), which the app's build does not include.
package reflection;

import java.lang.reflect.Constructor;

import tracing.TraceNames;

public final class ReflectionUtil {
    public static final TraceNames traceNames = new TraceNames();

    // "Name(ParamType, ...)", as a constructor reads in error messages.
    public static String describe(Constructor constructor) {
        StringBuilder description = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) {
                description.append(", ");
            }
            description.append(parameters[i].getSimpleName());
        }
        return description.append(')').toString();
    }
}
