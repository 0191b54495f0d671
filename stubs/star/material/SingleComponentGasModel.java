// Stand-in for the host program's API, not the host itself.
package star.material;

import star.common.Model;

public class SingleComponentGasModel extends Model {
}
