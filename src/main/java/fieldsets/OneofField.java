/*
 * Descriptor subtype with no members, taken and returned by several Schema methods.
 */
package fieldsets;

public interface OneofField extends Descriptor {
}
