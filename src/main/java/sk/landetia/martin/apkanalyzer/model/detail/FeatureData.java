/*
 * Immutable pair of a feature name and whether this device has it; equality and hash use both
 * values.
 */
package sk.landetia.martin.apkanalyzer.model.detail;

/**
 * A feature an app declares it uses, and whether this device has it.
 */
public final class FeatureData {
    private final String name;
    private final boolean available;

    public FeatureData(String name, boolean available) {
        this.name = name;
        this.available = available;
    }

    public String getName() {
        return name;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FeatureData)) {
            return false;
        }
        FeatureData feature = (FeatureData) other;
        // The name must not be null, or this throws; a null other fails the instanceof check and
        // gives false.
        return available == feature.available && name.equals(feature.name);
    }

    @Override
    public int hashCode() {
        // Example: name "a" (hash 97) and available gives 31 × 97 + 1 = 3008, and unavailable
        // gives 3007.
        return 31 * name.hashCode() + (available ? 1 : 0);
    }
}
