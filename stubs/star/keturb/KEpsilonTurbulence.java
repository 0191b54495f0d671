// Stand-in for the host program's API, not the host itself.
package star.keturb;

import star.common.Model;

public class KEpsilonTurbulence extends Model {
}
