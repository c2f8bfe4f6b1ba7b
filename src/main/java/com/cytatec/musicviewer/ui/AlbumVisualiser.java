/*
 * Fragment for the album visualiser screen. onCreateView looks up every required view and builds a
 * HomeScreenBinding from them. onViewCreated then reads that binding to wire up a media
 * controller, a wave painter, four image slots and three text watchers. The controller and slots
 * made there are null-checked in the pause, destroy and activity-result callbacks, which can run
 * before them. Export from the options menu needs a chosen audio file, and either a purchase or a
 * short duration, before it opens a naming dialog.
 */
package com.cytatec.musicviewer.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.animate.ImageSlot;
import app.animate.MediaController;
import app.binding.EditTextsBinding;
import app.binding.FullPlayerBinding;
import app.binding.GalleryItemBinding;
import app.binding.HomeScreenBinding;
import app.binding.PlayerBinding;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.sync.GroupPainter;
import app.transcode.ResultLauncher;
import app.ui.listeners.AlbumVisualiserAdObserver;
import app.ui.listeners.AlbumVisualiserNameDialogListener;
import app.ui.listeners.AlbumVisualiserProgressListener;
import app.ui.listeners.AlbumVisualiserSetupTask;
import app.ui.listeners.AlbumVisualiserStopListener;
import app.ui.listeners.AlbumVisualiserVisualizerListener;
import app.ui.listeners.DefaultDialogClickListener;
import app.ui.listeners.LabelTextWatcher;
import app.viewmodel.BillingViewModel;
import app.visual.wave.WavePainter;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

public class AlbumVisualiser extends Fragment {
    public HomeScreenBinding binding;
    public MediaController visualizerController;
    public GroupPainter visualRenderer;
    /**
     * Created with the fragment itself, before any view exists, and then handed to the
     * MediaController in onViewCreated.
     */
    public final ResultLauncher<Intent, ActivityResult> activityLauncher = ResultLauncher.create(this);
    /**
     * Each of the four image slots gets its own code. Every activity result is passed to all four
     * slots together with its request code.
     */
    public int pickCoverRequestCode = 102, pickBadge1RequestCode = 103, pickBadge2RequestCode = 104, pickBadge3RequestCode = 105;
    public ImageSlot albumImagePicker;
    public ImageSlot badge1Picker;
    public ImageSlot badge2Picker;
    public ImageSlot badge3Picker;
    public AlertDialog dialog;
    /**
     * Gates export. When false, the naming dialog opens only if the controller reports a duration
     * of at most 1.
     */
    public boolean purchased;
    /**
     * Set in onViewCreated to the footer panel's glRoot. The setup task is posted onto it.
     */
    public GLLinearLayout renderLayout;
    public VisualizerPlayer videoEncoder;
    public AdView adView;
    public BillingViewModel viewModel;
    public static final int INITIAL_MODE = 0;
    public GpuPipeline glHost;
    public String selectedTitle;
    public String selectedMusicPath;

    public AlbumVisualiser() { }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_album_visualiser, container, false);

        // i always holds the ID of the lookup that was tried last. When a lookup fails, the
        // matching throw uses i to name that missing view's resource.
        int i = R.id.adView;
        // This local is separate from the adView field, which this method does not assign.
        AdView adView = view.findViewById(i);
        if (adView != null) {
            i = R.id.imagePicker1;
            View imagePicker1 = view.findViewById(i);
            if (imagePicker1 != null) {
                // Each gallery include is bound only after its root view is found, so a missing
                // include fails before any deeper lookup.
                GalleryItemBinding binding2 = GalleryItemBinding.bind(imagePicker1);
                i = R.id.imagePicker2;
                View imagePicker2 = view.findViewById(i);
                if (imagePicker2 != null) {
                    GalleryItemBinding binding3 = GalleryItemBinding.bind(imagePicker2);
                    i = R.id.imagePicker3;
                    View imagePicker3 = view.findViewById(i);
                    if (imagePicker3 != null) {
                        GalleryItemBinding binding4 = GalleryItemBinding.bind(imagePicker3);
                        i = R.id.imagePicker4;
                        View imagePicker4 = view.findViewById(i);
                        if (imagePicker4 != null) {
                            GalleryItemBinding binding5 = GalleryItemBinding.bind(imagePicker4);
                            i = R.id.include;
                            View include = view.findViewById(i);
                            if (include != null) {
                                PlayerBinding binding6 = PlayerBinding.bind(include);
                                i = R.id.textEditor;
                                View textEditor = view.findViewById(i);
                                if (textEditor != null) {
                                    EditTextsBinding binding7 = EditTextsBinding.bind(textEditor);
                                    i = R.id.visualizerInclude;
                                    View visualizerInclude = view.findViewById(i);
                                    if (visualizerInclude != null) {
                                        // From here on, IDs are looked up inside
                                        // visualizerInclude, not in the whole fragment layout.
                                        i = R.id.albumImage;
                                        AppCompatImageView albumImage = visualizerInclude.findViewById(i);
                                        if (albumImage != null) {
                                            i = R.id.arSceneView;
                                            GLLinearLayout arSceneView = visualizerInclude.findViewById(i);
                                            if (arSceneView != null) {
                                                i = R.id.badge1;
                                                AppCompatImageView badge1 = visualizerInclude.findViewById(i);
                                                if (badge1 != null) {
                                                    i = R.id.badge2;
                                                    AppCompatImageView badge2 = visualizerInclude.findViewById(i);
                                                    if (badge2 != null) {
                                                        i = R.id.badge3;
                                                        AppCompatImageView badge3 = visualizerInclude.findViewById(i);
                                                        if (badge3 != null) {
                                                            i = R.id.music_duration;
                                                            TextView musicDuration = visualizerInclude.findViewById(i);
                                                            if (musicDuration != null) {
                                                                i = R.id.music_total_duration;
                                                                TextView musicTotalDuration = visualizerInclude.findViewById(i);
                                                                if (musicTotalDuration != null) {
                                                                    i = R.id.renderParent;
                                                                    RelativeLayout renderParent = visualizerInclude.findViewById(i);
                                                                    if (renderParent != null) {
                                                                        i = R.id.render_view;
                                                                        TextureFitView renderView = visualizerInclude.findViewById(i);
                                                                        if (renderView != null) {
                                                                            i = R.id.sceneView;
                                                                            ZoomLayout sceneView = visualizerInclude.findViewById(i);
                                                                            if (sceneView != null) {
                                                                                i = R.id.text1;
                                                                                TextView text1 = visualizerInclude.findViewById(i);
                                                                                if (text1 != null) {
                                                                                    i = R.id.text2;
                                                                                    TextView text2 = visualizerInclude.findViewById(i);
                                                                                    if (text2 != null) {
                                                                                        i = R.id.video_canvas;
                                                                                        ConstraintLayout videoCanvas = visualizerInclude.findViewById(i);
                                                                                        if (videoCanvas != null) {
                                                                                            i = R.id.visual;
                                                                                            VisualizerView visual = visualizerInclude.findViewById(i);
                                                                                            if (visual != null) {
                                                                                                // Only runs once all fifteen child views of the
                                                                                                // visualizer include are found. The include root is
                                                                                                // cast to ConstraintLayout, so the layout must use
                                                                                                // that type for it.
                                                                                                FullPlayerBinding visualizerBinding = new FullPlayerBinding((ConstraintLayout) visualizerInclude, albumImage, arSceneView, badge1, badge2, badge3, musicDuration, musicTotalDuration, renderParent, renderView, sceneView, text1, text2, videoCanvas, visual);
                                                                                                // binding is assigned only on this path, so
                                                                                                // onViewCreated can rely on it being non-null.
                                                                                                binding = new HomeScreenBinding((ConstraintLayout) view, adView, binding2, binding3, binding4, binding5, binding6, binding7, visualizerBinding);
                                                                                                // Without this call, the fragment's
                                                                                                // onCreateOptionsMenu and onOptionsItemSelected are
                                                                                                // not invoked.
                                                                                                setHasOptionsMenu(true);

                                                                                                // The view is returned only when every lookup
                                                                                                // succeeds. All other paths end in one of the two
                                                                                                // throws.
                                                                                                return (ConstraintLayout) view;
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
                                        }
                                        // Reached when visualizerInclude exists but one of its
                                        // children does not. The name is resolved from that
                                        // include's resources.
                                        throw new NullPointerException("Missing required view with ID: ".concat(visualizerInclude.getResources().getResourceName(i)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when a top-level view is missing. For example, if imagePicker3 is absent, i
        // still holds R.id.imagePicker3, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        // The controller is released after the base teardown. The field is not cleared, so it
        // still points to the released controller.
        super.onDestroyView();
        // The controller is created only in onViewCreated, so it can still be null here.
        if (visualizerController != null) {
            visualizerController.release();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the export item is handled here. Any other item returns false without calling the
        // superclass.
        if (item.getItemId() == R.id.action_export) {
            // The controller is dereferenced without a null check, so this assumes onViewCreated
            // has already run.
            if (visualizerController.audioUri != null) {
                // Example: when not purchased, a duration of 2 leads to the buy-pro dialog, while
                // a duration of 1 falls through to the naming dialog.
                if (!purchased && visualizerController.getDuration() > 1) {
                    // The host activity must be a MainActivity, or the cast throws.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.showBuyProDialog();
                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    // Inflated with a null parent, because the dialog supplies the container
                    // through setView.
                    View view = getLayoutInflater().inflate(R.layout.movie_render_dialog, null);
                    EditText movieName = view.findViewById(R.id.movieName);

                    // The listener is given the EditText itself, so it can read the typed name
                    // when the button is pressed.
                    alertDialog.setPositiveButton("Make movie", new AlbumVisualiserNameDialogListener(this, movieName));
                    alertDialog.setNegativeButton("Cancel", DefaultDialogClickListener.INSTANCE);
                    alertDialog.setView(view);
                    alertDialog.create().show();
                }
            } else {
                Toast.makeText(getContext(), "Please select music file before export", Toast.LENGTH_LONG).show();
            }
            // Returns true for the export item whatever branch ran, so the event counts as
            // consumed.
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base call comes first, and the slots then get the same request code, result code and
        // data.
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to all four slots. Null checks cover results arriving before
        // onViewCreated has created them.
        if (albumImagePicker != null) albumImagePicker.onActivityResult(requestCode, resultCode, data);
        if (badge1Picker != null) badge1Picker.onActivityResult(requestCode, resultCode, data);
        if (badge2Picker != null) badge2Picker.onActivityResult(requestCode, resultCode, data);
        if (badge3Picker != null) badge3Picker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called because setHasOptionsMenu(true) was set in onCreateView. It adds the menu that
        // holds the export action.
        inflater.inflate(R.menu.fragment_menu, menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The controller can be null if onViewCreated has not run yet.
        if (visualizerController != null) {
            // Pausing stops playback whenever the fragment leaves the foreground.
            visualizerController.pause();
        }
    }

    /**
     * Needs binding from onCreateView. The controller gets its listeners right after construction,
     * before the setup task runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calling create on the factory directly builds a new BillingViewModel each time the view
        // is created, instead of taking a cached one from a ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);
        // Tied to the view's lifecycle, so the observer stops when the view is destroyed. The
        // observer also gets the root view.
        viewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new AlbumVisualiserAdObserver(this, view));



        // Mode 0 is set on the footer texture view before the controller is built.
        binding.footerPanel.textureView.setRenderMode(0);
        // The controller gets the fragment's root view and the launcher that was created with the
        // fragment.
        visualizerController = new MediaController(getActivity(), view, activityLauncher);
        // Progress and end listeners are attached right after construction, before any task posted
        // below can run.
        visualizerController.progressListener = new AlbumVisualiserProgressListener(this);
        visualizerController.endListener = new AlbumVisualiserStopListener(this);

        WavePainter visualizerPainter = new WavePainter();
        // Example: a stroke 8 pixels wide with round joins and caps, drawn in RGB (55, 180, 242).
        visualizerPainter.paint.setStrokeWidth(8.0F);
        visualizerPainter.paint.setStrokeJoin(Paint.Join.ROUND);
        visualizerPainter.paint.setStrokeCap(Paint.Cap.ROUND);
        visualizerPainter.paint.setColor(Color.rgb(55, 180, 242));
        // The painter is wrapped in a GroupPainter and stored, so visualRenderer is set before the
        // data listener is attached.
        visualRenderer = new GroupPainter(visualizerPainter);
        // Attached after visualRenderer exists, and handed the whole fragment.
        visualizerController.dataListener = new AlbumVisualiserVisualizerListener(this);

        // Each slot takes the fragment, a panel root, a size hint and its own request code. The
        // hint here recommends 1000x1000 pixels for the cover.
        albumImagePicker = new ImageSlot(this, binding.addPanel.root, "1000x1000px Recommended", pickCoverRequestCode);
        // Links the slot to a footer image view. Each slot is given a different footer view.
        albumImagePicker.imageView = binding.footerPanel.backIcon;

        // The three badge slots share a 250x100 pixel hint and differ only in panel, code and
        // footer view.
        badge1Picker = new ImageSlot(this, binding.deletePanel.root, "250x100px Recommended", pickBadge1RequestCode);
        badge1Picker.imageView = binding.footerPanel.iconOne;

        badge2Picker = new ImageSlot(this, binding.galleryPanel.root, "250x100px Recommended", pickBadge2RequestCode);
        badge2Picker.imageView = binding.footerPanel.iconTwo;

        badge3Picker = new ImageSlot(this, binding.textPanel.root, "250x100px Recommended", pickBadge3RequestCode);
        badge3Picker.imageView = binding.footerPanel.iconThree;

        // The pairs are editOne to labelThree, editTwo to labelFour and editThree to labelOne.
        // Changing these pairs changes which footer label each field drives.
        binding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(binding.footerPanel.labelThree));
        binding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(binding.footerPanel.labelFour));
        binding.editPanel.editThree.addTextChangedListener(new LabelTextWatcher(binding.footerPanel.labelOne));
        renderLayout = binding.footerPanel.glRoot;

        // Posted through the view's message queue, so the setup runs on the main thread after
        // onViewCreated returns, not inside it.
        renderLayout.post(new AlbumVisualiserSetupTask(this));
    }
}
