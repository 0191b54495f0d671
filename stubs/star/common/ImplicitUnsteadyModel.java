// Stand-in for the host program's API, not the host itself.
package star.common;

public class ImplicitUnsteadyModel extends Model {
}
