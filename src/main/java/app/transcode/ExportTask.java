/*
 * Exports a video in the background. doInBackground copies the chosen audio from its content URI
 * into the cache, muxes it over the video with ffmpeg into a cached mp4, then saves the result
 * under the shared Movies folder: by file copy below API 29, or through MediaStore from API 29 on.
 * The leftover temporary video is then deleted. Failures are caught and printed, so onPostExecute
 * still runs and notifies the FinishListener if one is set.
 */
package app.transcode;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;

public class ExportTask  extends AsyncTask {

    public Context context;
    public File sourceFile;
    public Uri audioUri;
    /**
     * Set by saveToMediaStore to the inserted row's URI; it stays null on the pre-29 path.
     */
    public Uri savedUri = null;
    public String displayName;

    /**
     * The destination written by copyToLegacyFolder; it is not set on the MediaStore path.
     */
    public File  outputFile;

    /**
     * Optional; onPostExecute calls it only when non-null.
     */
    public FinishListener listener;


    public  ExportTask(Context context , File file, Uri audioUri, String displayName ){
        this.context = context;
        this.sourceFile = file;
        this.displayName = displayName;
        this.audioUri = audioUri;
    }


    @Override
    public void onPreExecute() {
    }


    /**
     * Every exception is caught and printed and true is always returned, so a failed export still
     * reaches onPostExecute.
     */
    @Override
    public Object doInBackground(Object[] objects) {

      try {


          // Fixed names in the cache dir, so every run reuses the same audioFile.mp3 and mixed.mp4
          // paths.
          String covertedfile = context.getCacheDir().getAbsolutePath() + "/audioFile.mp3";


          Uri audioUri = this.audioUri;


          File outputMp3 = new File(covertedfile);
          // A failed copy is only printed and leaves no audio file, so no earlier song is muxed
          // in; muxing still goes ahead.
          try (InputStream inputStream = context.getContentResolver().openInputStream(audioUri);
               OutputStream outputStream = new FileOutputStream(outputMp3)) {
              byte[] buf = new byte[1024];

              int len;
              // Copies in 1 KB chunks until read returns -1 at end of stream.
              while ((len = inputStream.read(buf)) > 0) {
                  outputStream.write(buf, 0, len);
              }
          } catch (Exception e2) {
              e2.printStackTrace();
              outputMp3.delete();
          }

          // Passing -y to ffmpeg lets it overwrite a mixed.mp4 left by an earlier run.
          String outputFile = context.getCacheDir().getAbsolutePath() + "/mixed.mp4";


          // The returned path is not used; the existence test below decides which file is
          // exported.
          muxAudioVideo(this.sourceFile.getAbsolutePath(), covertedfile,  outputFile  );


          File checkFile = new File(outputFile);

          // When ffmpeg produced mixed.mp4, it replaces sourceFile for the save step; otherwise
          // the unmixed video is saved.
          if(checkFile.exists()){
              this.sourceFile = checkFile;

          }

          // From API 29 scoped storage limits writing shared folders by path, so the MediaStore
          // route is used there.
          if(Build.VERSION.SDK_INT < 29){

              if (this.sourceFile != null && this.sourceFile.exists()) {


                  copyToLegacyFolder();
              }
          }
          else{

              if (this.sourceFile != null && this.sourceFile.exists()) {


                  saveToMediaStore();
              }

          }



          // After the swap above this deletes mixed.mp4. If no mixed file was produced, it deletes
          // the caller's original video instead. A failed save throws past it, so the video stays.
          if(this.sourceFile != null) {

          if (this.sourceFile.exists()) {

              this.sourceFile.delete();

          }
         }


      }
      catch (Exception e){
          e.printStackTrace();
      }

        return true;
    }



    /**
     * Copies sourceFile to a subfolder of the public Movies directory as displayName.mp4,
     * overwriting a file of that name. An IOException is rethrown unchecked, which skips the
     * cleanup step in doInBackground and is printed by its catch.
     */
    public final void copyToLegacyFolder()  {
        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File appDir = new File(moviesDir + "/Viberaiser");

        if(!appDir.exists())
        {
            // The result of mkdirs is ignored; a failure shows up when the output stream is
            // opened.
            appDir.mkdirs();
        }

        String videoPath = appDir+"/"+this.displayName+".mp4";
        outputFile = new File(videoPath);

        File inputFile = this.sourceFile;
        try (FileInputStream is = new FileInputStream(inputFile);
             FileOutputStream fos = new FileOutputStream(outputFile)) {

            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = is.read(buff)) > 0)
            {
                fos.write(buff, 0, length);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

    }

    /**
     * Inserts a pending video row in the shared Movies subfolder, streams the file into it in 8 KB
     * chunks, deletes the source, then clears IS_PENDING. While IS_PENDING is 1, other apps do not
     * see the half-written video. Any failure is rethrown unchecked to doInBackground's catch.
     */
    public final void saveToMediaStore(){

        savedUri = null;
         File file = this.sourceFile;


        ContentValues values = new ContentValues();

        values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Viberaiser");
        values.put(MediaStore.Video.Media.TITLE, this.displayName);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, this.displayName);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // MediaStore stores DATE_ADDED in seconds and DATE_TAKEN in milliseconds, hence the
        // division on only one of them.
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Video.Media.IS_PENDING, 1);





        Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);

         savedUri = context.getContentResolver().insert(collection, values);


        try {
            // Copy the file into the new entry in Movies/Viberaiser.
            try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(savedUri, "w");
                 FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
                 FileInputStream inputStream = new FileInputStream(file)) {
                int size;
                final byte[] buffer = new byte[8192];
                while ((size = inputStream.read(buffer)) > 0) {
                    out.write(buffer, 0, size);
                }
            }

            // The source is deleted here, so the exists() check in doInBackground finds nothing
            // left to delete on this path.
            if(file.exists()){
                file.delete();
            }

            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver()
                    .update(savedUri, values, null, null);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Runs on the main thread after doInBackground returns.
     */
    @Override
    public void onPostExecute(Object o) {

        if(listener != null) {
            listener.onFinished();
        }

    }

    /**
     * Reads the first video track's duration with MediaExtractor, then runs ffmpeg to copy that
     * video stream unchanged and encode the given audio as AAC, cut to the video's length. Returns
     * outputFileName whether or not ffmpeg succeeded, or an empty string if the video cannot be
     * opened.
     */
    public String muxAudioVideo(String videofile, String wavAudioFile, String outputFileName) {

        MediaExtractor mediaExtractor = new MediaExtractor();

        try {
            mediaExtractor.setDataSource(videofile);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        int trackToUse = -1;

        int totalTracks = mediaExtractor.getTrackCount();
        for (int i = 0; i < totalTracks; i++) {
            if (mediaExtractor.getTrackFormat(i).getString("mime").startsWith("video/")) {
                trackToUse = i;
                break;
            }
        }

        MediaFormat mediaFormat = mediaExtractor.getTrackFormat(trackToUse);
        // durationUs is in microseconds, and dividing twice by 1000 gives seconds: 12500000
        // becomes 12500.0, then 12.5, which is passed as "-t 12.5".
        float duration = ((float) mediaFormat.getLong("durationUs")) / 1000.0f;
        float videolength = duration / 1000.0f;
        // The extractor is released before ffmpeg opens the same video file.
        mediaExtractor.release();


        // -ss 0 and -t come before the audio's -i, so ffmpeg applies them to that input and trims
        // the audio to the video length.
        FfmpegArgs ffmpegarguments = new FfmpegArgs();
        ffmpegarguments.add("-y");
        ffmpegarguments.add("-i");
        ffmpegarguments.add(videofile);
        ffmpegarguments.add("-ss");
        ffmpegarguments.add("0");
        ffmpegarguments.add("-t");
        ffmpegarguments.add("" + videolength);
        ffmpegarguments.add("-i");
        ffmpegarguments.add(wavAudioFile);
        ffmpegarguments.add("-c:a");
        ffmpegarguments.add("aac");
        ffmpegarguments.add("-c:v");
        ffmpegarguments.add("copy");
        ffmpegarguments.add(outputFileName);
        // FfmpegArgs.toString puts a space before each argument; the tokenizer below skips the
        // leading space and splits on the rest.
        String queryString = ffmpegarguments.toString();

            ArrayList<String> commands = new ArrayList<>();
            StringBuilder current = new StringBuilder();
            boolean openDoubleQuote = false;
            boolean openSingleQuote = false;

            // First we tokenize string by spaces and some additional processing for quotes
            for (int i = 0; i < queryString.length(); i++) {
                // A quote preceded by a backslash is kept as a literal character rather than
                // opening or closing a quoted token.
                Character peekBack = i > 0 ? queryString.charAt(i - 1) : null;
                char c = queryString.charAt(i);

                // token is enclosed in quotes
                if ((openDoubleQuote || openSingleQuote) && c == ' ') {
                    current.append(c);
                    continue;
                }

                // open single-quote
                if (c == '\'' && (peekBack == null || peekBack != '\\') && !openSingleQuote && !openDoubleQuote) {
                    openSingleQuote = true;
                    continue;
                }

                // close single-quote
                if (c == '\'' && (peekBack == null || peekBack != '\\') && openSingleQuote) {
                    openSingleQuote = false;
                    continue;
                }

                // open double-quote
                if (c == '\"' && (peekBack == null || peekBack != '\\') && !openDoubleQuote && !openSingleQuote) {
                    openDoubleQuote = true;
                    continue;
                }

                // close double-quote
                if (c == '\"' && (peekBack == null || peekBack != '\\') && openDoubleQuote) {
                    openDoubleQuote = false;
                    continue;
                }

                // splits commands by spaces
                if (c == ' ') {
                    if (current.length() > 0) {
                        commands.add(current.toString());
                        current = new StringBuilder();
                    }
                    continue;
                }

                // merge without adding space character
                current.append(c);
            }

            // check for last token if available
            if (current.length() > 0) {
                commands.add(current.toString());
            }

            final String[] argsArray = commands.toArray(new String[0]);

            c.e.a.b session = new c.e.a.b(argsArray);
            FFmpegKitConfig.a(session);
            // A failed run leaves no mixed file behind, so the original video is the one exported.
            if (session.returnCode != 0) {
                new File(outputFileName).delete();
            }




        return outputFileName;
    }

    /**
     * onFinished is called even after a failure that doInBackground caught.
     */
    public interface FinishListener
    {
        void onFinished();
    }

}
