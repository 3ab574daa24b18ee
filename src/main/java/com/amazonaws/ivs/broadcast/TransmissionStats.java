/*
 * Immutable snapshot of transmission figures whose two ratios are bucketed into quality and health
 * levels in the constructor.
 */
package com.amazonaws.ivs.broadcast;

/**
 * Provides statistics for broadcast transmission.
 */
public class TransmissionStats {
	public final double measuredBitrate;

	public final double recommendedBitrate;

	public final double roundTripTime;

	public final BroadcastQuality broadcastQuality;

	public final NetworkHealth networkHealth;

	public TransmissionStats(double measuredBitrate, double recommendedBitrate, double roundTripTime, double broadcastQualityRatio, double networkHealthRatio) {
		this.measuredBitrate = measuredBitrate;
		this.recommendedBitrate = recommendedBitrate;
		this.roundTripTime = roundTripTime;
		this.broadcastQuality = BroadcastQuality.of(broadcastQualityRatio);
		this.networkHealth = NetworkHealth.of(networkHealthRatio);
	}

	public enum BroadcastQuality {
		NEAR_MAXIMUM, HIGH, MEDIUM, LOW, NEAR_MINIMUM;

		/**
		 * Thresholds are strict: 0.75 maps to HIGH and 0.76 to NEAR_MAXIMUM. Zero, negative values
		 * and NaN fail every comparison and give NEAR_MINIMUM. EPSILON is zero, so it does not
		 * move the bounds.
		 */
		private static BroadcastQuality of(double ratio) {
			double EPSILON = 0;
			if (ratio > 0.75 + EPSILON) return NEAR_MAXIMUM;
			if (ratio > 0.5 + EPSILON) return HIGH;
			if (ratio > 0.25 + EPSILON) return MEDIUM;
			if (ratio > 0.0 + EPSILON) return LOW;
			return NEAR_MINIMUM;
		}
	}

	public enum NetworkHealth {
		EXCELLENT, HIGH, MEDIUM, LOW, BAD;

		/**
		 * Same bands as BroadcastQuality: above 0.75 EXCELLENT, above 0.5 HIGH, above 0.25 MEDIUM,
		 * above 0 LOW, otherwise BAD.
		 */
		private static NetworkHealth of(double ratio) {
			double EPSILON = 0;
			if (ratio > 0.75 + EPSILON) return EXCELLENT;
			if (ratio > 0.5 + EPSILON) return HIGH;
			if (ratio > 0.25 + EPSILON) return MEDIUM;
			if (ratio > 0.0 + EPSILON) return LOW;
			return BAD;
		}
	}

	@Override
	public String toString() {
		// Each number uses %f, so it is shown with six decimal places.
		return String.format("Transmission statistics: measuredBitrate=%f;recommendedBitrate=%f;roundTripTime=%f;broadcastQuality=%s;networkHealth=%s",
				measuredBitrate, recommendedBitrate, roundTripTime, broadcastQuality.toString(), networkHealth.toString());
	}
}
