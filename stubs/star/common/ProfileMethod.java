// Stand-in for the host program's API, not the host itself.
package star.common;

/** How a profile gives its value. */
public abstract class ProfileMethod extends NamedObject {
}
