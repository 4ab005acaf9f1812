/*
 * FieldContainer subtype with no members, adding nothing beyond its parent interface.
 */
package fieldsets;

public interface FieldSetView extends FieldContainer {
}
