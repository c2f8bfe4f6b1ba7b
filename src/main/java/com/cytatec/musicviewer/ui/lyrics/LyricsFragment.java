/*
 * Hosts the lyrics video editor screen. It inflates the layout, binds every required child view
 * into one AdVisualizerBinding, and picks a canvas size in pixels from the "canvas" fragment
 * argument. Once the view exists, onViewCreated sets up the helpers: MediaController for audio,
 * LyricsPanel for lyric loading, AnimationHost for text style, GroupPainter for drawing over the
 * visualizer icon and ImageSlot for choosing a background. Their callbacks come back to this
 * fragment through listener objects that each receive it. The export menu item checks that audio
 * is chosen and whether the user is premium before opening a dialog that names the movie, while
 * onPause and onDestroyView pause and release the audio.
 */
package com.cytatec.musicviewer.ui.lyrics;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.animate.AnimationHost;
import app.animate.ImageSlot;
import app.animate.LyricsPanel;
import app.animate.MediaController;
import app.binding.AdVisualizerBinding;
import app.binding.CompactRecorderBinding;
import app.binding.GalleryItemBinding;
import app.binding.PlayerBinding;
import app.binding.SeekPanelBinding;
import app.binding.ToolbarButtonsBinding;
import app.ui.lyrics.LyricsAdLoadedObserver;
import app.ui.lyrics.LyricsDismissListener;
import app.ui.lyrics.LyricsPlaybackEndListener;
import app.ui.lyrics.LyricsRenderDialogListener;
import app.ui.lyrics.LyricsSelectionListener;
import app.ui.lyrics.LyricsSetupRunnable;
import app.ui.lyrics.LyricsTickListener;
import app.gallery.ui.GalleryViewModel;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.sync.GroupPainter;
import app.sync.ScalePainter;
import app.transcode.ResultLauncher;
import app.viewmodel.BillingViewModel;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

import java.io.File;

/**
 * Fields are public, and every listener or runnable built here is handed this fragment, so state
 * such as binding, audioController and the canvas size is reachable from those classes.
 */
public class LyricsFragment extends Fragment {

    /**
     * Created during construction, before any lifecycle callback runs, and passed to both the
     * MediaController and the LyricsPanel built in onViewCreated, so both use this one launcher.
     */
    public final ResultLauncher<Intent, ActivityResult> resultLauncher = ResultLauncher.create(this);
    /**
     * Set once in onCreateView, and only after every required view has been found; it is null
     * before then, and onViewCreated dereferences it without a check.
     */
    public AdVisualizerBinding binding;
    /**
     * Null until onViewCreated runs, which is why onPause and onDestroyView test it before use.
     */
    public MediaController audioController;
    public LyricsPanel lyricsLoader;
    public VisualizerPlayer overlayModel;
    public GroupPainter visualizerController;
    public AnimationHost styleController;
    public GpuPipeline overlayView;
    public GLLinearLayout sceneView;
    public ImageSlot imagePicker;
    public String lyricsText;
    public String musicTitle;
    /**
     * Passed to ImageSlot when it is built; onActivityResult forwards each result with the request
     * code it arrived with, whatever this field holds.
     */
    public int requestCode = 102;
    public AdView adView;
    public BillingViewModel sharedViewModel;
    /**
     * Defaults to false, and nothing in this class assigns it, so export treats the user as
     * non-premium unless another class writes the field.
     */
    public boolean isPremiumUser;

    /**
     * Replaced in onCreateView by the "canvas" argument, whose value selects canvasWidth and
     * canvasHeight.
     */
    public String canvasOrientation = "Landscape";

    /**
     * The defaults match the Landscape case, so an orientation string that matches no case still
     * leaves a 1920 by 1080 canvas.
     */
    public int canvasWidth = 1920; // Landscape 1920x1080, Square 1080x1080, Portrait 1080x1920
    public int canvasHeight = 1080;
    public static final int DEFAULT_INDEX = 0;
    public AlertDialog dialog;

    /**
     * Views are bound by hand. Before each lookup the id about to be searched is stored in i for
     * top-level views or in i2 for children of an include, and a null result drops control out of
     * the nested ifs to the throw closing that block, which turns the saved id into a resource
     * name. For example, if fontSize is missing, i2 holds R.id.fontSize and the throw after the
     * lyric style block names it. Only when every view exists does the method build the binding,
     * read the canvas argument and return.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment through ViewModelProvider(this), so repeated calls during the
        // fragment's lifetime return the same instance.
        GalleryViewModel galleryViewModel = new ViewModelProvider(this).get(GalleryViewModel.class);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_lyrics, container, false);
        // i starts at the first top-level id, so a missing adView is reported by the outermost
        // throw.
        int i = R.id.adView;
        AdView adView = view.findViewById(R.id.adView);
        if (adView != null) {
            i = R.id.imagePicker;
            View imagePicker = view.findViewById(R.id.imagePicker);
            if (imagePicker != null) {
                // The imagePicker and include views go to their binding classes' bind methods,
                // while lyricStyle, lyricsCreator and visualizerInclude are checked child by child
                // below.
                GalleryItemBinding imagePickerBinding = GalleryItemBinding.bind(imagePicker);
                i = R.id.include;
                View include = view.findViewById(R.id.include);
                if (include != null) {
                    PlayerBinding includeBinding = PlayerBinding.bind(include);
                    i = R.id.lyricStyle;
                    View lyricStyle = view.findViewById(R.id.lyricStyle);
                    if (lyricStyle != null) {
                        // i2 tracks children of lyricStyle, which are searched inside that include
                        // rather than the whole layout.
                        int i2 = R.id.animationLabel;
                        TextView animationLabel = lyricStyle.findViewById(R.id.animationLabel);
                        if (animationLabel != null) {
                            i2 = R.id.animationPicker;
                            Spinner animationPicker = lyricStyle.findViewById(R.id.animationPicker);
                            if (animationPicker != null) {
                                i2 = R.id.colorPicker;
                                ConstraintLayout colorPicker = lyricStyle.findViewById(R.id.colorPicker);
                                if (colorPicker != null) {
                                    i2 = R.id.colorValue;
                                    LinearLayout colorValue = lyricStyle.findViewById(R.id.colorValue);
                                    if (colorValue != null) {
                                        i2 = R.id.fontLabel;
                                        TextView fontLabel = lyricStyle.findViewById(R.id.fontLabel);
                                        if (fontLabel != null) {
                                            i2 = R.id.fontPicker;
                                            Spinner fontPicker = lyricStyle.findViewById(R.id.fontPicker);
                                            if (fontPicker != null) {
                                                i2 = R.id.fontSize;
                                                AppCompatSeekBar fontSize = lyricStyle.findViewById(R.id.fontSize);
                                                if (fontSize != null) {
                                                    i2 = R.id.textView4;
                                                    TextView textView4 = lyricStyle.findViewById(R.id.textView4);
                                                    if (textView4 != null) {
                                                        i2 = R.id.title;
                                                        TextView title = lyricStyle.findViewById(R.id.title);
                                                        if (title != null) {
                                                            i2 = R.id.xPosition;
                                                            TextView xPosition = lyricStyle.findViewById(R.id.xPosition);
                                                            if (xPosition != null) {
                                                                i2 = R.id.xPositionSeekBar;
                                                                AppCompatSeekBar xPositionSeekBar = lyricStyle.findViewById(R.id.xPositionSeekBar);
                                                                if (xPositionSeekBar != null) {
                                                                    i2 = R.id.yPosition;
                                                                    TextView yPosition = lyricStyle.findViewById(R.id.yPosition);
                                                                    if (yPosition != null) {
                                                                        i2 = R.id.yPositionSeekBar;
                                                                        AppCompatSeekBar yPositionSeekBar = lyricStyle.findViewById(R.id.yPositionSeekBar);
                                                                        if (yPositionSeekBar != null) {
                                                                            // The cast requires lyricStyle's root to be a
                                                                            // CardView; any other type throws ClassCastException
                                                                            // rather than the NullPointerException used for
                                                                            // missing views.
                                                                            SeekPanelBinding lyricStyleBinding = new SeekPanelBinding((CardView) lyricStyle, animationLabel, animationPicker, colorPicker, colorValue, fontLabel, fontPicker, fontSize, textView4, title, xPosition, xPositionSeekBar, yPosition, yPositionSeekBar);

                                                                            // Back to top-level lookups, so i takes the next id
                                                                            // while i2 is reused for this include's children.
                                                                            i = R.id.lyricsCreator;
                                                                            View lyricsCreator = view.findViewById(R.id.lyricsCreator);
                                                                            if (lyricsCreator != null) {
                                                                                i2 = R.id.addLyrics;
                                                                                Button addLyrics = lyricsCreator.findViewById(R.id.addLyrics);
                                                                                if (addLyrics != null) {
                                                                                    i2 = R.id.deleteLyrics;
                                                                                    Button deleteLyrics = lyricsCreator.findViewById(R.id.deleteLyrics);
                                                                                    if (deleteLyrics != null) {
                                                                                        i2 = R.id.editLyrics;
                                                                                        Button editLyrics = lyricsCreator.findViewById(R.id.editLyrics);
                                                                                        if (editLyrics != null) {
                                                                                            i2 = R.id.imgGallery;
                                                                                            AppCompatImageView imgGallery = lyricsCreator.findViewById(R.id.imgGallery);
                                                                                            if (imgGallery != null) {
                                                                                                i2 = R.id.txtGallery;
                                                                                                AppCompatTextView txtGallery = lyricsCreator.findViewById(R.id.txtGallery);
                                                                                                if (txtGallery != null) {
                                                                                                    // lyricsCreator must likewise be a CardView for this
                                                                                                    // cast to succeed.
                                                                                                    CardView cardView = (CardView) lyricsCreator;
                                                                                                    ToolbarButtonsBinding lyricsCreatorBinding = new ToolbarButtonsBinding(cardView, addLyrics, deleteLyrics, editLyrics, imgGallery, txtGallery);
                                                                                                    i = R.id.visualizerInclude;
                                                                                                    View visualizerInclude = view.findViewById(R.id.visualizerInclude);
                                                                                                    if (visualizerInclude != null) {
                                                                                                        i2 = R.id.arSceneView;
                                                                                                        GLLinearLayout arSceneView = visualizerInclude.findViewById(R.id.arSceneView);
                                                                                                        if (arSceneView != null) {
                                                                                                            i2 = R.id.backgroundImage;
                                                                                                            AppCompatImageView backgroundImage = visualizerInclude.findViewById(R.id.backgroundImage);
                                                                                                            if (backgroundImage != null) {
                                                                                                                i2 = R.id.frameLayout;
                                                                                                                FrameLayout frameLayout = visualizerInclude.findViewById(R.id.frameLayout);
                                                                                                                if (frameLayout != null) {
                                                                                                                    i2 = R.id.lyricText;
                                                                                                                    TextView lyricText = visualizerInclude.findViewById(R.id.lyricText);
                                                                                                                    if (lyricText != null) {
                                                                                                                        i2 = R.id.renderParent;
                                                                                                                        RelativeLayout renderParent = visualizerInclude.findViewById(R.id.renderParent);
                                                                                                                        if (renderParent != null) {
                                                                                                                            i2 = R.id.render_view;
                                                                                                                            TextureFitView renderView = visualizerInclude.findViewById(R.id.render_view);
                                                                                                                            if (renderView != null) {
                                                                                                                                i2 = R.id.sceneView;
                                                                                                                                ZoomLayout sceneView = visualizerInclude.findViewById(R.id.sceneView);
                                                                                                                                if (sceneView != null) {
                                                                                                                                    i2 = R.id.video_canvas;
                                                                                                                                    ConstraintLayout video_canvas = visualizerInclude.findViewById(R.id.video_canvas);
                                                                                                                                    if (video_canvas != null) {
                                                                                                                                        i2 = R.id.visual;
                                                                                                                                        VisualizerView visual = visualizerInclude.findViewById(R.id.visual);
                                                                                                                                        if (visual != null) {
                                                                                                                                            // visualizerInclude must be a ConstraintLayout root
                                                                                                                                            // for this cast, and the root view passed below must
                                                                                                                                            // be one too.
                                                                                                                                            CompactRecorderBinding visualizerBinding = new CompactRecorderBinding((ConstraintLayout) visualizerInclude, arSceneView, backgroundImage, frameLayout, lyricText, renderParent, renderView, sceneView, video_canvas, visual);

                                                                                                                                            // Assigned only after every lookup has succeeded, so
                                                                                                                                            // binding is either null or fully populated.
                                                                                                                                            binding = new AdVisualizerBinding((ConstraintLayout) view, adView, imagePickerBinding, includeBinding, lyricStyleBinding, lyricsCreatorBinding, visualizerBinding);

                                                                                                            // Turns on onCreateOptionsMenu and
                                                                                                            // onOptionsItemSelected for this fragment; it never
                                                                                                            // runs when a view lookup has thrown.
                                                                                                            setHasOptionsMenu(true);
                                                                                                                                            // Requires arguments holding a "canvas" string:
                                                                                                                                            // absent arguments fail here, and a null value fails
                                                                                                                                            // in the switch on the next line.
                                                                                                                                            canvasOrientation = getArguments().getString("canvas");
                                                                                                                                            // Example: "Portrait" gives 1080 wide by 1920 high,
                                                                                                                                            // while a value that matches no case keeps the field
                                                                                                                                            // values, which start at 1920 by 1080.
                                                                                                                                            switch (canvasOrientation) {
                                                                                                                                                case "Landscape":
                                                                                                                                                    canvasWidth = 1920; // Landscape 1920x1080, Square 1080x1080, Portrait 1080x1920
                                                                                                                                                    canvasHeight = 1080;
                                                                                                                                                    break;
                                                                                                                                                case "Square":
                                                                                                                                                    canvasWidth = 1080; // Landscape 1920x1080, Square 1080x1080, Portrait 1080x1920
                                                                                                                                                    canvasHeight = 1080;
                                                                                                                                                    break;
                                                                                                                                                case "Portrait":
                                                                                                                                                    canvasWidth = 1080; // Landscape 1920x1080, Square 1080x1080, Portrait 1080x1920
                                                                                                                                                    canvasHeight = 1920;
                                                                                                                                                    break;
                                                                                                                                            }
                                                                                                                                            return view;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // Reached when the visualizer include exists but one
                                                                                                        // of its ten children is missing; i2 holds the id of
                                                                                                        // the first child not found.
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(visualizerInclude.getResources().getResourceName(i2)));
                                                                                                    }
                                                                                                    // The visualizer include itself is missing
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when the lyrics creator card lacks one of
                                                                                // its buttons, its gallery image or its gallery
                                                                                // label; i2 names the first one not found.
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(lyricsCreator.getResources().getResourceName(i2)));
                                                                            }
                                                                            // The lyrics creator include itself is missing
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the lyric style card lacks one of its thirteen children; i2
                        // names the first one not found.
                        throw new NullPointerException("Missing required view with ID: ".concat(lyricStyle.getResources().getResourceName(i2)));
                    }
                }
            }
        }
        // Reached when adView, imagePicker, include or lyricStyle is missing; i holds whichever
        // lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    /**
     * Frees the MediaController when the view goes away; a new controller is created only when
     * onViewCreated runs again for a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (audioController != null) {
            audioController.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only action_export is handled; returning false for any other id leaves the event to the
        // activity or other fragments.
        switch (item.getItemId()) {
            // Every path through this case returns true, so the tap counts as consumed even when
            // only a toast or the upgrade dialog appears.
            case R.id.action_export:
                if (audioController.audioUri != null) {
                    // A non-premium user is sent to the upgrade dialog when the loaded audio's
                    // duration, as getDuration reports it, exceeds 1; premium users go straight to
                    // the naming dialog.
                    if (!isPremiumUser && audioController.getDuration() > 1) {
                        ((MainActivity) getActivity()).showBuyProDialog();
                        return true;
                    }

                    // A new dialog is built on each tap, and LyricsRenderDialogListener receives
                    // this fragment together with the movie name field for the Make movie button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater layoutInflater = getLayoutInflater();
                    // The root is null because the dialog supplies the view's parent through
                    // setView.
                    View view = layoutInflater.inflate(R.layout.movie_render_dialog, null);
                    EditText movieNameEdittext = view.findViewById(R.id.movieName);

                    builder.setPositiveButton("Make movie", new LyricsRenderDialogListener(this, movieNameEdittext));
                    // Cancel uses a single shared listener instance, not one per dialog.
                    builder.setNegativeButton("Cancel", LyricsDismissListener.INSTANCE);
                    builder.setView(view);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    // Shown when no audio has been chosen, since there is nothing to render yet.
                    Toast.makeText(getContext(), "Please select music file before export", Toast.LENGTH_LONG).show();
                }

                return true;
            default:
                return false;
        }

    }

    /**
     * Called only because setHasOptionsMenu(true) ran in onCreateView.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.fragment_menu, menu);
    }

    /**
     * Stops playback whenever the fragment leaves the foreground; the controller is null if the
     * view was never created.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioController != null) {
            audioController.pause();
        }
    }

    /**
     * Runs after onCreateView has returned, so binding and the canvas size are set. Each
     * controller exists before its listeners are assigned, and the image picker's target view and
     * the canvas layout params are set before the deferred setup is posted.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Application application = getActivity().getApplication();
        // Built straight from the factory rather than looked up through a ViewModelProvider, so
        // this instance lives in this field and is not kept in any ViewModelStore.
        sharedViewModel = new ViewModelProvider.AndroidViewModelFactory(application).create(BillingViewModel.class);
        // Tied to the view lifecycle, so the observer stops receiving updates after onDestroyView,
        // and a new one is added each time a new view is created.
        sharedViewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new LyricsAdLoadedObserver(this, view));
        binding.visualizerPanel.textureView.setRenderMode(0);

        // The controller receives the whole fragment view and the shared launcher.
        audioController = new MediaController(getActivity(), view, resultLauncher);
        // The playback-end callback is routed back to this fragment.
        audioController.endListener = new LyricsPlaybackEndListener(this);

        lyricsLoader = new LyricsPanel(getActivity(), view, resultLauncher);
        //Load default lyrics
        String path = getActivity().getCacheDir().getAbsolutePath() + "/lyrics.lrc";
        if (new File(path).exists()) {
            lyricsLoader.loadLyrics(path);
        }

        // Style controls act on the title view of the visualizer panel.
        styleController = new AnimationHost(getActivity(), view, binding.visualizerPanel.title);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        new Path();
        // Wraps a ScalePainter over the visualizer icon view, the same view the image picker is
        // given below.
        visualizerController = new GroupPainter(new ScalePainter(binding.visualizerPanel.icon, true));

        // Data and progress callbacks from the controller also go through listener objects that
        // hold this fragment.
        audioController.dataListener = new LyricsSelectionListener(this);
        audioController.progressListener = new LyricsTickListener(this);

        // The picker sits in the add panel root and is given requestCode.
        imagePicker = new ImageSlot(this, binding.addPanel.root, "Background image", requestCode);
        // Assigned after construction, pointing the picker at the visualizer icon view.
        imagePicker.imageView = binding.visualizerPanel.icon;

        // The render root is sized in pixels to the chosen canvas, for example 1080 by 1080 for
        // Square, independent of the screen size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(canvasWidth, canvasHeight);
        binding.visualizerPanel.relativeRoot.setLayoutParams(params);

        sceneView = binding.visualizerPanel.glRoot;
        // Posted so the setup runs on the UI thread after this method returns, leaving room for a
        // layout pass that applies the new canvas size first.
        sceneView.post(new LyricsSetupRunnable(this));

    }


    /**
     * Results are passed to the image picker with the request code they arrived with; before
     * onViewCreated the picker is null and the result is not forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }
}
