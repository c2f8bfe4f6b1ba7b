/*
 * A list of ffmpeg arguments whose toString adds a space before each one, so [-y, -i, in.mp4]
 * becomes " -y -i in.mp4"; ExportTask splits that string back into tokens.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public class FfmpegArgs extends ArrayList<String> {



      public String toString() {
        StringBuilder builder = new StringBuilder();
        Iterator<String> it = iterator();
        while (it.hasNext()) {
            String arg = it.next();
            builder.append(" ");
            builder.append(arg);
        }
        return builder.toString();
    }


}
