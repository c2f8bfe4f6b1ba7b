/*
 * Builds the editor screen for a space-themed visualizer. The user picks audio and one background
 * image, types three labels, and exports a movie. onCreateView assembles a LoadingRecorderBinding
 * inside an AdPlaylistBinding from required child views. onViewCreated wires the billing view
 * model, a MediaController with its three listeners, a WavePainter wrapped in a GroupPainter, one
 * ImageSlot and three label watchers, then posts a setup task onto the GL layout. The public
 * fields are shared with the listener and task objects, which receive this fragment.
 */
package com.cytatec.musicviewer.ui;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import app.visual.wave.WavePainter;
import app.binding.AdPlaylistBinding;
import app.binding.GalleryItemBinding;
import app.binding.EditTextsBinding;
import app.binding.PlayerBinding;
import app.binding.LoadingRecorderBinding;
import app.ui.listeners.SpaceBlueDataListener;
import app.ui.listeners.SpaceBlueRenderClickListener;
import app.ui.listeners.SpaceBlueStopCallback;
import app.ui.listeners.SpaceBlueNoOpClickListener;
import app.ui.listeners.SpaceBlueAdObserver;
import app.ui.listeners.SpaceBlueProgressListener;
import app.ui.listeners.SpaceBlueTask;
import app.ui.listeners.LabelTextWatcher;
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

public class SpaceBlue extends Fragment {

    /**
     * Public so that the listener and task objects can use it; this class never assigns
     * sceneRecorder, renderer, dialog, movieTitle or musicName.
     */
    public GpuPipeline sceneRecorder;
    public VisualizerPlayer renderer;
    public AlertDialog dialog;
    public String movieTitle,musicName ;
    public GroupPainter strokeStyle;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Created along with the fragment object and handed to MediaController in onViewCreated.
     */
    public final ResultLauncher<Intent, ActivityResult> activityResultLauncher  = ResultLauncher.create(this);

    /**
     * Only read by the export action here; some other code must set it for the render dialog path
     * to depend on it.
     */
    public boolean renderStarted;

    public AdPlaylistBinding binding;

    public BillingViewModel viewModel;
    public AdView adView;
    public MediaController mediaController;
    public ImageSlot backgroundPicker;

    /**
     * The only request code, passed to backgroundPicker together with every activity result.
     */
    public int backgroundRequestCode = 102;
    public GLLinearLayout sceneLayout;

    /**
     * Fragments are recreated through this public empty constructor, so it must stay
     * argument-free.
     */
    public SpaceBlue() {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_space_blue, container, false);
        // A missing id throws NullPointerException naming the resource, so layout mismatches show
        // up at inflation time.
        AdView adBanner = findRequired(view, R.id.adView);
        GalleryItemBinding picker = GalleryItemBinding.bind(findRequired(view, R.id.imagePicker));
        PlayerBinding player = PlayerBinding.bind(findRequired(view, R.id.include));
        EditTextsBinding editTexts = EditTextsBinding.bind(findRequired(view, R.id.textEditor));
        View visualizerRoot = findRequired(view, R.id.visualizerInclude);

        // Views of the included visualizer layout
        GLLinearLayout glRoot = findRequired(visualizerRoot, R.id.arSceneView);
        AppCompatImageView backgroundImage = findRequired(visualizerRoot, R.id.backgroundImage);
        LinearLayout frameLayout = findRequired(visualizerRoot, R.id.frameLayout);
        TextView musicDuration = findRequired(visualizerRoot, R.id.music_duration);
        RelativeLayout renderParent = findRequired(visualizerRoot, R.id.renderParent);
        TextureFitView renderView = findRequired(visualizerRoot, R.id.render_view);
        ZoomLayout sceneView = findRequired(visualizerRoot, R.id.sceneView);
        ProgressBar songProgress = findRequired(visualizerRoot, R.id.songProgress);
        TextView textOne = findRequired(visualizerRoot, R.id.text1);
        TextView textTwo = findRequired(visualizerRoot, R.id.text2);
        TextView textThree = findRequired(visualizerRoot, R.id.text3);
        ConstraintLayout videoCanvas = findRequired(visualizerRoot, R.id.video_canvas);
        VisualizerView visual = findRequired(visualizerRoot, R.id.visual);

        // Positional arguments: textOne, textTwo and textThree share a type, so an order mistake
        // would compile and swap labels.
        LoadingRecorderBinding visualizer = new LoadingRecorderBinding((ConstraintLayout) visualizerRoot, glRoot, backgroundImage, frameLayout,
                musicDuration, renderParent, renderView, sceneView, songProgress,
                textOne, textTwo, textThree, videoCanvas, visual);
        // Requires the layout root to be a ConstraintLayout, or a ClassCastException is thrown.
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new AdPlaylistBinding(root, adBanner, picker, player, editTexts,
                visualizer);
        // Needed for the export menu to be inflated and its selections delivered here.
        setHasOptionsMenu(true);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // create() on the factory makes a new BillingViewModel each time the view is created,
        // rather than reusing a stored one.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);

        // Scoped to the view lifecycle, so the observer stops when the view is destroyed.
        viewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new SpaceBlueAdObserver(this,view));


        // Frames are drawn only on request, not continuously.
        binding.playlistPanel.textureView.setRenderMode(android.opengl.GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mediaController = new MediaController(getActivity(), view, activityResultLauncher);
        mediaController.progressListener = new SpaceBlueProgressListener(this);
        mediaController.endListener = new SpaceBlueStopCallback(this);

        // The painter's side is set before GroupPainter wraps it.
        WavePainter wavePainter = new WavePainter();
        wavePainter.setSide("a");
        strokeStyle = new GroupPainter(wavePainter);


        mediaController.dataListener = new SpaceBlueDataListener(this);


        backgroundPicker = new ImageSlot(this, binding.addPanel.root, "Background image", backgroundRequestCode);
        backgroundPicker.imageView = binding.playlistPanel.icon;


        // Unlike the pink screen, the fields map straight across: editOne to labelOne, editTwo to
        // labelTwo, editThree to labelThree.
        binding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(binding.playlistPanel.labelOne));
        binding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(binding.playlistPanel.labelTwo));
        binding.editPanel.editThree.addTextChangedListener(new LabelTextWatcher(binding.playlistPanel.labelThree));

        sceneLayout =binding.playlistPanel.glRoot;
        // Deferred through the view's queue, so the setup task runs after onViewCreated has
        // finished.
        sceneLayout.post(new SpaceBlueTask(this));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until onViewCreated runs, so an early result is ignored.
        if (backgroundPicker!=null) {
            backgroundPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Frees the controller with the view; the field still holds it afterwards.
        if (mediaController != null) {
            mediaController.release();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        if (mediaController != null) {
            mediaController.pause();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_export) {
                if (mediaController.audioUri != null) {
                    // Example: with renderStarted false, a duration of 5000 leads to the buy-pro
                    // dialog, while a duration of 1 or less opens the title dialog.
                    if (!renderStarted && mediaController.getDuration() > 1) {
                        ((MainActivity) getActivity()).showBuyProDialog();
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                        // Get the layout inflater
                        LayoutInflater inflater = getLayoutInflater();
                        // Inflate and set the layout for the dialog
                        View dialogView = inflater.inflate(R.layout.movie_render_dialog,null);

                        // Handed to SpaceBlueRenderClickListener so the entered title can be read
                        // when "Make movie" is pressed.
                        final EditText moveTitle = dialogView.findViewById(R.id.movieName);

                        builder.setPositiveButton("Make movie", new SpaceBlueRenderClickListener(this, moveTitle));
                        builder.setNegativeButton("Cancel", SpaceBlueNoOpClickListener.INSTANCE);
                        builder.setView(dialogView);

                        builder.create().show();
                    }
                } else {
                    // Shown instead of any dialog when no audio has been chosen.
                    Toast.makeText(getContext(), "Please select music file before export", Toast.LENGTH_LONG).show();
                }

            // The export item is always consumed; other items fall through with false.
            return true;
        }
        return false;

    }

    // Finds a required child view or throws with the name of the missing resource.
    private static <T extends View> T findRequired(View parent, int id) {
        // The generic return type is unchecked here; a mismatched view type fails with
        // ClassCastException at the caller's assignment.
        T found = parent.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return found;
    }
}
