/*
 * Joins SchemaFactory and Schema and adds one boolean query, isFullyKnown.
 */
package fieldsets;

public interface FullSchema extends SchemaFactory, Schema {
    boolean isFullyKnown();
}
