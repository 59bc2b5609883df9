/*
 * Computes approximate sunrise and sunset times, in epoch milliseconds, for a given moment and
 * location. The results and a state flag are stored in public fields. The times are when the sun
 * crosses -6 degrees of altitude; -1 marks days when it never crosses.
 */
package unnamed;

public class SunTimesCalculator {
    public static SunTimesCalculator sharedInstance;

    public long sunrise;
    public long sunset;
    public int state;

    public void computeSunTimes(long time, double latitude, double longitude) {
        // days since 2000-01-01 12:00:00 UTC (946728000000 ms)
        float days = (time - 946728000000L) / 8.64E07F;

        // solar mean anomaly
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;

        // true anomaly
        double trueAnomaly = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double trueAnomaly2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + trueAnomaly;

        // ecliptic longitude
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + trueAnomaly2 + 1.796593063 + 3.141592653589793;

        // solar transit in days since 2000
        double longitudeOffset = -longitude / 360.0;
        // Rounds to the nearest whole day and adds back the longitude offset to get the
        // approximate solar noon in days since the reference.
        double noon = Math.round(days - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
        double transit = Math.sin(anomaly) * 0.0053 + noon;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transit;

        // declination of the sun
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);

        // cosine of the hour angle for a sun altitude of -6 degrees
        double latitudeRadians = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRadians);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRadians);
        // A value at or beyond ±1 has no acos, so the sun never reaches that altitude on that day.
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);

        if (cosHourAngle >= 1.0) {
            // The sun stays below the altitude all day: state 1 and no times.
            state = 1;
            sunrise = -1L;
            sunset = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            // The sun stays above the altitude all day: state 0 and no times.
            state = 0;
            sunrise = -1L;
            sunset = -1L;
            return;
        }

        // Dividing by 2π turns the angle into a fraction of a day. For example, π/2 gives 0.25,
        // which puts sunrise and sunset six hours either side of transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        sunrise = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        sunset = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        // State 0 only when time lies strictly between the computed sunrise and sunset.
        if (sunrise < time && sunset > time) {
            state = 0;
        } else {
            state = 1;
        }
    }
}
