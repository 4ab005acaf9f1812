/*
 * Empty abstract class with no fields or methods; it cannot be constructed.
 */
package app.property.proto;

public abstract class ProtoHolder {
}
