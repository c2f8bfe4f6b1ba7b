/*
 * Hosts a music-preview screen. onCreateView inflates fragment_grey_blue, checks that each
 * required view is present, including those inside the visualizer include, and wraps them in an
 * AdQueueBinding that onViewCreated then depends on. onViewCreated subscribes to a
 * BillingViewModel and builds a MediaController with progress, end and data listeners. It also
 * builds a GroupPainter over a rounded-stroke WavePainter, one ImageSlot for the background image
 * and three label-mirroring text watchers, then posts GreyBlueSetupTask. The export menu item
 * opens either a movie-name dialog or the buy-pro dialog, and onPause and onDestroyView pause and
 * release the controller.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.sync.GroupPainter;
import app.binding.AdQueueBinding;
import app.binding.GalleryItemBinding;
import app.binding.EditTextsBinding;
import app.binding.PlayerBinding;
import app.binding.VisualizerBinding;
import app.ui.listeners.GreyBlueSetupTask;
import app.ui.listeners.LabelTextWatcher;
import app.ui.listeners.GreyBlueNoOpClickListener;
import app.ui.listeners.GreyBlueRenderClickListener;
import app.ui.listeners.GreyBlueTitleListener;
import app.ui.listeners.GreyBlueAdObserver;
import app.ui.listeners.GreyBlueFragmentStopListener;
import app.ui.listeners.GreyBlueDataListener;
import app.transcode.ResultLauncher;
import app.animate.ImageSlot;
import app.animate.MediaController;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.viewmodel.BillingViewModel;
import app.visual.wave.WavePainter;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

public class GreyBlueFragment extends Fragment {
    public AlertDialog exportDialog;
    public AdView adView;

    /**
     * Assigned in onViewCreated, wrapping a WavePainter whose paint draws 8-pixel outlines with
     * rounded joins and caps.
     */
    public GroupPainter paintRenderer;

    public VisualizerPlayer renderPreset;
    public GLLinearLayout glLayout;
    public String lastTitle;
    public String lastText;
    public GpuPipeline renderSettings;

    public ImageSlot imagePicker;
    /**
     * Request code given to imagePicker in onViewCreated. onActivityResult hands every result to
     * that picker along with its request code.
     */
    public int imageRequestCode = 102;

    public static final int NO_REQUEST_CODE = 0;

    /**
     * Defaults to false and is not set anywhere in this class; while it is false, export opens the
     * movie dialog only when previewController.getDuration() returns 1 or less.
     */
    public boolean hasPurchased;

    /**
     * Set only when onCreateView finds every required view. onViewCreated dereferences it
     * immediately, so it must not be reached after a failed inflate.
     */
    public AdQueueBinding viewBinding;
    /**
     * Created when the fragment is constructed, not in onViewCreated, and passed to the
     * MediaController that onViewCreated builds.
     */
    public final ResultLauncher<Intent, ActivityResult> pickerLauncher = ResultLauncher.create(this);
    public BillingViewModel viewModel;
    public MediaController previewController;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root =  inflater.inflate(R.layout.fragment_grey_blue, container, false);
        // i always holds the ID about to be looked up, so the final exception names the first view
        // that was missing; e.g. if adView is found but imagePicker1 is not, i is
        // R.id.imagePicker1 when the throw runs.
        int i = R.id.adView;
        AdView adView = root.findViewById(R.id.adView);
        if (adView != null) {
            i = R.id.imagePicker1;
            View findViewById = root.findViewById(R.id.imagePicker1);
            if (findViewById != null) {
                GalleryItemBinding bind = GalleryItemBinding.bind(findViewById);
                i = R.id.include;
                View findViewById2 = root.findViewById(R.id.include);
                if (findViewById2 != null) {
                    PlayerBinding bind2 = PlayerBinding.bind(findViewById2);
                    i = R.id.textEditor;
                    View findViewById3 = root.findViewById(R.id.textEditor);
                    if (findViewById3 != null) {
                        EditTextsBinding bind3 = EditTextsBinding.bind(findViewById3);
                        i = R.id.visualizerInclude;
                        View findViewById4 = root.findViewById(R.id.visualizerInclude);
                        if (findViewById4 != null) {
                            // i2 plays the same role for views inside visualizerInclude, which are
                            // searched under that view rather than under root.
                            int i2 = R.id.arSceneView;
                            GLLinearLayout gLLinearLayout = findViewById4.findViewById(R.id.arSceneView);
                            if (gLLinearLayout != null) {
                                i2 = R.id.backgroundImage;
                                ImageView imageView = findViewById4.findViewById(R.id.backgroundImage);
                                if (imageView != null) {
                                    i2 = R.id.music_duration;
                                    TextView textView = findViewById4.findViewById(R.id.music_duration);
                                    if (textView != null) {
                                        i2 = R.id.renderParent;
                                        RelativeLayout relativeLayout = findViewById4.findViewById(R.id.renderParent);
                                        if (relativeLayout != null) {
                                            i2 = R.id.render_view;
                                            TextureFitView textureFitView = findViewById4.findViewById(R.id.render_view);
                                            if (textureFitView != null) {
                                                i2 = R.id.sceneView;
                                                ZoomLayout zoomLayout = findViewById4.findViewById(R.id.sceneView);
                                                if (zoomLayout != null) {
                                                    i2 = R.id.text1;
                                                    TextView textView2 = findViewById4.findViewById(R.id.text1);
                                                    if (textView2 != null) {
                                                        i2 = R.id.text2;
                                                        TextView textView3 = findViewById4.findViewById(R.id.text2);
                                                        if (textView3 != null) {
                                                            i2 = R.id.video_canvas;
                                                            ConstraintLayout constraintLayout = findViewById4.findViewById(R.id.video_canvas);
                                                            if (constraintLayout != null) {
                                                                i2 = R.id.visual;
                                                                VisualizerView visualizerView = findViewById4.findViewById(R.id.visual);
                                                                if (visualizerView != null) {
                                                                    // The cast requires the root of the
                                                                    // visualizerInclude layout to be a ConstraintLayout,
                                                                    // otherwise a ClassCastException is thrown here
                                                                    // instead of the missing-view message.
                                                                    VisualizerBinding bind4 = new VisualizerBinding((ConstraintLayout) findViewById4, gLLinearLayout, imageView, textView, relativeLayout, textureFitView, zoomLayout, textView2, textView3, constraintLayout, visualizerView);
                                                                    this.viewBinding = new AdQueueBinding((ConstraintLayout) root, adView, bind, bind2, bind3, bind4);
                                                                    // Reached only when all lookups succeed; without it
                                                                    // onCreateOptionsMenu and onOptionsItemSelected are
                                                                    // not called for this fragment.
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
                            // getResourceName returns the full package:type/entry form, so the
                            // message identifies the layout ID exactly.
                            throw new NullPointerException("Missing required view with ID: ".concat(findViewById4.getResources().getResourceName(i2)));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Releases the preview player. previewController is still null if onViewCreated never ran,
     * hence the check.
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
        // Only action_export from this menu is handled in onOptionsItemSelected; any other item
        // falls through to false.
        inflater.inflate(R.menu.fragment_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_export:
                // Unlike onPause, this has no null check, so it assumes onViewCreated has already
                // created previewController; with no audio chosen the user only gets a toast.
                if (previewController.audioUri != null) {
                    // With hasPurchased false, a duration of 1 passes and opens the dialog while a
                    // duration of 2 shows the buy-pro dialog instead; the units are whatever
                    // getDuration returns.
                    if (hasPurchased || previewController.getDuration() <= 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        LayoutInflater inflater = getLayoutInflater();
                        // Inflated with a null parent because the dialog, not this fragment's view
                        // tree, hosts the layout.
                        View dialogLayout = inflater.inflate(R.layout.movie_render_dialog, null);
                        EditText editText = dialogLayout.findViewById(R.id.movieName);
                        // The listener is given the EditText itself, so it reads the movie name at
                        // click time rather than when the dialog is built.
                        builder.setPositiveButton("Make movie", new GreyBlueRenderClickListener(this, editText));
                        builder.setNegativeButton("Cancel", GreyBlueNoOpClickListener.INSTANCE);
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
                // All three export outcomes report the item as handled; returning false for other
                // items lets normal menu processing continue.
                return true;
            default:
                return false;
        }
    }

    /**
     * Pauses preview playback. The null check covers the case where onViewCreated has not yet
     * created the controller.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (previewController != null)
            previewController.pause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Calling create on the factory directly builds a new BillingViewModel on each
        // onViewCreated instead of fetching one kept in a ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed; the
        // observer gets both the fragment and the root view.
        viewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new GreyBlueAdObserver(this, view));
        // In this mode the surface redraws only when a render is requested, not continuously.
        viewBinding.queuePanel.textureView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // The controller shares pickerLauncher, which had to exist before this point because it is
        // created during construction.
        previewController = new MediaController(getActivity(), view, pickerLauncher);
        previewController.progressListener = new GreyBlueTitleListener(this);

        previewController.endListener = new GreyBlueFragmentStopListener(this);

        // The paint is set to outline-only strokes of width 8 with round joins and caps before it
        // is handed to GroupPainter.
        WavePainter bm = new WavePainter();
        bm.paint.setStyle(Paint.Style.STROKE);
        bm.paint.setStrokeWidth(8);
        bm.paint.setStrokeJoin(Paint.Join.ROUND);
        bm.paint.setStrokeCap(Paint.Cap.ROUND);

        paintRenderer = new GroupPainter(bm);
        previewController.dataListener = new GreyBlueDataListener(this);

        // Uses imageRequestCode (102) so this picker's results can be told apart in
        // onActivityResult.
        imagePicker = new ImageSlot(this, viewBinding.addPanel.root, "1000x1000px Recommended", imageRequestCode);
        imagePicker.imageView = viewBinding.queuePanel.backgroundImage;

        // Edit fields map to labels out of step with their names: editOne to labelTwo, editTwo to
        // labelThree and editThree to labelOne.
        viewBinding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(viewBinding.queuePanel.labelTwo));
        viewBinding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(viewBinding.queuePanel.labelThree));
        viewBinding.editPanel.editThree.addTextChangedListener(new LabelTextWatcher(viewBinding.queuePanel.labelOne));

        // Kept in a field so the posted setup task, which receives this fragment, can reach the
        // same layout.
        glLayout = viewBinding.queuePanel.glRoot;
        // Setup is queued on the layout's UI thread and runs after onViewCreated returns, not
        // inside it.
        glLayout.post(new GreyBlueSetupTask(this));
    }

    /**
     * Calls super first, then passes the result on. imagePicker is null until onViewCreated has
     * run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The slot itself is expected to compare requestCode with imageRequestCode, since every
        // result, including unrelated ones, is passed on.
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null)
            imagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
