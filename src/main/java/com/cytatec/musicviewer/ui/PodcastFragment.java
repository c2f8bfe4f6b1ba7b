/*
 * Hosts a podcast-style preview screen that differs from the single-image variant by offering
 * three image slots. onCreateView inflates fragment_podcast, checks each required view, including
 * those inside the visualizer include, and wraps them in an AdRecorderListBinding. onViewCreated
 * depends on that binding. It subscribes to a BillingViewModel and builds a MediaController with
 * progress, end and data listeners, plus a GroupPainter over a LineStrokeStyle. It then creates
 * three ImageSlots with distinct request codes, adds three label-mirroring text watchers and posts
 * PodcastSetupTask. Export either opens a movie-name dialog or routes to the buy-pro dialog, and
 * activity results are offered to all three slots.
 */
package com.cytatec.musicviewer.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.sync.GroupPainter;
import app.binding.RecorderScreenBinding;
import app.binding.AdRecorderListBinding;
import app.binding.GalleryItemBinding;
import app.binding.EditTextsBinding;
import app.binding.PlayerBinding;
import app.visual.wave.LineStrokeStyle;
import app.ui.listeners.PodcastSetupTask;
import app.ui.listeners.LabelTextWatcher;
import app.ui.listeners.PodcastProgressListener;
import app.ui.listeners.PodcastVideoNameDialogListener;
import app.ui.listeners.PodcastFragmentDataListener;
import app.ui.listeners.PodcastNoOpClickListener;
import app.ui.listeners.PodcastFragmentStopListener;
import app.ui.listeners.PodcastAdObserver;
import app.transcode.ResultLauncher;
import app.animate.ImageSlot;
import app.animate.MediaController;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.viewmodel.BillingViewModel;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

public class PodcastFragment extends Fragment {
    public AdView adView;
    /**
     * Assigned in onViewCreated, wrapping a LineStrokeStyle configured with 50 samples, thickness
     * 0.5 and rounded 8-pixel strokes.
     */
    public GroupPainter paintRenderer;
    public VisualizerPlayer renderPreset;
    public GLLinearLayout glLayout;
    public String lastTitle;
    public String lastText;
    public GpuPipeline renderSettings;
    /**
     * Title slot: sits in addPanel, shows its image in iconOne and suggests a 1000x1000px image.
     */
    public ImageSlot titleImagePicker;
    /**
     * Subtitle slot: sits in deletePanel, shows its image in iconTwo and suggests 270x80px.
     */
    public ImageSlot subtitleImagePicker;
    /**
     * Text slot: sits in galleryPanel, shows its image in iconThree and also suggests 270x80px.
     */
    public ImageSlot textImagePicker;
    /**
     * One code per image slot. They must stay distinct because onActivityResult passes every result
     * to all three slots.
     */
    public int titleRequestCode = 102;
    public int subtitleRequestCode = 103;
    public int textRequestCode = 104;

    public static final int NO_REQUEST_CODE = 0;
    public AlertDialog exportDialog;

    /**
     * Defaults to false and is not set in this class; while it is false, export opens the movie
     * dialog only when getDuration() returns 1 or less.
     */
    public boolean hasPurchased;

    /**
     * Set only when onCreateView finds every required view; onViewCreated dereferences it at once.
     */
    public AdRecorderListBinding viewBinding;
    /**
     * Created when the fragment is constructed, not in onViewCreated, and passed to the
     * MediaController that onViewCreated builds.
     */
    public final ResultLauncher<Intent, ActivityResult> pickerLauncher =
            ResultLauncher.create(this);

    public BillingViewModel viewModel;
    public MediaController previewController;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root =  inflater.inflate(R.layout.fragment_podcast, container, false);
        // i always holds the ID about to be looked up, so the final exception names the first
        // missing view; e.g. with adView and imagePicker1 present but imagePicker2 absent, the
        // message names R.id.imagePicker2.
        int i = R.id.adView;
        AdView adView = root.findViewById(R.id.adView);
        if (adView != null) {
            i = R.id.imagePicker1;
            // The three image-picker containers are each bound with the same GalleryItemBinding
            // type; they become the roots that the three ImageSlots attach to.
            View findViewById = root.findViewById(R.id.imagePicker1);
            if (findViewById != null) {
                GalleryItemBinding bind = GalleryItemBinding.bind(findViewById);
                i = R.id.imagePicker2;
                View findViewById2 = root.findViewById(R.id.imagePicker2);
                if (findViewById2 != null) {
                    GalleryItemBinding bind2 = GalleryItemBinding.bind(findViewById2);
                    i = R.id.imagePicker3;
                    View findViewById3 = root.findViewById(R.id.imagePicker3);
                    if (findViewById3 != null) {
                        GalleryItemBinding bind3 = GalleryItemBinding.bind(findViewById3);
                        i = R.id.include;
                        View findViewById4 = root.findViewById(R.id.include);
                        if (findViewById4 != null) {
                            PlayerBinding bind4 = PlayerBinding.bind(findViewById4);
                            i = R.id.textEditor;
                            View findViewById5 = root.findViewById(R.id.textEditor);
                            if (findViewById5 != null) {
                                EditTextsBinding bind5 = EditTextsBinding.bind(findViewById5);
                                i = R.id.visualizerInclude;
                                View findViewById6 = root.findViewById(R.id.visualizerInclude);
                                if (findViewById6 != null) {
                                    // i2 tracks lookups inside visualizerInclude the same way,
                                    // searched under that view rather than under root.
                                    int i2 = R.id.arSceneView;
                                    GLLinearLayout gLLinearLayout = findViewById6.findViewById(R.id.arSceneView);
                                    if (gLLinearLayout != null) {
                                        i2 = R.id.backgroundImage;
                                        AppCompatImageView appCompatImageView = findViewById6.findViewById(R.id.backgroundImage);
                                        if (appCompatImageView != null) {
                                            // This include needs two badge images and a
                                            // frameLayout beyond what the single-image layout
                                            // requires, and a missing one fails here by name.
                                            i2 = R.id.badge1;
                                            AppCompatImageView appCompatImageView2 = findViewById6.findViewById(R.id.badge1);
                                            if (appCompatImageView2 != null) {
                                                i2 = R.id.badge2;
                                                AppCompatImageView appCompatImageView3 = findViewById6.findViewById(R.id.badge2);
                                                if (appCompatImageView3 != null) {
                                                    i2 = R.id.frameLayout;
                                                    LinearLayout linearLayout = findViewById6.findViewById(R.id.frameLayout);
                                                    if (linearLayout != null) {
                                                        i2 = R.id.music_duration;
                                                        TextView textView = findViewById6.findViewById(R.id.music_duration);
                                                        if (textView != null) {
                                                            i2 = R.id.renderParent;
                                                            RelativeLayout relativeLayout = findViewById6.findViewById(R.id.renderParent);
                                                            if (relativeLayout != null) {
                                                                i2 = R.id.render_view;
                                                                TextureFitView textureFitView = findViewById6.findViewById(R.id.render_view);
                                                                if (textureFitView != null) {
                                                                    i2 = R.id.sceneView;
                                                                    ZoomLayout zoomLayout = findViewById6.findViewById(R.id.sceneView);
                                                                    if (zoomLayout != null) {
                                                                        i2 = R.id.text1;
                                                                        TextView textView2 = findViewById6.findViewById(R.id.text1);
                                                                        if (textView2 != null) {
                                                                            i2 = R.id.text2;
                                                                            TextView textView3 = findViewById6.findViewById(R.id.text2);
                                                                            if (textView3 != null) {
                                                                                i2 = R.id.video_canvas;
                                                                                ConstraintLayout constraintLayout = findViewById6.findViewById(R.id.video_canvas);
                                                                                if (constraintLayout != null) {
                                                                                    i2 = R.id.visual;
                                                                                    VisualizerView visualizerView = findViewById6.findViewById(R.id.visual);
                                                                                    if (visualizerView != null) {
                                                                                        // The cast requires the include's root to be a
                                                                                        // ConstraintLayout, or a ClassCastException replaces
                                                                                        // the missing-view message.
                                                                                        RecorderScreenBinding bind6 = new RecorderScreenBinding((ConstraintLayout) findViewById6, gLLinearLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, linearLayout, textView, relativeLayout, textureFitView, zoomLayout, textView2, textView3, constraintLayout, visualizerView);
                                                                                        // Argument order matters: the three gallery bindings
                                                                                        // come before the player, edit and recorder
                                                                                        // bindings, and onViewCreated reads them back as
                                                                                        // addPanel, deletePanel and galleryPanel.
                                                                                        this.viewBinding = new AdRecorderListBinding((ConstraintLayout) root, adView, bind, bind2, bind3, bind4, bind5, bind6);
                                                                                        // Reached only on success; without it the
                                                                                        // options-menu callbacks below are not called for
                                                                                        // this fragment.
                                                                                        setHasOptionsMenu(true);
                                                                                        return (ConstraintLayout) root;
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
                                    // getResourceName gives the full package:type/entry name of
                                    // the missing ID.
                                    throw new NullPointerException("Missing required view with ID: ".concat(findViewById6.getResources().getResourceName(i2)));
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));

    }

    /**
     * Releases the preview player. previewController is still null if onViewCreated never ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (previewController != null) {
            previewController.release();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Only action_export from this menu is handled below; other items return false.
        inflater.inflate(R.menu.fragment_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_export:
                // Has no null check, so it assumes onViewCreated has created previewController;
                // with no audio chosen only a toast appears.
                if (previewController.audioUri != null) {
                    // With hasPurchased false, a duration of 1 opens the dialog while 2 shows the
                    // buy-pro dialog; units are whatever getDuration returns.
                    if (hasPurchased || previewController.getDuration() <= 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getLayoutInflater();
                        // Inflated with a null parent because the dialog hosts this layout.
                        View dialogLayout = inflater.inflate(R.layout.movie_render_dialog, null);
                        EditText editText = dialogLayout.findViewById(R.id.movieName);
                        // The listener keeps the EditText and reads the movie name only when the
                        // positive button is pressed.
                        builder.setPositiveButton("Make movie", new PodcastVideoNameDialogListener(this, editText));
                        builder.setNegativeButton("Cancel", PodcastNoOpClickListener.INSTANCE);
                        builder.setView(dialogLayout);
                        builder.create().show();
                    } else {
                        // Whatever getActivity() returns must be a MainActivity, or this cast
                        // throws.
                        MainActivity mainActivity = (MainActivity) getActivity();
                        mainActivity.showBuyProDialog();
                    }
                } else {
                    Toast.makeText(getContext(), "Please select music file before export", Toast.LENGTH_LONG).show();
                }
                // Every export outcome reports the item as handled; false for other items lets
                // normal menu processing continue.
                return true;
            default:
                return false;
        }
    }

    /**
     * Pauses preview playback. The null check covers the case where onViewCreated has not created
     * the controller.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (previewController != null) previewController.pause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Calling create on the factory directly makes a new BillingViewModel on each
        // onViewCreated rather than reusing one from a ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);
        // Tied to the view lifecycle, so updates stop once the view is destroyed; the observer
        // gets the fragment and root view.
        viewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new PodcastAdObserver(this, view));
        // The surface redraws only when a render is requested, not on a continuous loop.
        viewBinding.recorderPanel.textureView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // Reuses pickerLauncher, which exists from construction, so the controller can start pick
        // requests through it.
        previewController = new MediaController(getActivity(), view, pickerLauncher);
        previewController.progressListener = new PodcastProgressListener(this);

        previewController.endListener = new PodcastFragmentStopListener(this);

        // Unlike a style that sets Paint.Style explicitly, this one leaves the paint style as
        // LineStrokeStyle initialises it and only adjusts width, joins and caps.
        LineStrokeStyle bm = new LineStrokeStyle();
        bm.paint.setStrokeWidth(8);
        bm.paint.setStrokeJoin(Paint.Join.ROUND);
        bm.paint.setStrokeCap(Paint.Cap.ROUND);
        // sampleCount, thickness and label are set before GroupPainter is built, so the painter
        // starts with these values.
        bm.sampleCount = 50;
        bm.thickness = 0.5f;
        bm.label = "ab";

        paintRenderer = new GroupPainter(bm);
        previewController.dataListener = new PodcastFragmentDataListener(this);

        // Each slot gets its own container, hint text and request code, and onActivityResult
        // relies on those codes being distinct.
        titleImagePicker = new ImageSlot(this, viewBinding.addPanel.root, "1000x1000px Recommended", titleRequestCode);
        titleImagePicker.imageView = viewBinding.recorderPanel.iconOne;

        subtitleImagePicker = new ImageSlot(this, viewBinding.deletePanel.root, "270x80px Recommended", subtitleRequestCode);
        subtitleImagePicker.imageView = viewBinding.recorderPanel.iconTwo;

        textImagePicker = new ImageSlot(this, viewBinding.galleryPanel.root, "270x80px Recommended", textRequestCode);
        textImagePicker.imageView = viewBinding.recorderPanel.iconThree;

        // Edit fields map to labels out of step with their names: editOne to labelTwo, editTwo to
        // labelThree and editThree to labelOne.
        viewBinding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(viewBinding.recorderPanel.labelTwo));

        viewBinding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(viewBinding.recorderPanel.labelThree));

        viewBinding.editPanel.editThree.addTextChangedListener(new LabelTextWatcher(viewBinding.recorderPanel.labelOne));

        // Kept in a field so PodcastSetupTask, which receives this fragment, can reach the same
        // layout.
        glLayout = viewBinding.recorderPanel.glRoot;
        // Setup is queued on the layout's UI thread and runs after onViewCreated returns, not
        // inside it.
        glLayout.post(new PodcastSetupTask(this));
    }

    /**
     * Calls super first, then offers the same result to all three slots. Each slot was created
     * with its own request code, 102, 103 or 104. Slots are null until onViewCreated has run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null checks are per slot, though all three are assigned together in onViewCreated, so in
        // practice they are either all null or all set.
        if (titleImagePicker != null) {
            titleImagePicker.onActivityResult(requestCode, resultCode, data);
        }
        if (subtitleImagePicker != null) {
            subtitleImagePicker.onActivityResult(requestCode, resultCode, data);
        }
        if (textImagePicker != null) {
            textImagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }
}
