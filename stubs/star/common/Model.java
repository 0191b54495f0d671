// Stand-in for the host program's API, not the host itself.
package star.common;

/** A physics model that a continuum enables. */
public abstract class Model {
}
