/*
 * Single-method contract for comparing two Descriptor values; Schema extends it.
 */
package fieldsets;

public interface EqualityChecker {

    public boolean areEqual(Descriptor first, Descriptor second);
}
