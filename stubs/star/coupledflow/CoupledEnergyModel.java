// Stand-in for the host program's API, not the host itself.
package star.coupledflow;

import star.common.Model;

public class CoupledEnergyModel extends Model {
}
