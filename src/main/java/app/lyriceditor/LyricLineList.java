/*
 * Holds a file's lyrics as LyricLine objects in file order. read matches each trimmed line against
 * LRC_LINE and turns the time parts into a Duration through parseTime. Non-blank lines that do not
 * match are kept with no time. write prints each line in its toString form, one per line, and
 * isValid tells whether every line has a time.
 */
package app.lyriceditor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Timed lyrics, read from and written to LRC files: a line "[mm:ss.xx]text" starts at mm:ss.xx.
 */
public class LyricLineList {
    /**
     * Group 1 is the minutes, group 2 the seconds in one or two digits, group 3 an optional
     * fraction of up to three digits after a dot or colon, and group 4 the rest of the line. Only
     * the first time tag is parsed; a second tag stays in the text.
     */
    public static final Pattern LRC_LINE = Pattern.compile("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?](.*)");

    public final ArrayList<LyricLine> lines = new ArrayList<>();

    /** Every line has its time. */
    public boolean isValid() {
        for (LyricLine line : lines) {
            if (line.timestamp == null) {
                return false;
            }
        }
        return true;
    }

    /** The time "mm:ss", "mm:ss.x", "mm:ss.xx" or "mm:ss.xxx", or null when the text is none of these. */
    public static Duration parseTime(String time) {
        // Wraps the time in brackets so the same pattern parses it; group 4 then matches empty
        // text.
        Matcher matcher = LRC_LINE.matcher("[" + time.trim() + "]");
        if (!matcher.matches()) {
            return null;
        }
        String fraction = matcher.group(3) == null ? "0" : matcher.group(3);
        // Pads the fraction to milliseconds: "5" gives 500, "05" gives 050, which is 50, and "123"
        // stays 123, so 01:23.45 is 1 min + 23 s + 450 ms.
        long millis = Long.parseLong((fraction + "00").substring(0, 3));
        // Seconds are not capped at 59: "1:75" gives 2 min 15 s.
        return Duration.ofMinutes(Long.parseLong(matcher.group(1))).plusSeconds(Long.parseLong(matcher.group(2))).plusMillis(millis);
    }

    /** Reads an LRC file; lines without a time are kept untimed. */
    public static LyricLineList read(String path) throws IOException {
        LyricLineList list = new LyricLineList();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null; ) {
                Matcher matcher = LRC_LINE.matcher(line.trim());
                if (matcher.matches()) {
                    // Rebuilds the time as text so that parseTime does the one conversion; a colon
                    // before the fraction becomes a dot, which parseTime accepts either way.
                    String time = matcher.group(1) + ":" + matcher.group(2) + (matcher.group(3) == null ? "" : "." + matcher.group(3));
                    list.lines.add(new LyricLine(parseTime(time), matcher.group(4)));
                } else if (!line.trim().isEmpty()) {
                    list.lines.add(new LyricLine(null, line.trim()));
                }
            }
        }
        return list;
    }

    public void write(String path) throws IOException {
        try (Writer writer = new FileWriter(path)) {
            for (LyricLine line : lines) {
                // Times are written in hundredths, so a line read as 01:02.123 is written back as
                // 01:02.12.
                writer.write(line + "\n");
            }
        }
    }
}
