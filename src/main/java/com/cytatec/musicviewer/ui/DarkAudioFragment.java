/*
 * Hosts an audio visualizer screen. onCreateView inflates the layout and gathers its required
 * child views into an AdOverlayBinding, throwing if any of them is absent. onViewCreated wires
 * that binding to a BillingViewModel observer, a MediaController with its listeners, an ImageSlot
 * for the background picture and text watchers that copy edit fields into labels. It then posts
 * further setup to the GL layout. The export menu item checks for chosen audio and the premium
 * flag before offering a movie-name dialog, and the lifecycle callbacks pause and release the
 * controller. Most state sits in public fields so that helper objects built with this fragment can
 * reach it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.animate.ImageSlot;
import app.animate.MediaController;
import app.binding.AdOverlayBinding;
import app.binding.EditTextsBinding;
import app.binding.GalleryItemBinding;
import app.binding.PlayerBinding;
import app.binding.VisualizerBinding;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.sync.GroupPainter;
import app.transcode.ResultLauncher;
import app.ui.listeners.LabelTextWatcher;
import app.ui.listeners.DarkAudioAdVisibilityObserver;
import app.ui.listeners.DarkAudioDefaultClickListener;
import app.ui.listeners.DarkAudioNameDialogListener;
import app.ui.listeners.DarkAudioRenderListener;
import app.ui.listeners.DarkAudioSetupTask;
import app.ui.listeners.DarkAudioStopCallback;
import app.ui.listeners.DarkAudioTitleListener;
import app.viewmodel.BillingViewModel;
import app.visual.wave.WavePainter;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DarkAudioFragment extends Fragment {

    /**
     * recorder, exporter and dialog are never assigned in this class. They are public so that
     * objects handed this fragment, such as the listeners built in onViewCreated, can hold them.
     */
    public VisualizerPlayer recorder;
    public GpuPipeline exporter;
    public AlertDialog dialog;
    public MediaController mediaController;
    /**
     * isPremium starts false, so until something sets this field the export check treats the user
     * as non-premium.
     */
    public boolean isPremium;
    public AdView adView;
    public BillingViewModel viewModel;

    /**
     * Wraps the WavePainter made in onViewCreated and stays null before that.
     */
    public GroupPainter presetAdapter;
    /**
     * Passed to setRenderMode on the extraPanel texture view; 0 is the only mode used here.
     */
    public final static int DEFAULT_MODE = 0;
    /**
     * Neither string is assigned in this class, so both stay null until set through these public
     * fields.
     */
    public String musicArtist, musicTitle;
    /**
     * Set only at the end of a successful onCreateView; every view that onViewCreated touches is
     * reached through it.
     */
    public AdOverlayBinding binding;
    public ImageSlot imagePicker;
    /**
     * Created as a field initializer, so it exists from construction; onViewCreated hands it to
     * the MediaController.
     */
    public final ResultLauncher<Intent, ActivityResult> mediaPicker = ResultLauncher.create(this);
    /**
     * Holds the extraPanel GL layout once onViewCreated has run; the setup task is posted to it.
     */
    public GLLinearLayout sceneLayout;
    /**
     * Handed to the ImageSlot. onActivityResult forwards results for every request code, so
     * matching 102 is left to the ImageSlot.
     */
    public int requestCode = 102;

    /**
     * Looks views up one at a time in a fixed order and builds the binding only when all of them
     * are found. Before each lookup, i (top-level views) or i2 (views inside visualizerInclude) is
     * set to the ID being sought. A null result therefore drops out of the nested ifs to the
     * matching throw, which names that ID. For example, if R.id.text1 is absent, i2 still holds
     * R.id.text1 and the message ends with its resource name.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_dark_audio, container, false);
        int i = R.id.adView;
        AdView adView = view.findViewById(R.id.adView);
        if (adView != null) {
            i = R.id.imagePicker1;
            View findChildViewById = view.findViewById(R.id.imagePicker1);
            if (findChildViewById != null) {
                // Bindings for the included layouts are built from their found roots; any checks
                // of their own happen inside those bind calls.
                GalleryItemBinding bind = GalleryItemBinding.bind(findChildViewById);
                i = R.id.include;
                View findChildViewById2 = view.findViewById(R.id.include);
                if (findChildViewById2 != null) {
                    PlayerBinding bind2 = PlayerBinding.bind(findChildViewById2);
                    i = R.id.textEditor;
                    View findChildViewById3 = view.findViewById(R.id.textEditor);
                    if (findChildViewById3 != null) {
                        EditTextsBinding bind3 = EditTextsBinding.bind(findChildViewById3);
                        i = R.id.visualizerInclude;
                        View findChildViewById4 = view.findViewById(R.id.visualizerInclude);
                        if (findChildViewById4 != null) {
                            // From here on, lookups run inside visualizerInclude rather than the
                            // root, so a failure is reported through i2 and that view's resources.
                            int i2 = R.id.arSceneView;
                            GLLinearLayout aRSceneView = findChildViewById4.findViewById(R.id.arSceneView);
                            if (aRSceneView != null) {
                                i2 = R.id.backgroundImage;
                                CircleImageView circleImageView = findChildViewById4.findViewById(R.id.backgroundImage);
                                if (circleImageView != null) {
                                    i2 = R.id.music_duration;
                                    TextView textView = findChildViewById4.findViewById(R.id.music_duration);
                                    if (textView != null) {
                                        i2 = R.id.renderParent;
                                        RelativeLayout relativeLayout = findChildViewById4.findViewById(R.id.renderParent);
                                        if (relativeLayout != null) {
                                            i2 = R.id.render_view;
                                            TextureFitView textureFitView = findChildViewById4.findViewById(R.id.render_view);
                                            if (textureFitView != null) {
                                                i2 = R.id.sceneView;
                                                ZoomLayout zoomLayout = findChildViewById4.findViewById(R.id.sceneView);
                                                if (zoomLayout != null) {
                                                    i2 = R.id.text1;
                                                    TextView textView2 = findChildViewById4.findViewById(R.id.text1);
                                                    if (textView2 != null) {
                                                        i2 = R.id.text2;
                                                        TextView textView3 = findChildViewById4.findViewById(R.id.text2);
                                                        if (textView3 != null) {
                                                            i2 = R.id.video_canvas;
                                                            ConstraintLayout constraintLayout = findChildViewById4.findViewById(R.id.video_canvas);
                                                            if (constraintLayout != null) {
                                                                i2 = R.id.visual;
                                                                VisualizerView visualizerView = findChildViewById4.findViewById(R.id.visual);
                                                                if (visualizerView != null) {
                                                                    // The included root is cast to ConstraintLayout, so
                                                                    // visualizerInclude must be a ConstraintLayout or
                                                                    // this line throws ClassCastException.
                                                                    VisualizerBinding visualizerDarkBinding = new VisualizerBinding((ConstraintLayout) findChildViewById4, aRSceneView, circleImageView, textView, relativeLayout, textureFitView, zoomLayout, textView2, textView3, constraintLayout, visualizerView);
                                                                    // The inflated root is cast the same way, so
                                                                    // fragment_dark_audio needs a ConstraintLayout root.
                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                                    binding = new AdOverlayBinding(constraintLayout2, adView, bind, bind2, bind3, visualizerDarkBinding);
                                                                    // Turns on onCreateOptionsMenu and
                                                                    // onOptionsItemSelected below, and is reached only
                                                                    // when the binding was built.
                                                                    setHasOptionsMenu(true);
                                                                    return constraintLayout2;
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
                            // Reached after every top-level view was found but one lookup inside
                            // visualizerInclude returned null.
                            throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById4.getResources().getResourceName(i2)));
                        }
                    }
                }
            }
        }
        // Reached when a top-level lookup fails; i still holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // AndroidViewModelFactory.create makes a new BillingViewModel on every call instead of
        // taking one from a ViewModelStore, so each created view gets its own instance.
        // getActivity() must be non-null here.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);
        // Using the view lifecycle owner ties the observer to this view: it stops at
        // onDestroyView, and a recreated view registers a new one.
        viewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new DarkAudioAdVisibilityObserver(this, view));


        // Uses binding from onCreateView, so this method depends on onCreateView having finished
        // without throwing.
        binding.extraPanel.textureView.setRenderMode(DEFAULT_MODE);

        // The controller is built first and its listeners are assigned as plain fields afterwards.
        // Each listener gets this fragment so it can read and write the public state.
        mediaController = new MediaController(getActivity(), view, mediaPicker);

        mediaController.progressListener = new DarkAudioTitleListener(this);
        mediaController.endListener = new DarkAudioStopCallback(this);


        // In this class the painter is only stored inside presetAdapter; the objects that read
        // presetAdapter decide how it is used.
        WavePainter visualStyle = new WavePainter();
        presetAdapter = new GroupPainter(visualStyle);

        mediaController.dataListener = new DarkAudioRenderListener(this);
        // imageView is assigned on the next line, after construction, so ImageSlot's constructor
        // sees only the field's default. From this point, onActivityResult forwards results to it.
        imagePicker = new ImageSlot(this, binding.addPanel.root, "1000x1000px Recommended", requestCode);
        imagePicker.imageView = binding.extraPanel.backgroundImage;
        // The mapping is rotated: editOne feeds labelTwo, editTwo feeds labelThree and editThree
        // feeds labelOne. Changing which field drives which label means editing these three lines
        // together.
        binding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(binding.extraPanel.labelTwo));
        binding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(binding.extraPanel.labelThree));
        binding.editPanel.editThree.addTextChangedListener(new LabelTextWatcher(binding.extraPanel.labelOne));

        sceneLayout = binding.extraPanel.glRoot;
        // View.post queues the task on the UI thread, so it runs after onViewCreated returns and,
        // if the view is not yet attached, after attachment. The task can therefore rely on every
        // field set above.
        sceneLayout.post(new DarkAudioSetupTask(this));


    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called only because setHasOptionsMenu(true) ran in onCreateView.
        inflater.inflate(R.menu.fragment_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_export: {
                // Export needs a chosen audio file; without one a toast is shown, and the item
                // still counts as handled.
                if (mediaController.audioUri != null) {
                    // preFetched is true only for a non-premium user with a duration above 1. A
                    // non-premium user whose duration is 0 or 1 still gets the export dialog, and
                    // a premium user always does.
                    boolean preFetched = !isPremium && mediaController.getDuration() > 1;
                    // The upgrade branch casts the host to MainActivity, so any other host
                    // activity throws ClassCastException.
                    if (preFetched) {
                        // non-premium users get the upgrade offer instead of the export dialog
                        ((MainActivity) getActivity()).showBuyProDialog();
                    } else {


                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // Inflated with a null parent because setView attaches it to the dialog.
                        // editText is read by the positive-button listener when it is clicked, not
                        // now.
                        View view = getLayoutInflater().inflate(R.layout.movie_render_dialog, null);
                        EditText editText = view.findViewById(R.id.movieName);

                        builder.setPositiveButton("Make movie", new DarkAudioNameDialogListener(this, editText));
                        builder.setNegativeButton("Cancel", DarkAudioDefaultClickListener.INSTANCE);
                        builder.setView(view);
                        builder.create().show();
                    }

                } else {
                    Toast.makeText(getContext(), "Please select music file before export", Toast.LENGTH_LONG).show();
                }


            }
            // Every action_export branch ends here with true, so the menu event stops; other items
            // return false and pass on to other handlers.
            return true;
            default:
                return false;
        }
    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // imagePicker is set only in onViewCreated, so a result arriving before that reaches the
        // superclass alone.
        super.onActivityResult(requestCode, resultCode, intent);
        // forward the picked image result to the image picker
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, intent);
        }

    }





    @Override
    public void onPause() {
        super.onPause();
        // mediaController is created only in onViewCreated. The check keeps this call from failing
        // when that never ran.
        if (mediaController != null) {
            mediaController.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaController != null) {
            // The field is not cleared after release; a recreated view gets a new controller from
            // onViewCreated.
            mediaController.release();
        }

       }
}
