/*
 * Declares an empty abstract type; having no members, it holds no state.
 */
package app.property.proto;

public abstract class MethodSwitchMapTwo {
}
