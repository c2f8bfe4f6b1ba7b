/*
 * Plain mutable holder for a start time, an end time and two floats.
 */
package app.audio.capture;

public final class SampleTiming {
    public long timeStart;
    public long timeEnd;
    public float valueA;
    public float valueB;
}
