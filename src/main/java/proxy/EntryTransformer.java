/*
 * Stateless singleton adapter that casts each element to Map.Entry and passes it to
 * ProxyHelper.transformEntry.
 */
package proxy;

import java.util.Map;

public class EntryTransformer implements zk.l_2 {
    public static final EntryTransformer INSTANCE = new EntryTransformer();
    @Override
    public Object invoke(Object entry) {
        return ProxyHelper.transformEntry((Map.Entry) entry);
    }
}
