/*
 * Holds five references given at construction and supplies them on each reflective call.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Forwards every call on the proxy, together with the captured state, to ProxyHelper.
 */
public class ProxyInvocationHandler implements InvocationHandler {
    public final Class type;
    public final mk.j_2 defaultValue;
    public final Map values;
    public final List interceptors;
    public final mk.j_2 fallback;

    /**
     * The constructor's parameter order matches handleInvocation's argument order, not the order
     * in which the fields are declared.
     */
    public ProxyInvocationHandler(
            Class type,
            Map values,
            mk.j_2 defaultValue,
            mk.j_2 fallback,
            List interceptors
    ) {
        this.type = type;
        this.values = values;
        this.defaultValue = defaultValue;
        this.fallback = fallback;
        this.interceptors = interceptors;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // The map and list are the caller's own references, so later changes to them show up here;
        // per java.lang.reflect.Proxy, args is null for methods with no arguments.
        return ProxyHelper.handleInvocation(type, values, defaultValue, fallback, interceptors, proxy, method, args);
    }
}
