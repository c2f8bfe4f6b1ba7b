/* Stand-in for FFmpegKit (not served here): runs the machine's ffmpeg. */
package c.e.a;

/** An ffmpeg session: its arguments. */
public class b {
    public final String[] arguments;
    /** ffmpeg's exit code once run; -1 until it ends. */
    public int returnCode = -1;

    public b(String[] arguments) {
        this.arguments = arguments;
    }
}
