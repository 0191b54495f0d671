// Stand-in for the host program's API, not the host itself.
package star.common;

public class Units {
    private final UnitsManager unitsManager;
    /** How many of the base unit (Pa, m/s) one of these is. */
    final double factor;

    Units(UnitsManager unitsManager, double factor) {
        this.unitsManager = unitsManager;
        this.factor = factor;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }
}
