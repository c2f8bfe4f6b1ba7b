/*
 * Builds a screen where the user sets an album image, three badge images and two labels, then
 * exports a movie of the selected track. onCreateView inflates the layout and wraps every view in
 * a SecondaryScreenBinding. onViewCreated then attaches a MediaController, a GroupPainter, four
 * ImageSlot pickers, two text watchers and an endless rotation to those bound views, and queues a
 * setup task. The export menu item checks the controller's audioUri and duration and the isPremium
 * flag to choose between a toast, the purchase dialog and a name prompt. onPause pauses the
 * controller, onDestroyView releases it, and onActivityResult sends every result to all four
 * slots.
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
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
import app.binding.EditTextsBinding;
import app.binding.GalleryItemBinding;
import app.binding.MiniPlayerBinding;
import app.binding.PlayerBinding;
import app.binding.SecondaryScreenBinding;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.sync.GroupPainter;
import app.transcode.ResultLauncher;
import app.ui.listeners.AlbumVisualizerAdObserver;
import app.ui.listeners.AlbumVisualizerCircleTask;
import app.ui.listeners.AlbumVisualizerDataListener;
import app.ui.listeners.AlbumVisualizerNoOpClickListener;
import app.ui.listeners.LabelTextWatcher;
import app.ui.listeners.VideoNameDialogListener;
import app.ui.listeners.VisualizerStopListener;
import app.viewmodel.BillingViewModel;
import app.visual.wave.StrokeStyle;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Screen with one album image slot, three badge slots, three text fields and a rotating image, all
 * built on the views bound in onCreateView.
 */
public class AlbumVisualizerCircle extends Fragment {

    public static final int NONE = 0;
    /**
     * Built in the constructor, so it exists before onCreateView or onViewCreated run;
     * onViewCreated passes it to the MediaController.
     */
    public final ResultLauncher<Intent, ActivityResult> imagePickLauncher = ResultLauncher.create(this);
    /**
     * Assigned in onViewCreated from the StrokeStyle configured there, and null before that.
     */
    public GroupPainter strokeRenderer;
    /**
     * Request codes 102 to 105 must stay distinct, because onActivityResult passes every result to
     * all four slots. Each value is copied into its ImageSlot in onViewCreated, so changing a field
     * afterwards does not reach the slot.
     */
    public int albumRequestCode = 102;
    public int badge1RequestCode = 103;

    /**
     * Created in onViewCreated. Each slot is bound to one panel root and shows its image in one
     * footer view: the album goes to iconOne, and badges 1 to 3 go to iconFour, iconFive and
     * iconThree.
     */
    public ImageSlot albumPicker;
    public ImageSlot badgePicker1;
    public ImageSlot badgePicker2;
    public ImageSlot badgePicker3;

    public int badge2RequestCode = 104;
    public int badge3RequestCode = 105;
    /**
     * Created in onViewCreated by calling the factory's create directly rather than through a
     * ViewModelProvider get, so each call makes a new instance.
     */
    public BillingViewModel viewModel;
    public AdView adView;
    /**
     * When false, export of a track whose getDuration() is above 1 opens the purchase dialog
     * instead of the name prompt.
     */
    public boolean isPremium;
    public MediaController renderController;
    /**
     * Set only at the very end of a successful onCreateView; onViewCreated dereferences it without
     * a check.
     */
    public SecondaryScreenBinding binding;
    public GLLinearLayout sceneLayout;
    /**
     * onOptionsItemSelected keeps its prompt in a local of the same name, so that method does not
     * assign this field.
     */
    public AlertDialog dialog;
    public String title;
    public String artist;
    public GpuPipeline audioSource;
    public VisualizerPlayer trackLoader;

    /**
     * Inflates the layout without attaching it, then looks up each required view in a fixed order.
     * binding is only assigned, and setHasOptionsMenu(true) only called, when every view is found.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // bind every view of the layout; a missing one fails with its resource name
        View root = inflater.inflate(R.layout.fragment_album_visualizer_circle, container, false);
        // missingId is updated before each lookup, so it always names the view currently being
        // sought, and the final throw reports the first one that was absent.
        int missingId = R.id.adView;
        AdView adBanner = root.findViewById(R.id.adView);
        if (adBanner != null) {
            missingId = R.id.imagePicker1;
            View imagePicker1 = root.findViewById(R.id.imagePicker1);
            if (imagePicker1 != null) {
                // Each include root is wrapped by its binding class as soon as it is found; the
                // bindings stay in locals until every lookup has succeeded.
                GalleryItemBinding albumPickerBinding = GalleryItemBinding.bind(imagePicker1);
                missingId = R.id.imagePicker2;
                View imagePicker2 = root.findViewById(R.id.imagePicker2);
                if (imagePicker2 != null) {
                    GalleryItemBinding badge1PickerBinding = GalleryItemBinding.bind(imagePicker2);
                    missingId = R.id.imagePicker3;
                    View imagePicker3 = root.findViewById(R.id.imagePicker3);
                    if (imagePicker3 != null) {
                        GalleryItemBinding badge2PickerBinding = GalleryItemBinding.bind(imagePicker3);
                        missingId = R.id.imagePicker4;
                        View imagePicker4 = root.findViewById(R.id.imagePicker4);
                        if (imagePicker4 != null) {
                            GalleryItemBinding badge3PickerBinding = GalleryItemBinding.bind(imagePicker4);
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
                                        // Children of visualizerInclude are searched on that view,
                                        // not on root, and tracked in their own id variable so
                                        // that the inner exception names the missing child.
                                        int missingIncludeId = R.id.albumImage;
                                        AppCompatImageView albumImage = visualizerInclude.findViewById(R.id.albumImage);
                                        if (albumImage != null) {
                                            missingIncludeId = R.id.appCompatImageView2;
                                            AppCompatImageView appCompatImageView2 = visualizerInclude.findViewById(R.id.appCompatImageView2);
                                            if (appCompatImageView2 != null) {
                                                missingIncludeId = R.id.arSceneView;
                                                GLLinearLayout arSceneView = visualizerInclude.findViewById(R.id.arSceneView);
                                                if (arSceneView != null) {
                                                    missingIncludeId = R.id.badge1;
                                                    AppCompatImageView badge1 = visualizerInclude.findViewById(R.id.badge1);
                                                    if (badge1 != null) {
                                                        missingIncludeId = R.id.badge2;
                                                        AppCompatImageView badge2 = visualizerInclude.findViewById(R.id.badge2);
                                                        if (badge2 != null) {
                                                            missingIncludeId = R.id.badge3;
                                                            AppCompatImageView badge3 = visualizerInclude.findViewById(R.id.badge3);
                                                            if (badge3 != null) {
                                                                missingIncludeId = R.id.renderParent;
                                                                RelativeLayout renderParent = visualizerInclude.findViewById(R.id.renderParent);
                                                                if (renderParent != null) {
                                                                    missingIncludeId = R.id.render_view;
                                                                    TextureFitView renderView = visualizerInclude.findViewById(R.id.render_view);
                                                                    if (renderView != null) {
                                                                        missingIncludeId = R.id.sceneView;
                                                                        ZoomLayout sceneView = visualizerInclude.findViewById(R.id.sceneView);
                                                                        if (sceneView != null) {
                                                                            missingIncludeId = R.id.text1;
                                                                            TextView text1 = visualizerInclude.findViewById(R.id.text1);
                                                                            if (text1 != null) {
                                                                                missingIncludeId = R.id.text2;
                                                                                TextView text2 = visualizerInclude.findViewById(R.id.text2);
                                                                                if (text2 != null) {
                                                                                    missingIncludeId = R.id.video_canvas;
                                                                                    ConstraintLayout videoCanvas = visualizerInclude.findViewById(R.id.video_canvas);
                                                                                    if (videoCanvas != null) {
                                                                                        missingIncludeId = R.id.visual;
                                                                                        VisualizerView visual = visualizerInclude.findViewById(R.id.visual);
                                                                                        if (visual != null) {
                                                                                            // The cast requires the visualizer include's root to
                                                                                            // be a ConstraintLayout; any other type fails with
                                                                                            // ClassCastException instead of the missing-view
                                                                                            // message.
                                                                                            MiniPlayerBinding footerBinding = new MiniPlayerBinding(
                                                                                                    (ConstraintLayout) visualizerInclude, albumImage,
                                                                                                    appCompatImageView2, arSceneView, badge1, badge2,
                                                                                                    badge3, renderParent, renderView, sceneView,
                                                                                                    text1, text2, videoCanvas, visual);
                                                                                            ConstraintLayout layout = (ConstraintLayout) root;
                                                                                            // Every lookup has succeeded by this point, so
                                                                                            // binding is never left half-built.
                                                                                            binding = new SecondaryScreenBinding(layout, adBanner,
                                                                                                    albumPickerBinding, badge1PickerBinding,
                                                                                                    badge2PickerBinding, badge3PickerBinding,
                                                                                                    includeBinding, textEditorBinding, footerBinding);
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
                                        // Reached when any child of the visualizer include is
                                        // null. For example, if badge2 is absent, missingIncludeId
                                        // is R.id.badge2 and the message ends with its full
                                        // "package:id/badge2" resource name.
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(visualizerInclude.getResources().getResourceName(missingIncludeId)));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the top-level views is null. For example, if imagePicker3 is
        // absent, missingId is still R.id.imagePicker3 and the message names it.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Releases the controller only if onViewCreated created it; if the view was never set up,
     * nothing is released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (renderController != null)
            renderController.release();
    }

    /**
     * Handles only action_export and returns true whichever branch it takes; any other item
     * returns false so that other handlers can process it.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_export) {
            // Relies on renderController from onViewCreated; with no track selected, only a toast
            // is shown.
            if (renderController.audioUri != null) {
                // Without premium, export is allowed only when getDuration() is at most 1. A
                // duration of 2 opens the purchase dialog, while 1 or 0 goes on to the name
                // prompt. The cast assumes the host activity is MainActivity.
                if (!isPremium && renderController.getDuration() > 1)
                    ((MainActivity) getActivity()).showBuyProDialog();
                else {
                    //request user for movie name
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Inflated with a null parent because the AlertDialog supplies the container
                    // through setView.
                    View dialogView = getLayoutInflater().inflate(R.layout.movie_render_dialog, null);
                    final EditText nameEditText = dialogView.findViewById(R.id.movieName);
                    // The positive button's listener is given this fragment and the same EditText
                    // shown in the dialog.
                    builder.setPositiveButton("Make movie", new VideoNameDialogListener(this, nameEditText));
                    builder.setNegativeButton("Cancel", AlbumVisualizerNoOpClickListener.INSTANCE);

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
     * Pauses the controller without releasing it, so it stays usable until onDestroyView.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The controller can still be null here if the view was never set up.
        if (renderController != null)
            renderController.pause();
    }

    /**
     * Runs after onCreateView and needs binding to be set. Every field assigned here is null until
     * it runs, which is why onDestroyView, onPause and onActivityResult check for null.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // getActivity() must be non-null here, which holds while the fragment is attached.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);

        // The observer receives this fragment and the view passed to onViewCreated.
        viewModel.removeAdsLiveData.observe(
                getViewLifecycleOwner(), new AlbumVisualizerAdObserver(this, view)
        );
        binding.footerPanel.textureView.setRenderMode(0);

        // The controller is built on the fragment's root view and on the launcher created with the
        // fragment, so it exists before any listener below is assigned to it.
        renderController =
                new MediaController(
                        getActivity(), view, imagePickLauncher
                );
        // endless rotation, one turn every 30 seconds
        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // A linear interpolator keeps the speed constant, so each repeated turn joins the next
        // without slowing near 360 degrees.
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(30 * 1000);
        rotate.setRepeatCount(Animation.INFINITE);
        // The pivots of 0.5 relative to self make iconTwo spin about its own centre.
        binding.footerPanel.iconTwo.startAnimation(rotate);

        // Both controller listeners are assigned before the setup task is posted, so they are in
        // place when that task runs.
        renderController.endListener = new VisualizerStopListener(this);
        // The stroke is 8 pixels wide with round joins and caps, drawn in rgb(92, 95, 205) at
        // scale 0.65.
        final StrokeStyle strokeStyle = new StrokeStyle();
        strokeStyle.paint.setStrokeWidth(8f);
        strokeStyle.paint.setStrokeJoin(Paint.Join.ROUND);
        strokeStyle.paint.setStrokeCap(Paint.Cap.ROUND);
        strokeStyle.paint.setColor(Color.rgb(92, 95, 205));
        strokeStyle.scale = 0.65f;
        // Every paint setting is applied before the painter receives the style.
        strokeRenderer = new GroupPainter(strokeStyle);
        renderController.dataListener = new AlbumVisualizerDataListener(this);

        // The album slot is bound to addPanel with request code albumRequestCode, copied at this
        // moment.
        albumPicker =
                new ImageSlot(
                        this,
                        binding.addPanel.root,
                        "1000x1000px Recommended",
                        albumRequestCode
                );
        // imageView is assigned after construction, so the slot has no target view while its
        // constructor runs.
        albumPicker.imageView = binding.footerPanel.iconOne;

        // Each badge slot is bound to one panel root: deletePanel for badge 1, galleryPanel for
        // badge 2 and textPanel for badge 3. All three share the same hint.
        badgePicker1 = new ImageSlot(
                this,
                binding.deletePanel.root,
                "250x100px Recommended",
                badge1RequestCode);
        badgePicker1.imageView = binding.footerPanel.iconFour;


        badgePicker2 = new ImageSlot(
                this,
                binding.galleryPanel.root,
                "250x100px Recommended",
                badge2RequestCode);
        badgePicker2.imageView = binding.footerPanel.iconFive;

        badgePicker3 = new ImageSlot(
                this,
                binding.textPanel.root,
                "250x100px Recommended",
                badge3RequestCode);
        badgePicker3.imageView = binding.footerPanel.iconThree;


        // editOne drives labelOne and editTwo drives labelTwo; no third text field gets a watcher
        // here.
        binding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(binding.footerPanel.labelOne));
        binding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(binding.footerPanel.labelTwo));

        // The posted task is queued on this view, the footer's glRoot.
        sceneLayout =
                binding.footerPanel.glRoot;

        // post queues the task on the main thread, so it runs after onViewCreated returns rather
        // than during it.
        sceneLayout.post(new AlbumVisualizerCircleTask(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, and then all four slots see the same request, result and data.
        super.onActivityResult(requestCode, resultCode, data);

        // Slots are null until onViewCreated runs, so a result that arrives earlier goes only to
        // super.
        if (albumPicker != null)
            albumPicker.onActivityResult(requestCode, resultCode, data);

        if (badgePicker1 != null)
            badgePicker1.onActivityResult(requestCode, resultCode, data);

        if (badgePicker2 != null)
            badgePicker2.onActivityResult(requestCode, resultCode, data);

        if (badgePicker3 != null)
            badgePicker3.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * setHasOptionsMenu and this callback are deprecated in current Fragment releases, hence the
     * suppression. The callback runs because onCreateView calls setHasOptionsMenu(true), and the
     * menu it inflates supplies action_export.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_menu, menu);
    }
}
