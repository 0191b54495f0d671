// Stand-in for the host program's API, not the host itself.
package star.viewfactors;

import star.common.Model;

public class ViewfactorsCalculatorModel extends Model {
}
