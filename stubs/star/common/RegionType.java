// Stand-in for the host program's API, not the host itself.
package star.common;

/** The kind of a region. */
public abstract class RegionType {
}
