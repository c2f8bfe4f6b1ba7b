package com.cytatec.musicviewer.ui.gallery;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.BillingViewModel;
import app.binding.AdRecorderBinding;
import app.binding.EditTextsBinding;
import app.binding.FullRecorderBinding;
import app.binding.GalleryItemBinding;
import app.binding.PlayerBinding;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.transcode.ResultLauncher;
import app.gallery.ui.GalleryAdLoadedObserver;
import app.gallery.ui.GalleryDismissListener;
import app.gallery.ui.GalleryPlaybackEndListener;
import app.gallery.ui.GalleryRenderDialogListener;
import app.gallery.ui.GallerySelectionListener;
import app.gallery.ui.GallerySetupRunnable;
import app.gallery.ui.GalleryTickListener;
import app.gallery.ui.GalleryViewModel;
import app.ui.listeners.LabelTextWatcher;
import app.animate.ImageSlot;
import app.animate.MediaController;
import app.sync.GroupPainter;
import app.sync.ScalePainter;
import app.visual.wave.WavePainter;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Screen that binds the recorder layout, wires the media controller, painters, background-image
 * slot and text editors, and decides in onOptionsItemSelected whether export may start.
 */
public class GalleryFragment extends Fragment {

    public static final int NO_ACTION = 0;
    public final ResultLauncher<Intent, ActivityResult> activityLauncher = ResultLauncher.create(GalleryFragment.this);
    public BillingViewModel viewModel;
    public AdRecorderBinding binding;
    public MediaController visualizerController;
    public ImageSlot backgroundPicker;
    public String musicPath;
    public String outputName;
    public GroupPainter syncController;
    public int pickImageRequestCode = 102;
    public GLLinearLayout visualizerLayout;
    public boolean exportConfirmed;
    public AlertDialog exportDialog;
    public GpuPipeline audioSource;
    public AdView adView;
    public VisualizerPlayer visualizerPlayer;

    /**
     * Every required child is looked up in turn. The nested checks stop at the first missing view,
     * and 'id' always holds the ID last tried, so the exception names that view. binding is
     * assigned only when every lookup succeeds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GalleryViewModel galleryViewModel = new ViewModelProvider(GalleryFragment.this).get(GalleryViewModel.class);
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        int id = R.id.adView;
        AdView adView = root.findViewById(R.id.adView);
        if (adView != null) {
            id = R.id.imagePicker;
            View imagePicker = root.findViewById(R.id.imagePicker);
            if (imagePicker != null) {
                GalleryItemBinding galleryItemBinding = GalleryItemBinding.bind(imagePicker);
                id = R.id.include;
                View includeOne = root.findViewById(R.id.include);
                if (includeOne != null) {
                    PlayerBinding playerBinding = PlayerBinding.bind(includeOne);
                    id = R.id.textEditor;
                    View textEditor = root.findViewById(R.id.textEditor);
                    if (textEditor != null) {
                        EditTextsBinding editTextsBinding = EditTextsBinding.bind(textEditor);
                        id = R.id.visualizerInclude;
                        View visualizerInclude = root.findViewById(R.id.visualizerInclude);
                        if (visualizerInclude != null) {
                            // From here on, lookups are scoped to visualizerInclude, so these IDs
                            // are searched only inside that included layout.
                            id = R.id.arSceneView;
                            GLLinearLayout arSceneView = visualizerInclude.findViewById(R.id.arSceneView);
                            if (arSceneView != null) {
                                id = R.id.backgroundImage;
                                AppCompatImageView backgroundImage = visualizerInclude.findViewById(R.id.backgroundImage);
                                if (backgroundImage != null) {
                                    id = R.id.frameLayout;
                                    FrameLayout frameLayout = visualizerInclude.findViewById(R.id.frameLayout);
                                    if (frameLayout != null) {
                                        id = R.id.music_duration;
                                        TextView musicDuration = visualizerInclude.findViewById(R.id.music_duration);
                                        if (musicDuration != null) {
                                            id = R.id.renderParent;
                                            RelativeLayout renderParent = visualizerInclude.findViewById(R.id.renderParent);
                                            if (renderParent != null) {
                                                id = R.id.render_view;
                                                TextureFitView renderView = visualizerInclude.findViewById(R.id.render_view);
                                                if (renderView != null) {
                                                    id = R.id.sceneView;
                                                    ZoomLayout sceneView = visualizerInclude.findViewById(R.id.sceneView);
                                                    if (sceneView != null) {
                                                        id = R.id.text1;
                                                        TextView textOne = visualizerInclude.findViewById(R.id.text1);
                                                        if (textOne != null) {
                                                            id = R.id.text2;
                                                            TextView textTwo = visualizerInclude.findViewById(R.id.text2);
                                                            if (textTwo != null) {
                                                                id = R.id.text3;
                                                                TextView textThree = visualizerInclude.findViewById(R.id.text3);
                                                                if (textThree != null) {
                                                                    id = R.id.video_canvas;
                                                                    ConstraintLayout videoCanvas = visualizerInclude.findViewById(R.id.video_canvas);
                                                                    if (videoCanvas != null) {
                                                                        id = R.id.view;
                                                                        View topOverlay = visualizerInclude.findViewById(R.id.view);
                                                                        if (topOverlay != null) {
                                                                            id = R.id.view2;
                                                                            View bottomOverlay = visualizerInclude.findViewById(R.id.view2);
                                                                            if (bottomOverlay != null) {
                                                                                id = R.id.visual;
                                                                                VisualizerView visual = visualizerInclude.findViewById(R.id.visual);
                                                                                if (visual != null) {
                                                                                    // visualizerInclude is cast to ConstraintLayout, so
                                                                                    // the included layout's root must be a
                                                                                    // ConstraintLayout or this throws
                                                                                    // ClassCastException.
                                                                                    FullRecorderBinding fullRecorderBinding = new FullRecorderBinding((ConstraintLayout) visualizerInclude, arSceneView, backgroundImage, frameLayout, musicDuration, renderParent, renderView, sceneView, textOne, textTwo, textThree, videoCanvas, topOverlay, bottomOverlay, visual);
                                                                                    // The inflated root is cast the same way and must
                                                                                    // also be a ConstraintLayout.
                                                                                    binding = new AdRecorderBinding((ConstraintLayout) root, adView, galleryItemBinding, playerBinding, editTextsBinding, fullRecorderBinding);
                                                                                    setHasOptionsMenu(true);
                                                                                    return root;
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
                            // Reached only when visualizerInclude exists but one of its children
                            // is missing; the ID name is resolved through that view's resources.
                            throw new NullPointerException("Missing required view with ID: ".concat(visualizerInclude.getResources().getResourceName(id)));
                        }
                    }
                }
            }
        }
        // Reached when a top-level view is missing; id still holds the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * The null check covers the case where onViewCreated never ran, so visualizerController was
     * never created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (visualizerController != null) {
            visualizerController.release();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_menu, menu);
    }

    /**
     * Only action_export is handled. It returns true even when no dialog opens, so the event is
     * consumed; every other item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_export) {
            // visualizerController is created in onViewCreated, so this path expects onViewCreated
            // to have run.
            if (visualizerController.audioUri != null) {
                // The render dialog opens only when exportConfirmed is set or getDuration() is at
                // most 1. Any longer selection without confirmation shows the buy-pro dialog
                // instead.
                if (exportConfirmed || visualizerController.getDuration() <= 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = getLayoutInflater();
                    // A fresh dialog layout and EditText are inflated on each export, with no
                    // parent; setView attaches it to the dialog.
                    View dialogLayout = inflater.inflate(R.layout.movie_render_dialog, null);
                    EditText outputEditText = dialogLayout.findViewById(R.id.movieName);
                    // The positive-button listener receives this dialog's own EditText instance.
                    builder.setPositiveButton("Make movie", new GalleryRenderDialogListener(this, outputEditText));
                    builder.setNegativeButton("Cancel", GalleryDismissListener.INSTANCE);
                    builder.setView(dialogLayout);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    // The cast assumes the host activity is MainActivity; any other host throws
                    // ClassCastException.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.showBuyProDialog();
                }
            } else {
                Toast.makeText(getContext(), "Please select music file before export", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return false;
    }

    /**
     * This only pauses the controller; release happens in onDestroyView.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visualizerController != null) {
            visualizerController.pause();
        }
    }

    /**
     * This relies on binding assigned in onCreateView. Listeners are attached to
     * visualizerController right after it is built, and before the posted setup runnable runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);
        viewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new GalleryAdLoadedObserver(this, view));
        binding.recorderPanel.textureView.setRenderMode(0);
        visualizerController = new MediaController(getActivity(), view, activityLauncher);
        visualizerController.progressListener = new GalleryTickListener(this);
        visualizerController.endListener = new GalleryPlaybackEndListener(this);
        ScalePainter playPauseScaler = new ScalePainter(binding.recorderPanel.footerLayout, false);
        // imageIcon is also set below as backgroundPicker's previewImage, so both objects hold the
        // same view.
        ScalePainter coverScaler = new ScalePainter(binding.recorderPanel.imageIcon, true);
        WavePainter progressScaler = new WavePainter();
        progressScaler.setSide("b");
        // syncController groups the three painters in this order.
        syncController = new GroupPainter(playPauseScaler, progressScaler, coverScaler);
        visualizerController.dataListener = new GallerySelectionListener(this);
        // pickImageRequestCode is handed over here. onActivityResult forwards every activity result
        // to backgroundPicker along with its request code.
        backgroundPicker = new ImageSlot(this, binding.addPanel.root, "Background image", pickImageRequestCode);
        backgroundPicker.imageView = binding.recorderPanel.imageIcon;
        binding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(binding.recorderPanel.labelOne));
        binding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(binding.recorderPanel.labelTwo));
        binding.editPanel.editThree.addTextChangedListener(new LabelTextWatcher(binding.recorderPanel.labelThree));
        visualizerLayout = binding.recorderPanel.glRoot;
        // Posting defers GallerySetupRunnable through the view's message queue, so it runs after
        // onViewCreated returns instead of inline.
        visualizerLayout.post(new GallerySetupRunnable(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first. The null check covers results that arrive before onViewCreated
        // has created backgroundPicker.
        super.onActivityResult(requestCode, resultCode, data);
        if (backgroundPicker != null) {
            backgroundPicker.onActivityResult(requestCode, resultCode, data);
        }
    }
}
