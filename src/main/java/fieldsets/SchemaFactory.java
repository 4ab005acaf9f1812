/*
 * Single-method factory that returns a t1_2 from three boolean flags.
 */
package fieldsets;

import gn.t1_2;

public interface SchemaFactory {
    t1_2 newSchema(boolean isLite, boolean isProto3, boolean isFullSchema);
}
