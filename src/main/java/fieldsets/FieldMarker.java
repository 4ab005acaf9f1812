/*
 * FieldContainer subtype with no members, returned by markerOf and read by fieldOfMarker.
 */
package fieldsets;

public interface FieldMarker extends FieldContainer {
}
