/*
 * Formats a millisecond duration as m:ss, or h:m:ss from one hour up, with only the seconds
 * zero-padded: 3725000 gives "1:2:05" and 65000 gives "1:05".
 */
package app.transcode;

public class TimeFormatter {

    public String formatTime(long milliseconds) {
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60)) / 1000);

        String time = "";
        if (hours > 0) time += hours + ":";
        time += minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
        return time;
    }
}
