/*
 * Wires the lyrics card's add, edit and delete buttons to listeners that each receive this panel,
 * and holds the state they share: the dialog, the path of the loaded LRC file and its parsed
 * lines. loadLyrics turns a file into lyricLines and reveals the lyric text and edit controls.
 * Those views keep whatever visibility the layout gives them until a load succeeds.
 */
package app.animate;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.lyriceditor.LyricLineList;
import app.transcode.ResultLauncher;

import com.cytatec.musicviewer.R;

import java.io.IOException;

/**
 * The lyrics card: add opens the lyrics dialog and the editor, edit and delete work on the loaded
 * LRC file, whose lines show on the canvas as the song plays.
 */
public class LyricsPanel {
    public final Activity activity;
    public final ResultLauncher launcher;
    /** The lyric on the canvas. */
    public final View lyricsContainer;
    /** The edit and delete buttons. */
    public final View editControls;
    public AlertDialog dialog;
    public String lrcPath;
    public LyricLineList lyricLines;

    public LyricsPanel(Activity activity, View root, ResultLauncher launcher) {
        this.activity = activity;
        this.launcher = launcher;
        // Each listener is handed this panel, which is the shared place for dialog, lrcPath and
        // lyricLines.
        root.findViewById(R.id.addLyrics).setOnClickListener(new CreateLyricsListener(this));
        root.findViewById(R.id.editLyrics).setOnClickListener(new EditLyricsListener(this));
        root.findViewById(R.id.deleteLyrics).setOnClickListener(new DeleteLyricsListener(this));
        lyricsContainer = root.findViewById(R.id.lyricText);
        editControls = root.findViewById(R.id.editControls);
    }

    /** Reads the LRC file into lyricLines, keeps its path and shows the lyrics views. */
    public void loadLyrics(String path) {
        try {
            lyricLines = LyricLineList.read(path);
        } catch (IOException e) {
            // A failed read shows the exception's message and returns before any field changes, so
            // the previous lyrics, path and views stay as they were.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // The path is stored only after the file parsed, so lrcPath and lyricLines change
        // together.
        lrcPath = path;
        lyricsContainer.setVisibility(View.VISIBLE);
        editControls.setVisibility(View.VISIBLE);
    }
}
