// Stand-in for the host program's API, not the host itself.
package star.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Knows only Pa, atm and m/s; other names give null.
 */
public class UnitsManager {
    private final Map<String, Units> units = new HashMap<String, Units>();

    public UnitsManager() {
        units.put("Pa", new Units(this, 1));
        units.put("atm", new Units(this, 101325));
        units.put("m/s", new Units(this, 1));
    }

    public Object getObject(String name) {
        return getUnits(name);
    }

    public Units getUnits(String name) {
        return units.get(name);
    }
}
