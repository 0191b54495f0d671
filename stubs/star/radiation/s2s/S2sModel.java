// Stand-in for the host program's API, not the host itself.
package star.radiation.s2s;

import star.common.Model;

public class S2sModel extends Model {
}
