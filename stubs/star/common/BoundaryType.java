// Stand-in for the host program's API, not the host itself.
package star.common;

/** The kind of a boundary, which decides the values it has. */
public abstract class BoundaryType {
}
