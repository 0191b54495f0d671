// Stand-in for the host program's API, not the host itself.
package star.flow;

import star.common.Model;

public class IdealGasModel extends Model {
}
