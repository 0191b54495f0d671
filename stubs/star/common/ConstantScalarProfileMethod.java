// Stand-in for the host program's API, not the host itself.
package star.common;

public class ConstantScalarProfileMethod extends ProfileMethod {
    private final ScalarPhysicalQuantity quantity;

    ConstantScalarProfileMethod(Units units) {
        name = "Constant";
        quantity = new ScalarPhysicalQuantity(units);
    }

    public ScalarPhysicalQuantity getQuantity() {
        return quantity;
    }
}
