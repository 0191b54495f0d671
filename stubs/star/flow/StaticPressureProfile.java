// Stand-in for the host program's API, not the host itself.
package star.flow;

import star.common.ScalarProfile;

public class StaticPressureProfile extends ScalarProfile {
    public StaticPressureProfile() {
        super("Pa");
    }
}
