// Stand-in for the host program's API, not the host itself.
package star.radiation.common;

import star.common.Model;

public class RadiationModel extends Model {
}
