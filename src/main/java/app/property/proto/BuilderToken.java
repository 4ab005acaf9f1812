package app.property.proto;

// Parameter type of the token constructor of AccessPoint.Builder.
public abstract class BuilderToken {
}
