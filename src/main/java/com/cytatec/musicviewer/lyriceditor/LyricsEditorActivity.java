package com.cytatec.musicviewer.lyriceditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.lyriceditor.LyricLine;
import app.lyriceditor.LyricLineList;

import com.cytatec.musicviewer.R;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/**
 * Gives each line of lyrics its time. It takes the typed lines ("LYRICS") or an LRC file to edit
 * ("LRC_FILE_PATH"), writes the timed lines to the cache's lyrics.lrc, and returns its path under
 * "LRC_FILE_PATH".
 */
public class LyricsEditorActivity extends AppCompatActivity {

    public LinearLayout linesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics_editor);
        linesView = findViewById(R.id.lines);
        String[] lyrics = getIntent().getStringArrayExtra("LYRICS");
        if (lyrics != null) {
            for (String line : lyrics) {
                if (!line.trim().isEmpty()) {
                    addLine(null, line.trim());
                }
            }
        } else {
            try {
                for (LyricLine line : LyricLineList.read(getIntent().getStringExtra("LRC_FILE_PATH")).lines) {
                    addLine(line.timestamp == null ? null : line.time(), line.text);
                }
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    public void addLine(String time, String text) {
        View row = getLayoutInflater().inflate(R.layout.item_lyric_line, linesView, false);
        ((EditText) row.findViewById(R.id.lineTime)).setText(time);
        ((TextView) row.findViewById(R.id.lineText)).setText(text);
        linesView.addView(row);
    }

    /** Writes the lines once each has a time, and returns the file. */
    public void save() {
        LyricLineList list = new LyricLineList();
        for (int i = 0; i < linesView.getChildCount(); i++) {
            View row = linesView.getChildAt(i);
            EditText timeField = row.findViewById(R.id.lineTime);
            Duration time = LyricLineList.parseTime(timeField.getText().toString());
            if (time == null) {
                timeField.setError(getString(R.string.time_format));
                timeField.requestFocus();
                return;
            }
            list.lines.add(new LyricLine(time, ((TextView) row.findViewById(R.id.lineText)).getText().toString()));
        }
        String path = new File(getCacheDir(), "lyrics.lrc").getAbsolutePath();
        try {
            list.write(path);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("LRC_FILE_PATH", path));
        finish();
    }
}
