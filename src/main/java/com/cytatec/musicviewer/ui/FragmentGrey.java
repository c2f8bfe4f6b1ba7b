/*
 * Drives a music-visualizer screen whose view setup happens in two stages: onCreateView inflates
 * the layout and resolves every required child into binding objects, failing fast on the first one
 * that is absent. onViewCreated then wires a MediaController, its listeners, an image slot, label
 * text watchers and a BillingViewModel observer onto those bindings. The export menu item opens a
 * render dialog only when an audio file is chosen and either isProUser is set or the duration is
 * short; otherwise it defers to the activity's buy-pro dialog. Each listener object is handed this
 * fragment, so its public fields act as state shared with them. onPause pauses the player and
 * onDestroyView releases it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.animate.ImageSlot;
import app.animate.MediaController;
import app.binding.AdDetailBinding;
import app.binding.EditTextsBinding;
import app.binding.GalleryItemBinding;
import app.binding.PlayerBinding;
import app.binding.VisualizerBinding;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.sync.GroupPainter;
import app.transcode.ResultLauncher;
import app.ui.listeners.FragmentGreyAdObserver;
import app.ui.listeners.LabelTextWatcher;
import app.ui.listeners.FragmentGreyNoOpClickListener;
import app.ui.listeners.FragmentGreyPreviewTask;
import app.ui.listeners.FragmentGreyProgressListener;
import app.ui.listeners.FragmentGreyRenderClickListener;
import app.ui.listeners.FragmentGreySongListener;
import app.ui.listeners.FragmentGreyStopListener;
import app.viewmodel.BillingViewModel;
import app.visual.wave.LineStrokeStyle;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

public class FragmentGrey extends Fragment {

    public AdDetailBinding binding;

    /**
     * Created in onViewCreated; onOptionsItemSelected dereferences it without a check, so the
     * export menu relies on the view having been set up first.
     */
    public MediaController playerController;

    public BillingViewModel viewModel;


    public GroupPainter renderEffect;
    public GpuPipeline previewHelper;
    public VisualizerPlayer filterHelper;

    /**
     * Built once at construction, before any lifecycle callback runs, and passed to the
     * MediaController created in onViewCreated.
     */
    public final ResultLauncher<Intent, ActivityResult> activityLauncher = ResultLauncher.create(this);

    public ImageSlot imagePicker;
    /**
     * Handed to the ImageSlot at setup; onActivityResult forwards the incoming code, not this
     * field, because its parameter of the same name shadows it.
     */
    public int requestCode = 102;

    public AdView adView;
    /**
     * Read by the export gate; as a Java boolean field it starts false, so until something sets it
     * only the short-duration path reaches the render dialog.
     */
    public boolean isProUser;

    public AlertDialog exportDialog;

    public GLLinearLayout glContainer;

    public String subtitleText, titleText;

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // AndroidViewModelFactory.create constructs a new instance on every call instead of
        // fetching one from a ViewModelStore, so each created view gets its own BillingViewModel
        // rather than one kept across configuration changes.
        viewModel =
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);
        // Bound to the view lifecycle owner, so LiveData stops delivering to this observer once
        // the view is destroyed; the observer also receives the root view.
        viewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new FragmentGreyAdObserver(this, view));


        // binding is dereferenced with no null check here and below, so this method relies on
        // onCreateView having returned a view.
        binding.detailPanel.textureView.setRenderMode(0);

        // The player receives the activity, the root view and the shared launcher; its three
        // listener slots are filled by the statements that follow.
        playerController = new MediaController(getActivity(), view, activityLauncher);

        playerController.progressListener = new FragmentGreyProgressListener(this);

        playerController.endListener = new FragmentGreyStopListener(this);

        // Stroke width 8 with round joins and caps, and a sample count of 30, are all set on the
        // style before GroupPainter receives it.
        LineStrokeStyle style = new LineStrokeStyle();
        style.paint.setStrokeWidth(8f);
        style.paint.setStrokeJoin(Paint.Join.ROUND);
        style.paint.setStrokeCap(Paint.Cap.ROUND);
        style.sampleCount = 30;
        renderEffect = new GroupPainter(style);

        playerController.dataListener = new FragmentGreySongListener(this);

        // The slot gets the picker panel's root, a hint string and requestCode; its target image
        // view is assigned on the next statement, so the two must stay together.
        imagePicker = new ImageSlot(this, binding.addPanel.root, "1000x1000px Recommended", requestCode);

        imagePicker.imageView = binding.detailPanel.backgroundImage;

        // Each edit field gets a watcher built around one label in the detail panel, and the
        // pairing is crosswise: editOne to labelTwo, editTwo to labelThree, editThree to labelOne.
        binding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(binding.detailPanel.labelTwo));

        binding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(binding.detailPanel.labelThree));

        binding.editPanel.editThree.addTextChangedListener(new LabelTextWatcher(binding.detailPanel.labelOne));

        glContainer = binding.detailPanel.glRoot;

        // post queues the task on the view's message queue, so it runs after onViewCreated
        // returns, when every field assigned above is already in place.
        glContainer.post(new FragmentGreyPreviewTask(this));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imagePicker is assigned only in onViewCreated; the guard covers a result that arrives
        // before that.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Binds the layout by hand; a missing view fails with its resource name
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_grey, container, false);
        // missingId always holds the id of the top-level lookup in progress; when one returns
        // null, control falls out of the nested ifs to the final throw, which names that id.
        // Example: adView found but imagePicker1 absent leaves missingId at imagePicker1.
        int missingId = R.id.adView;
        AdView adBanner = v.findViewById(R.id.adView);
        if (adBanner != null) {
            missingId = R.id.imagePicker1;
            View pickerView = v.findViewById(R.id.imagePicker1);
            if (pickerView != null) {
                GalleryItemBinding addPanel = GalleryItemBinding.bind(pickerView);
                missingId = R.id.include;
                View includeView = v.findViewById(R.id.include);
                if (includeView != null) {
                    PlayerBinding playerPanel = PlayerBinding.bind(includeView);
                    missingId = R.id.textEditor;
                    View editorView = v.findViewById(R.id.textEditor);
                    if (editorView != null) {
                        EditTextsBinding editPanel = EditTextsBinding.bind(editorView);
                        missingId = R.id.visualizerInclude;
                        View visualizerView = v.findViewById(R.id.visualizerInclude);
                        if (visualizerView != null) {
                            // Children of the included visualizer layout get their own tracker,
                            // reported through visualizerView's resources by the throw just after
                            // this block rather than the outer one.
                            int missingInnerId = R.id.arSceneView;
                            GLLinearLayout glRoot = visualizerView.findViewById(R.id.arSceneView);
                            if (glRoot != null) {
                                missingInnerId = R.id.backgroundImage;
                                ImageView albumArt = visualizerView.findViewById(R.id.backgroundImage);
                                if (albumArt != null) {
                                    missingInnerId = R.id.music_duration;
                                    TextView musicDuration = visualizerView.findViewById(R.id.music_duration);
                                    if (musicDuration != null) {
                                        missingInnerId = R.id.renderParent;
                                        RelativeLayout renderParent = visualizerView.findViewById(R.id.renderParent);
                                        if (renderParent != null) {
                                            missingInnerId = R.id.render_view;
                                            TextureFitView textureView = visualizerView.findViewById(R.id.render_view);
                                            if (textureView != null) {
                                                missingInnerId = R.id.sceneView;
                                                ZoomLayout sceneView = visualizerView.findViewById(R.id.sceneView);
                                                if (sceneView != null) {
                                                    missingInnerId = R.id.text1;
                                                    TextView text1 = visualizerView.findViewById(R.id.text1);
                                                    if (text1 != null) {
                                                        missingInnerId = R.id.text2;
                                                        TextView text2 = visualizerView.findViewById(R.id.text2);
                                                        if (text2 != null) {
                                                            missingInnerId = R.id.video_canvas;
                                                            ConstraintLayout videoCanvas = visualizerView.findViewById(R.id.video_canvas);
                                                            if (videoCanvas != null) {
                                                                missingInnerId = R.id.visual;
                                                                VisualizerView visual = visualizerView.findViewById(R.id.visual);
                                                                if (visual != null) {
                                                                    // Reached only when all ten inner lookups succeeded;
                                                                    // the cast assumes the included layout's root is a
                                                                    // ConstraintLayout and throws ClassCastException
                                                                    // otherwise.
                                                                    VisualizerBinding detailPanel = new VisualizerBinding(
                                                                            (ConstraintLayout) visualizerView, glRoot, albumArt,
                                                                            musicDuration, renderParent, textureView, sceneView,
                                                                            text1, text2, videoCanvas, visual);
                                                                    ConstraintLayout root = (ConstraintLayout) v;
                                                                    // binding is assigned only on this success path, so
                                                                    // onViewCreated either sees a complete binding or
                                                                    // this method has already thrown.
                                                                    binding = new AdDetailBinding(root, adBanner, addPanel,
                                                                            playerPanel, editPanel, detailPanel);
                                                                    // Menu participation is switched on only after a
                                                                    // successful bind, so the options callbacks below
                                                                    // never run for a layout that failed to bind.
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
                            // Reached when visualizerInclude exists but one of its children does
                            // not; for example, a missing text2 leaves missingInnerId at text2,
                            // and the message carries its full resource name.
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(visualizerView.getResources().getResourceName(missingInnerId)));
                        }
                    }
                }
            }
        }
        // Reached for a missing top-level view; the nested checks stop at the first absent one, so
        // only that id is reported even if later ones are also missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(v.getResources().getResourceName(missingId)));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();

        // Only the export item is handled; every other id returns false so normal menu processing
        // continues.
        if (id == R.id.action_export) {
            if (playerController.audioUri != null) {
                // A duration of 0 or 1 passes even for a non-pro user; a duration of 2 or more
                // routes to the buy-pro dialog unless isProUser is set.
                if (isProUser || playerController.getDuration() <= 1L) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    LayoutInflater layoutInflater = getLayoutInflater();
                    // Inflated with no parent; the EditText found in it is handed to the
                    // positive-button listener, which thus holds the field the user types the
                    // movie name into.
                    final View customView = layoutInflater.inflate(R.layout.movie_render_dialog, null);
                    EditText movie = customView.findViewById(R.id.movieName);
                    builder.setPositiveButton("Make movie", new FragmentGreyRenderClickListener(this,movie));
                    // Cancel uses a single shared listener instance rather than a new object per
                    // dialog.
                    builder.setNegativeButton("Cancel", FragmentGreyNoOpClickListener.INSTANCE);
                    builder.setView(customView);
                    builder.create().show();
                } else {
                    // The cast requires the host activity to be MainActivity; any other host
                    // throws ClassCastException here.
                    MainActivity activity = ((MainActivity) getActivity());
                    activity.showBuyProDialog();

                }
            } else {
                Toast.makeText(getContext(), "Please select music file before export", Toast.LENGTH_LONG).show();
            }
            // Returns true for export in all three branches, so the item counts as consumed even
            // when only a toast or the pro dialog appeared.
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // playerController exists only after onViewCreated; the guard covers a call made before it
        // ran.
        if (playerController != null) {
            playerController.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (playerController != null) {
            // Unlike onPause, which only pauses, this releases the player.
            playerController.release();
        }
    }



}
