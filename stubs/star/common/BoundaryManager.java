// Stand-in for the host program's API, not the host itself.
package star.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The boundaries of one region; a new region comes with one named "Default". */
public class BoundaryManager {
    private final List<Boundary> boundaries = new ArrayList<Boundary>();
    private int created;

    BoundaryManager() {
        boundaries.add(new Boundary("Default"));
    }

    public Boundary createEmptyBoundary() {
        Boundary boundary = new Boundary("Boundary " + ++created);
        boundaries.add(boundary);
        return boundary;
    }

    /** A copy, so that it can be handed back to eraseObjects. */
    public Collection<Boundary> getBoundaries() {
        return new ArrayList<Boundary>(boundaries);
    }

    public void eraseObjects(Collection<Boundary> erased) {
        boundaries.removeAll(erased);
    }
}
