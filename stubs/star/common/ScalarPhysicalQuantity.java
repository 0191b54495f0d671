// Stand-in for the host program's API, not the host itself.
package star.common;

/** A value read in its units. */
public class ScalarPhysicalQuantity {
    private Units units;
    private double value;

    ScalarPhysicalQuantity(Units units) {
        this.units = units;
    }

    public Units getUnits() {
        return units;
    }

    public void setUnits(Units units) {
        this.units = units;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /** Less than, equal to or more than 0 as this quantity is below, at or above the given value. */
    public int compare(double other, Units otherUnits) {
        return Double.compare(value * units.factor, other * otherUnits.factor);
    }
}
