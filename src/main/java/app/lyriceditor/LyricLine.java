/*
 * Pairs a start time with the lyric's text and prints it in LRC form.
 */
package app.lyriceditor;

import java.time.Duration;
import java.util.Locale;

/**
 * One line of timed lyrics: when it starts, and its text.
 */
public class LyricLine {
    public final Duration timestamp;
    public final String text;

    public LyricLine(Duration timestamp, String text) {
        this.timestamp = timestamp;
        this.text = text;
    }

    /** The time as mm:ss.xx. */
    public String time() {
        // Works in hundredths, dropping the last millisecond digit: 83456 ms gives 8345, which is
        // 1 minute, 83 % 60 = 23 seconds and 45, printed as 01:23.45. Minutes do not wrap, so 100
        // or more print with three digits.
        long hundredths = timestamp.toMillis() / 10;
        return String.format(Locale.US, "%02d:%02d.%02d", hundredths / 6000, hundredths / 100 % 60, hundredths % 100);
    }

    /** The line as LRC: [mm:ss.xx]text. */
    @Override
    public String toString() {
        return "[" + time() + "]" + text;
    }
}
