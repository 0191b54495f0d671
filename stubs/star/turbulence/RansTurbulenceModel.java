// Stand-in for the host program's API, not the host itself.
package star.turbulence;

import star.common.Model;

public class RansTurbulenceModel extends Model {
}
