/*
 * Unit tests for lyric timestamps and LRC-style files: parsing m:ss times with optional fractions,
 * and writing a list then reading it back.
 */
package app.lyriceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class LyricLineListTest {

    @Test
    public void timesParseWithOrWithoutFractions() {
        // The fraction is read as decimal seconds: ".5" adds 500 ms and ".05" adds 50 ms, so 1 min
        // + 2 s + 0.5 s = 62 500 ms; a leading zero or surrounding spaces change nothing.
        assertEquals(Duration.ofMillis(62_500), LyricLineList.parseTime("01:02.5"));
        assertEquals(Duration.ofMillis(62_050), LyricLineList.parseTime("1:02.05"));
        assertEquals(Duration.ofMillis(62_000), LyricLineList.parseTime(" 1:02 "));
        // A dot in place of the colon, or an empty string, parses to null rather than throwing.
        assertNull(LyricLineList.parseTime("1.02"));
        assertNull(LyricLineList.parseTime(""));
    }

    @Test
    public void filesRoundTripAndUntimedLinesMakeThemInvalid() throws Exception {
        File file = File.createTempFile("lyrics", ".lrc");
        LyricLineList list = new LyricLineList();
        list.lines.add(new LyricLine(Duration.ofMillis(61_230), "Hello"));
        list.write(file.getPath());
        // 61 230 ms is written as zero-padded minutes, seconds and hundredths in brackets before
        // the text, with each line ending in a newline.
        assertEquals("[01:01.23]Hello\n", new String(Files.readAllBytes(file.toPath())));
        LyricLineList read = LyricLineList.read(file.getPath());
        assertTrue(read.isValid());
        assertEquals(61_230, read.lines.get(0).timestamp.toMillis());

        // A line without a timestamp is still kept as a line, but it makes the whole list invalid.
        Files.write(file.toPath(), "[00:01.00]One\nTwo\n".getBytes());
        read = LyricLineList.read(file.getPath());
        assertEquals(2, read.lines.size());
        assertFalse(read.isValid());
    }
}
