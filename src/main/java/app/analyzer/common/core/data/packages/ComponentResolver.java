/*
 * Turns one component array of a package into ComponentData entries. Each entry carries the
 * component, its loaded label and, for an activity, the intent from IntentRepository. The list is
 * then sorted by class name. AppDetailRepository calls it once for each of the four component
 * kinds.
 */
package app.analyzer.common.core.data.packages;

import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.landetia.martin.apkanalyzer.model.detail.ComponentData;

/**
 * Turns a package's component entries into labelled components, sorted by class name.
 */
public final class ComponentResolver {

    /**
     * The same method serves activities, services, receivers and providers, which is why it takes
     * the general ComponentInfo array.
     */
    public List<ComponentData> resolve(PackageManager packageManager, ComponentInfo[] components, IntentRepository intentRepository) {
        if (components == null) {
            // A null array comes from a package read without the matching flag, or from one that
            // has no components of that kind. The empty list returned here cannot be modified.
            return Collections.emptyList();
        }
        List<ComponentData> result = new ArrayList<>(components.length);
        for (ComponentInfo component : components) {
            String label = component.loadLabel(packageManager).toString();
            // Only activities get a launch intent. Services, receivers and providers always carry
            // null.
            result.add(new ComponentData(component, label, component instanceof ActivityInfo
                    ? intentRepository.getLaunchIntent((ActivityInfo) component) : null));
        }
        // String.compareTo is case-sensitive, so upper-case letters sort before lower-case ones.
        // For example, "a.B" comes before "a.a". The sort is stable, so entries with equal names
        // keep their order from the array.
        Collections.sort(result, (first, second) -> first.getInfo().name.compareTo(second.getInfo().name));
        return result;
    }
}
