// Stand-in for the host program's API, not the host itself.
package star.common;

import java.util.ArrayList;
import java.util.List;

public class ModelManager {
    final List<Model> models = new ArrayList<Model>();

    /** The enabled model of the given class, or null when none is enabled. */
    public <T extends Model> T hasModel(Class<T> type) {
        for (Model model : models) {
            if (type.isInstance(model)) {
                return type.cast(model);
            }
        }
        return null;
    }
}
