/*
 * Subtype of FieldInfo with no members, used as the field key throughout Schema.
 */
package fieldsets;

public interface Descriptor extends FieldInfo {
}
