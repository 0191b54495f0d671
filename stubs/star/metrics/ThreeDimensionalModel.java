// Stand-in for the host program's API, not the host itself.
package star.metrics;

import star.common.Model;

public class ThreeDimensionalModel extends Model {
}
