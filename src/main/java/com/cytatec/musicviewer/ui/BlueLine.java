/*
 * Builds a screen where the user sets one background image and three labels, follows playback
 * progress and exports a movie of the selected track. onCreateView inflates the layout and wraps
 * its views in an AdListBinding. onViewCreated then attaches a MediaController with progress, end
 * and data listeners, a GroupPainter built from a LineStrokeStyle, an ImageSlot and three text
 * watchers, and posts a setup task. The export menu item chooses between a toast, the purchase
 * dialog and a name prompt from the controller's audioUri and duration and the isPremium flag.
 * onPause pauses the controller and onDestroyView releases it.
 */
package com.cytatec.musicviewer.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.animate.ImageSlot;
import app.animate.MediaController;
import app.binding.AdListBinding;
import app.binding.EditTextsBinding;
import app.binding.GalleryItemBinding;
import app.binding.LoadingRecorderBinding;
import app.binding.PlayerBinding;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.sync.GroupPainter;
import app.transcode.ResultLauncher;
import app.ui.listeners.BlueLineAdObserver;
import app.ui.listeners.BlueLineNoOpClickListener;
import app.ui.listeners.BlueLineProgressListener;
import app.ui.listeners.BlueLineRenderClickListener;
import app.ui.listeners.BlueLineSetupTask;
import app.ui.listeners.BlueLineSongListener;
import app.ui.listeners.BlueLineStopCallback;
import app.ui.listeners.LabelTextWatcher;
import app.viewmodel.BillingViewModel;
import app.visual.wave.LineStrokeStyle;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Screen with one background image slot, three text fields and a progress listener, built on the
 * views bound in onCreateView.
 */
public class BlueLine extends Fragment {
    public static final int NONE = 0;
    /**
     * Built in the constructor, before onCreateView or onViewCreated; onViewCreated passes it to
     * the MediaController.
     */
    public final ResultLauncher<Intent, ActivityResult> imagePickLauncher = ResultLauncher.create(this);
    /**
     * Assigned in onViewCreated from the line style configured there.
     */
    public GroupPainter strokeRenderer;
    /**
     * Copied into the ImageSlot in onViewCreated; later changes to this field do not reach the
     * slot.
     */
    public int backgroundRequestCode = 102;

    /**
     * Created in onViewCreated and bound to addPanel; it shows its image in progressPanel's icon.
     */
    public ImageSlot backgroundPicker;


    /**
     * Built by calling the factory's create directly, which makes a new instance on every
     * onViewCreated.
     */
    public BillingViewModel viewModel;
    public AdView adView;
    /**
     * When false, a track whose getDuration() is above 1 leads to the purchase dialog rather than
     * the name prompt.
     */
    public boolean isPremium;
    public MediaController renderController;
    /**
     * Assigned only when onCreateView finds every view; onViewCreated uses it without a null
     * check.
     */
    public AdListBinding binding;
    public GLLinearLayout sceneLayout;
    /**
     * The export prompt is held in a local of the same name, so onOptionsItemSelected leaves this
     * field unset.
     */
    public AlertDialog dialog;
    public String title;
    public String artist;
    public GpuPipeline audioSource;
    public VisualizerPlayer trackLoader;


    /**
     * Inflates without attaching and binds every required view in order. binding is only assigned,
     * and setHasOptionsMenu(true) only called, when all of them are found.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // bind every view of the layout; a missing one fails with its resource name
        View root = inflater.inflate(R.layout.fragment_blue_line, container, false);
        // missingId tracks the view currently being sought, so the final throw names the first
        // top-level view that is absent.
        int missingId = R.id.adView;
        AdView adBanner = root.findViewById(R.id.adView);
        if (adBanner != null) {
            missingId = R.id.imagePicker;
            View imagePicker = root.findViewById(R.id.imagePicker);
            if (imagePicker != null) {
                GalleryItemBinding imagePickerBinding = GalleryItemBinding.bind(imagePicker);
                missingId = R.id.include;
                View include = root.findViewById(R.id.include);
                if (include != null) {
                    PlayerBinding includeBinding = PlayerBinding.bind(include);
                    missingId = R.id.textEditor;
                    View textEditor = root.findViewById(R.id.textEditor);
                    if (textEditor != null) {
                        EditTextsBinding textEditorBinding = EditTextsBinding.bind(textEditor);
                        missingId = R.id.visualizerInclude;
                        View visualizerInclude = root.findViewById(R.id.visualizerInclude);
                        if (visualizerInclude != null) {
                            // Children of visualizerInclude are searched on it, with their own id
                            // variable, so the inner exception names the missing child.
                            int missingIncludeId = R.id.arSceneView;
                            GLLinearLayout arSceneView = visualizerInclude.findViewById(R.id.arSceneView);
                            if (arSceneView != null) {
                                missingIncludeId = R.id.backgroundImage;
                                AppCompatImageView backgroundImage = visualizerInclude.findViewById(R.id.backgroundImage);
                                if (backgroundImage != null) {
                                    missingIncludeId = R.id.frameLayout;
                                    LinearLayout frameLayout = visualizerInclude.findViewById(R.id.frameLayout);
                                    if (frameLayout != null) {
                                        missingIncludeId = R.id.music_duration;
                                        TextView musicDuration = visualizerInclude.findViewById(R.id.music_duration);
                                        if (musicDuration != null) {
                                            missingIncludeId = R.id.renderParent;
                                            RelativeLayout renderParent = visualizerInclude.findViewById(R.id.renderParent);
                                            if (renderParent != null) {
                                                missingIncludeId = R.id.render_view;
                                                TextureFitView renderView = visualizerInclude.findViewById(R.id.render_view);
                                                if (renderView != null) {
                                                    missingIncludeId = R.id.sceneView;
                                                    ZoomLayout sceneView = visualizerInclude.findViewById(R.id.sceneView);
                                                    if (sceneView != null) {
                                                        missingIncludeId = R.id.songProgress;
                                                        ProgressBar songProgress = visualizerInclude.findViewById(R.id.songProgress);
                                                        if (songProgress != null) {
                                                            missingIncludeId = R.id.text1;
                                                            TextView text1 = visualizerInclude.findViewById(R.id.text1);
                                                            if (text1 != null) {
                                                                missingIncludeId = R.id.text2;
                                                                TextView text2 = visualizerInclude.findViewById(R.id.text2);
                                                                if (text2 != null) {
                                                                    missingIncludeId = R.id.text3;
                                                                    TextView text3 = visualizerInclude.findViewById(R.id.text3);
                                                                    if (text3 != null) {
                                                                        missingIncludeId = R.id.video_canvas;
                                                                        ConstraintLayout videoCanvas = visualizerInclude.findViewById(R.id.video_canvas);
                                                                        if (videoCanvas != null) {
                                                                            missingIncludeId = R.id.visual;
                                                                            VisualizerView visual = visualizerInclude.findViewById(R.id.visual);
                                                                            if (visual != null) {
                                                                                // Casting visualizerInclude requires its root to be
                                                                                // a ConstraintLayout; any other type throws
                                                                                // ClassCastException.
                                                                                LoadingRecorderBinding progressBinding = new LoadingRecorderBinding(
                                                                                        (ConstraintLayout) visualizerInclude, arSceneView,
                                                                                        backgroundImage, frameLayout, musicDuration,
                                                                                        renderParent, renderView, sceneView, songProgress,
                                                                                        text1, text2, text3, videoCanvas, visual);
                                                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                                                // binding is built only after every lookup has
                                                                                // succeeded.
                                                                                binding = new AdListBinding(layout, adBanner,
                                                                                        imagePickerBinding, includeBinding,
                                                                                        textEditorBinding, progressBinding);
                                                                                setHasOptionsMenu(true);
                                                                                return layout;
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
                            // Thrown for a missing child of the include. For example, if
                            // songProgress is absent, the message ends with its
                            // "package:id/songProgress" resource name.
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(visualizerInclude.getResources().getResourceName(missingIncludeId)));
                        }
                    }
                }
            }
        }
        // Thrown for a missing top-level view. For example, if textEditor is absent, missingId is
        // R.id.textEditor.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Releases only a controller that onViewCreated created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (renderController != null)
            renderController.release();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only action_export is handled; it always returns true, and other items return false.
        if (item.getItemId() == R.id.action_export) {
            // Needs renderController from onViewCreated; with no track selected, only a toast is
            // shown.
            if (renderController.audioUri != null) {
                // Without premium, export needs getDuration() at most 1. A duration of 2 opens the
                // purchase dialog, while 1 goes on to the name prompt. The cast requires the host
                // to be MainActivity.
                if (!isPremium && renderController.getDuration() > 1)
                    ((MainActivity) getActivity()).showBuyProDialog();
                else {
                    //request user for movie name
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // A null parent is passed because setView attaches the view to the dialog.
                    View dialogView = getLayoutInflater().inflate(R.layout.movie_render_dialog, null);
                    final EditText nameEditText = dialogView.findViewById(R.id.movieName);
                    // The positive listener is given this fragment and the dialog's EditText.
                    builder.setPositiveButton("Make movie", new BlueLineRenderClickListener(this, nameEditText));
                    builder.setNegativeButton("Cancel", BlueLineNoOpClickListener.INSTANCE);

                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            } else
                Toast.makeText(getContext(), "Please select music file before export", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Pauses the controller without releasing it; onDestroyView releases it.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The controller is null here if onViewCreated never ran.
        if (renderController != null)
            renderController.pause();
    }

    /**
     * Runs after onCreateView and needs binding. The fields set here stay null until it runs, hence
     * the null checks in onDestroyView, onPause and onActivityResult.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // getActivity() must be non-null, which holds while the fragment is attached.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);

        viewModel.removeAdsLiveData.observe(
                getViewLifecycleOwner(), new BlueLineAdObserver(this, view)
        );
        binding.progressPanel.textureView.setRenderMode(0);


        // The controller takes the root view and the launcher made when the fragment was
        // constructed, and it must exist before the listeners below are assigned to it.
        renderController =
                new MediaController(
                        getActivity(), view, imagePickLauncher
                );


        // The progress and end listeners are assigned before the setup task is posted.
        renderController.progressListener = new BlueLineProgressListener(this);
        renderController.endListener = new BlueLineStopCallback(this);

        final LineStrokeStyle lineStrokeStyle = new LineStrokeStyle();
        // The line is 8 pixels wide with round joins and caps; no colour is set here, unlike the
        // stroke style on the album screen.
        lineStrokeStyle.paint.setStrokeWidth(8f);
        lineStrokeStyle.paint.setStrokeJoin(Paint.Join.ROUND);
        lineStrokeStyle.paint.setStrokeCap(Paint.Cap.ROUND);
        lineStrokeStyle.sampleCount = 50;
        lineStrokeStyle.label = "a";
        // The style, including sampleCount and label, is fully set before GroupPainter receives it.
        strokeRenderer = new GroupPainter(lineStrokeStyle);
        // The data listener is attached after the painter exists.
        renderController.dataListener = new BlueLineSongListener(this);

        // The background slot copies backgroundRequestCode and uses the hint "Background image".
        backgroundPicker =
                new ImageSlot(
                        this,
                        binding.addPanel.root,
                        "Background image",
                        backgroundRequestCode
                );
        // imageView is assigned after construction, so the slot has no target view during its
        // constructor.
        backgroundPicker.imageView = binding.progressPanel.icon;

        // The three edit fields drive labelOne, labelTwo and labelThree respectively.
        binding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(binding.progressPanel.labelOne));
        binding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(binding.progressPanel.labelTwo));
        binding.editPanel.editThree.addTextChangedListener(new LabelTextWatcher(binding.progressPanel.labelThree));

        // The setup task is queued on this view, progressPanel's glRoot.
        sceneLayout =
                binding.progressPanel.glRoot;

        // Queued on the main thread; it runs after onViewCreated returns.
        sceneLayout.post(new BlueLineSetupTask(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs before the slot sees the request, result and data.
        super.onActivityResult(requestCode, resultCode, data);

        // The slot is null until onViewCreated runs, so an earlier result goes only to super.
        if (backgroundPicker != null)
            backgroundPicker.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The options menu API is deprecated in current Fragment releases. This callback runs because
     * onCreateView calls setHasOptionsMenu(true), and it inflates the menu that supplies
     * action_export.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_menu, menu);
    }
}
