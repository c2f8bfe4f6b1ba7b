/* Stand-in for FFmpegKit (not served here): runs the machine's ffmpeg. */
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs sessions. */
public final class FFmpegKitConfig {

    /** Runs ffmpeg with the session's arguments, waits for it to end and keeps its exit code. */
    public static void a(c.e.a.b session) {
        List<String> command = new ArrayList<>();
        // FFmpegKit bundles ffmpeg; here it must be on PATH, else returnCode stays -1.
        command.add("ffmpeg");
        command.addAll(Arrays.asList(session.arguments));
        try {
            session.returnCode = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
