package api;

import common.ApiFeature;

/**
 * Thrown when a required API feature is not available.
 */
public final class MissingFeatureException extends UnsupportedOperationException {
	public final ApiFeature feature;

	public MissingFeatureException(ApiFeature feature) {
		super();
		this.feature = feature;
	}

	@Override
	public final String getMessage() {
		// A null feature prints as "Missing null".
		return "Missing " + String.valueOf(feature);
	}

}
