// Stand-in for the host program's API, not the host itself.
package star.flow;

import star.common.ScalarProfile;

public class VelocityMagnitudeProfile extends ScalarProfile {
    public VelocityMagnitudeProfile() {
        super("m/s");
    }
}
