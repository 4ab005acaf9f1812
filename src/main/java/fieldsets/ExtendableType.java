/*
 * Descriptor subtype with no members; Schema.oneofOf and extendableOf use it.
 */
package fieldsets;

public interface ExtendableType extends Descriptor {
}
