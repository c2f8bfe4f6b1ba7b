/*
 * Builds the editor screen for a circular visualizer. The user picks audio, a cover image and two
 * badge images, types three labels, and exports a movie. onCreateView builds the binding tree by
 * hand from required child views. onViewCreated then wires a billing view model, a MediaController
 * with progress, end and data listeners, three ImageSlot pickers, and text watchers that copy each
 * field into a label, and finally posts a setup task onto the GL layout. The public fields are
 * shared state that the listener and task objects reach through the fragment reference they are
 * given.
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
import app.binding.CircularRecorderBinding;
import app.binding.AdCircularRecorderBinding;
import app.binding.GalleryItemBinding;
import app.binding.EditTextsBinding;
import app.binding.PlayerBinding;
import app.ui.listeners.PodcastStopListener;
import app.ui.listeners.PodcastDataListener;
import app.ui.listeners.PodcastPinkSetupTask;
import app.ui.listeners.LabelTextWatcher;
import app.ui.listeners.PodcastFragmentPinkAdObserver;
import app.ui.listeners.PodcastFragmentPinkNoOpClickListener;
import app.ui.listeners.PodcastTextListener;
import app.ui.listeners.PodcastRenderListener;
import app.transcode.ResultLauncher;
import app.animate.ImageSlot;
import app.animate.MediaController;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.viewmodel.BillingViewModel;
import app.visual.wave.LineStrokeStyle;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A simple {@link Fragment} subclass.
 */
public class PodcastFragmentPink extends Fragment {


    /**
     * Public so that the listener and task objects built with this fragment can reach it; this
     * class never assigns sceneRecorder, renderer, dialog, movieTitle or musicName.
     */
    public GpuPipeline sceneRecorder;
    public VisualizerPlayer renderer;
    public AlertDialog dialog;
    public String movieTitle,musicName ;
    /**
     * Assigned in onViewCreated as a GroupPainter that wraps a rounded LineStrokeStyle.
     */
    public GroupPainter strokeStyle;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Built when the fragment object is constructed, with a reference to this fragment, and later
     * handed to MediaController.
     */
    public final ResultLauncher<Intent, ActivityResult> activityResultLauncher  = ResultLauncher.create(this);

    /**
     * Read by the export action to choose between the buy-pro dialog and the render dialog; it is
     * not set anywhere in this class.
     */
    public boolean renderStarted;

    public AdCircularRecorderBinding binding;

    public BillingViewModel viewModel;
    public AdView adView;
    public MediaController mediaController;
    public ImageSlot coverPicker, badge1Picker, badge2Picker;

    /**
     * Each slot gets its own code, and onActivityResult passes every result, with its request
     * code, to all three slots.
     */
    public int coverRequestCode = 102, badge1RequestCode = 103, badge2RequestCode = 104;
    public GLLinearLayout sceneLayout;

    /**
     * Android recreates fragments through a public no-argument constructor, so state must not be
     * passed in here.
     */
    public PodcastFragmentPink() {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_podcast_pink, container, false);
        // findRequired fails at once with the resource name if the layout lacks this id, rather
        // than leaving a null in the binding.
        AdView adBanner = findRequired(view, R.id.adView);
        GalleryItemBinding picker1 = GalleryItemBinding.bind(findRequired(view, R.id.imagePicker1));
        GalleryItemBinding picker2 = GalleryItemBinding.bind(findRequired(view, R.id.imagePicker2));
        GalleryItemBinding picker3 = GalleryItemBinding.bind(findRequired(view, R.id.imagePicker3));
        PlayerBinding player = PlayerBinding.bind(findRequired(view, R.id.include));
        EditTextsBinding editTexts = EditTextsBinding.bind(findRequired(view, R.id.textEditor));
        View visualizerRoot = findRequired(view, R.id.visualizerInclude);

        // Views of the included visualizer layout
        GLLinearLayout glRoot = findRequired(visualizerRoot, R.id.arSceneView);
        CircleImageView avatar = findRequired(visualizerRoot, R.id.backgroundImage);
        AppCompatImageView iconOne = findRequired(visualizerRoot, R.id.badge1);
        AppCompatImageView iconTwo = findRequired(visualizerRoot, R.id.badge2);
        TextView musicDuration = findRequired(visualizerRoot, R.id.music_duration);
        RelativeLayout renderParent = findRequired(visualizerRoot, R.id.renderParent);
        TextureFitView renderView = findRequired(visualizerRoot, R.id.render_view);
        ZoomLayout sceneView = findRequired(visualizerRoot, R.id.sceneView);
        TextView textOne = findRequired(visualizerRoot, R.id.text1);
        TextView textTwo = findRequired(visualizerRoot, R.id.text2);
        ConstraintLayout videoCanvas = findRequired(visualizerRoot, R.id.video_canvas);
        VisualizerView visual = findRequired(visualizerRoot, R.id.visual);

        // Arguments are positional, so swapping two of the same type, such as textOne and textTwo
        // (both TextView), would compile but wire the wrong views.
        CircularRecorderBinding visualizer = new CircularRecorderBinding((ConstraintLayout) visualizerRoot, glRoot, avatar, iconOne,
                iconTwo, musicDuration, renderParent, renderView,
                sceneView, textOne, textTwo, videoCanvas,
                visual);
        // Assumes the inflated root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new AdCircularRecorderBinding(root, adBanner, picker1, picker2, picker3, player, editTexts,
                visualizer);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Calling the factory's create directly returns a new instance each time the view is
        // created; it is not kept in a ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed even
        // though the fragment lives on.
        viewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new PodcastFragmentPinkAdObserver(this,view));


        // The texture view redraws only when a render is requested, not continuously.
        binding.circularRecorderPanel.textureView.setRenderMode(android.opengl.GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // The listeners are assigned as fields after construction, so they are not set while the
        // constructor runs.
        mediaController = new MediaController(getActivity(), view, activityResultLauncher);
        mediaController.progressListener = new PodcastTextListener(this);
        mediaController.endListener = new PodcastStopListener(this);

        LineStrokeStyle lineStroke = new LineStrokeStyle();
        // The paint's stroke width is 8 while the style's own strokeWidth field is 30; the two
        // values are set separately.
        lineStroke.paint.setStrokeWidth(8.0f);
        lineStroke.paint.setStrokeJoin(Paint.Join.ROUND);
        lineStroke.paint.setStrokeCap(Paint.Cap.ROUND);
        lineStroke.strokeWidth = 30;
        strokeStyle = new GroupPainter(lineStroke);


        mediaController.dataListener = new PodcastDataListener(this);


        // The hint strings are shown text only; each slot also gets the image view that its picked
        // image is meant for.
        coverPicker = new ImageSlot(this, binding.addPanel.root, "1000x1000px Recommended", coverRequestCode);
        coverPicker.imageView = binding.circularRecorderPanel.avatar;
        badge1Picker = new ImageSlot(this, binding.deletePanel.root, "270x80px Recommended", badge1RequestCode);
        badge1Picker.imageView = binding.circularRecorderPanel.iconOne;
        badge2Picker = new ImageSlot(this, binding.galleryPanel.root, "270x80px Recommended", badge2RequestCode);
        badge2Picker.imageView = binding.circularRecorderPanel.iconTwo;


        // The mapping crosses over: editOne feeds labelTwo, editTwo feeds labelThree, and
        // editThree feeds labelOne.
        binding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(binding.circularRecorderPanel.labelTwo));
        binding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(binding.circularRecorderPanel.labelThree));
        binding.editPanel.editThree.addTextChangedListener(new LabelTextWatcher(binding.circularRecorderPanel.labelOne));

        sceneLayout =binding.circularRecorderPanel.glRoot;
        // The task is queued on the view's message queue, so it runs after onViewCreated returns
        // rather than during it.
        sceneLayout.post(new PodcastPinkSetupTask(this));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null checks cover a result that arrives before onViewCreated has created the slots.
        if (coverPicker !=null) {
            coverPicker.onActivityResult(requestCode, resultCode, data);
        }
        if (badge1Picker !=null) {
            badge1Picker.onActivityResult(requestCode, resultCode, data);
        }
        if (badge2Picker !=null) {
            badge2Picker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the controller when the view goes away; the fragment and its field may still
        // exist afterwards.
        if (mediaController != null) {
            mediaController.release();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Guards a pause that comes before onViewCreated has created the controller.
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
                // With no audio selected, a toast is shown and nothing else happens.
                if (mediaController.audioUri != null) {
                    // Example: renderStarted false and getDuration() 5000 shows the buy-pro
                    // dialog, while renderStarted true, or a duration of 0 or 1, builds the render
                    // dialog.
                    if (!renderStarted && mediaController.getDuration() > 1) {
                        ((MainActivity) getActivity()).showBuyProDialog();
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                        // Get the layout inflater
                        LayoutInflater inflater = getLayoutInflater();
                        // Inflate and set the layout for the dialog
                        View dialogView = inflater.inflate(R.layout.movie_render_dialog,null);

                        // The field is passed to the click listener, which can read the typed
                        // title when "Make movie" is pressed.
                        final EditText moveTitle = dialogView.findViewById(R.id.movieName);

                        builder.setPositiveButton("Make movie", new PodcastRenderListener(this, moveTitle));
                        builder.setNegativeButton("Cancel", PodcastFragmentPinkNoOpClickListener.INSTANCE);
                        builder.setView(dialogView);

                        builder.create().show();
                    }
                } else {
                    Toast.makeText(getContext(), "Please select music file before export", Toast.LENGTH_LONG).show();
                }

            // Every export branch reports the item as handled; any other item returns false so
            // others may handle it.
            return true;
        }
        return false;

    }

    // Finds a required child view or throws with the name of the missing resource.
    private static <T extends View> T findRequired(View parent, int id) {
        // T is inferred from the caller's variable, so a view of another type throws
        // ClassCastException at the assignment, not here.
        T found = parent.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        }
        return found;
    }
}
