package proxy;

import java.util.Map;

/**
 * Defers to ProxyHelper with the captured type and map.
 */
public class ProxySupplier implements zk.a_2 {
    public final Class type;
    public final Map map;

    public ProxySupplier(Class type, Map map) {
        this.type = type;
        this.map = map;
    }

    @Override
    public Object a() {
        return ProxyHelper.createFromType(type, map);
    }
}
