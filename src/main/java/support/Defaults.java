package support;

/**
 * Defaults a call was built with; FeatureCall keeps the one it is given as its result holder.
 */
public class Defaults {
}
