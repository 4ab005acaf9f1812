package proxy;

import java.util.Map;

/**
 * Defers to ProxyHelper with the captured map.
 */
public class MapSupplier implements zk.a_2 {
    public final Map map;

    public MapSupplier(Map map) {
        this.map = map;
    }

    @Override
    public Object a() {
        return ProxyHelper.createFromMap(map);
    }
}
