/*
 * Stateless singleton adapter that casts each element to pl.e_2 for ProtoHelper.convert.
 */
package proxy;

public class ProtoTransformer implements zk.l_2 {
    public static final ProtoTransformer INSTANCE = new ProtoTransformer();
    @Override
    public Object invoke(Object element) {
        return ProtoHelper.convert((pl.e_2) element);
    }
}
