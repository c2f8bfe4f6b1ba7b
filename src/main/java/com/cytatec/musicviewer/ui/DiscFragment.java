/*
 * Runs a disc-style audio visualizer screen. onCreateView inflates fragment_disc and gathers its
 * required views into an AdSettingsBinding, throwing if one is absent. onViewCreated attaches an
 * ad-visibility observer to a BillingViewModel, builds a MediaController with progress, end and
 * data listeners, and configures a CircleStyle for drawing. It also links edit fields to labels
 * and posts further setup to the GL scene layout. The export menu item offers a movie-name dialog
 * or an upgrade prompt, while onPause and onDestroyView pause and release the controller. State
 * lives in public fields so that helper listeners given this fragment can use it.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.animate.MediaController;
import app.binding.AdSettingsBinding;
import app.binding.EditTextsBinding;
import app.binding.PlayerBinding;
import app.binding.VisualizerDiscBinding;
import app.gpu.GpuPipeline;
import app.render.egl.VisualizerPlayer;
import app.transcode.ResultLauncher;
import app.ui.listeners.DiscFragmentAdObserver;
import app.ui.listeners.DiscFragmentNoOpClickListener;
import app.ui.listeners.DiscFragmentProgressListener;
import app.ui.listeners.DiscFragmentRenderClickListener;
import app.ui.listeners.DiscFragmentSetupTask;
import app.ui.listeners.DiscFragmentStopListener;
import app.ui.listeners.DiscFragmentVisualizerBinder;
import app.ui.listeners.LabelTextWatcher;
import app.viewmodel.BillingViewModel;
import app.visual.wave.CircleStyle;

import com.cytatec.musicviewer.MainActivity;
import com.cytatec.musicviewer.R;
import com.cytatec.musicviewer.recorder.core.environment.TextureFitView;
import com.cytatec.musicviewer.recorder.view.glview.GLLinearLayout;
import com.cytatec.musicviewer.visualizer.views.VisualizerView;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.otaliastudios.zoom.ZoomLayout;

public class DiscFragment extends Fragment {

    /**
     * recorder, exporter, dialog, musicArtist and musicTitle are never assigned here. They are
     * public so that objects holding this fragment can set and read them.
     */
    public VisualizerPlayer recorder;
    public GpuPipeline exporter;
    public AlertDialog dialog;
    public MediaController mediaController;
    /**
     * Defaults to false; the export check treats the user as non-premium until the field is set.
     */
    public boolean isPremium;
    public AdView adView;
    public BillingViewModel viewModel;

    /**
     * Mode value handed to setRenderMode on the settings panel render view.
     */
    public final static int DEFAULT_MODE = 0;
    public String musicArtist, musicTitle;
    /**
     * Assigned only when onCreateView finds every view; onViewCreated dereferences it without a
     * check.
     */
    public AdSettingsBinding binding;
    /**
     * Field initializer, so it is created with the fragment, before any view exists, and passed to
     * the MediaController later.
     */
    public final ResultLauncher<Intent, ActivityResult> mediaPicker = ResultLauncher.create(this);
    public GLLinearLayout sceneLayout;

    /**
     * Does nothing beyond Fragment.onCreate; menu registration happens in onCreateView instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {

        // Each lookup first stores the sought ID in i (root level) or i2 (inside
        // visualizerInclude). When a lookup returns null, control falls through to the throw that
        // names that stored ID. For instance, if R.id.frameLayout is absent, i2 equals
        // R.id.frameLayout and the exception reports its resource name.
        View view = inflater.inflate(R.layout.fragment_disc, container, false);
        int i = R.id.adView;
        AdView adView = view.findViewById(R.id.adView);
        if (adView != null) {
            i = R.id.include;
            View findChildViewById = view.findViewById(R.id.include);
            if (findChildViewById != null) {
                PlayerBinding bind = PlayerBinding.bind(findChildViewById);
                i = R.id.textEditor;
                View findChildViewById2 = view.findViewById(R.id.textEditor);
                if (findChildViewById2 != null) {
                    EditTextsBinding bind2 = EditTextsBinding.bind(findChildViewById2);
                    i = R.id.visualizerInclude;
                    View findChildViewById3 = view.findViewById(R.id.visualizerInclude);
                    if (findChildViewById3 != null) {
                        // Inner lookups search visualizerInclude, and failures are named through
                        // that view's resources.
                        int i2 = R.id.appCompatImageView;
                        AppCompatImageView imageView = findChildViewById3.findViewById(R.id.appCompatImageView);
                        if (imageView != null) {
                            i2 = R.id.arSceneView;
                            GLLinearLayout aRSceneView = findChildViewById3.findViewById(R.id.arSceneView);
                            if (aRSceneView != null) {
                                i2 = R.id.circularProgressBar;
                                CircularProgressBar circularProgressBar = findChildViewById3.findViewById(R.id.circularProgressBar);
                                if (circularProgressBar != null) {
                                    i2 = R.id.frameLayout;
                                    FrameLayout frameLayout = findChildViewById3.findViewById(R.id.frameLayout);
                                    if (frameLayout != null) {
                                        i2 = R.id.music_duration;
                                        TextView textView = findChildViewById3.findViewById(R.id.music_duration);
                                        if (textView != null) {
                                            i2 = R.id.renderParent;
                                            RelativeLayout relativeLayout = findChildViewById3.findViewById(R.id.renderParent);
                                            if (relativeLayout != null) {
                                                i2 = R.id.render_view;
                                                TextureFitView textureFitView = findChildViewById3.findViewById(R.id.render_view);
                                                if (textureFitView != null) {
                                                    i2 = R.id.sceneView;
                                                    ZoomLayout zoomLayout = findChildViewById3.findViewById(R.id.sceneView);
                                                    if (zoomLayout != null) {
                                                        i2 = R.id.text1;
                                                        TextView textView2 = findChildViewById3.findViewById(R.id.text1);
                                                        if (textView2 != null) {
                                                            i2 = R.id.text2;
                                                            TextView textView3 = findChildViewById3.findViewById(R.id.text2);
                                                            if (textView3 != null) {
                                                                i2 = R.id.text3;
                                                                TextView textView4 = findChildViewById3.findViewById(R.id.text3);
                                                                if (textView4 != null) {
                                                                    i2 = R.id.video_canvas;
                                                                    ConstraintLayout constraintLayout = findChildViewById3.findViewById(R.id.video_canvas);
                                                                    if (constraintLayout != null) {
                                                                        i2 = R.id.visual;
                                                                        VisualizerView visualizerView = findChildViewById3.findViewById(R.id.visual);
                                                                        if (visualizerView != null) {
                                                                            // Casting the include root to ConstraintLayout means
                                                                            // visualizerInclude must be one, or this throws
                                                                            // ClassCastException. The fourteen views are passed
                                                                            // in the order the lookups found them.
                                                                            VisualizerDiscBinding visualizerDiscBinding = new VisualizerDiscBinding((ConstraintLayout) findChildViewById3, imageView, aRSceneView, circularProgressBar, frameLayout, textView, relativeLayout, textureFitView, zoomLayout, textView2, textView3, textView4, constraintLayout, visualizerView);
                                                                            // The inflated fragment_disc root must likewise be a
                                                                            // ConstraintLayout.
                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                                            binding = new AdSettingsBinding(constraintLayout2, adView, bind, bind2, visualizerDiscBinding);
                                                                            // Only a fully built binding reaches this, and it
                                                                            // enables the two menu callbacks below.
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
                                }
                            }
                        }
                        // Thrown when all root-level views exist but a view inside
                        // visualizerInclude does not.
                        throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById3.getResources().getResourceName(i2)));
                    }
                }
            }
        }
        // Thrown when a root-level lookup fails; i names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new BillingViewModel is created on every call instead of being fetched from a
        // ViewModelStore, so a recreated view does not share the previous instance. getActivity()
        // must not be null.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);
        // Bound to the view lifecycle, so the observer stops when the view is destroyed and
        // onViewCreated adds a new one for the next view.
        viewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new DiscFragmentAdObserver(this, view));
        // Uses binding from onCreateView, so this method depends on onCreateView having finished
        // without throwing.
        binding.settingsPanel.renderView.setRenderMode(DEFAULT_MODE);
        // Listeners are assigned after construction as fields, each built with this fragment so it
        // can reach the public state.
        mediaController = new MediaController(getActivity(), view,mediaPicker);

        mediaController.progressListener = new DiscFragmentProgressListener(this);
        mediaController.endListener = new DiscFragmentStopListener(this);

        // Configured in full before being handed to DiscFragmentVisualizerBinder below: scale
        // 0.73, a stroke-only outline 8 pixels wide, and the red_300 colour.
        final CircleStyle visualStyle = new CircleStyle();

        float scale = 0.73f;
        // Changes go through the Paint that getPaint returns; they reach the style only if that is
        // the style's own Paint.
        Paint paint = visualStyle.getPaint();
        visualStyle.setScale(scale);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8.0f);
        // Resolves the colour against the activity's theme, so getActivity() must be non-null
        // here.
        int e = getResources().getColor(R.color.red_300, getActivity().getTheme());
        paint.setColor(e);
        visualStyle.setSide("a");
        // The configured style goes straight to the data listener; no other field in this class
        // keeps it.
        mediaController.dataListener = new DiscFragmentVisualizerBinder(this, visualStyle);
        // Each edit field drives the label with the matching number: editOne to labelOne, editTwo
        // to labelTwo, editThree to labelThree.
        binding.editPanel.editOne.addTextChangedListener(new LabelTextWatcher(binding.settingsPanel.labelOne));
        binding.editPanel.editTwo.addTextChangedListener(new LabelTextWatcher(binding.settingsPanel.labelTwo));
        binding.editPanel.editThree.addTextChangedListener(new LabelTextWatcher(binding.settingsPanel.labelThree));

        sceneLayout = binding.settingsPanel.arSceneView;
        // The task is queued on the UI thread and runs after this method returns, and after the
        // layout is attached if it is not yet, so it sees every field set above.
        sceneLayout.post(new DiscFragmentSetupTask(this));
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Runs only because onCreateView called setHasOptionsMenu(true).
        inflater.inflate(R.menu.fragment_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
        case R.id.action_export: {
            // Without a selected audio URI, a toast asks for one and no dialog opens.
            if (mediaController.audioUri != null) {
                // preFetched is true for a non-premium user whose duration is above 1. At 0 or 1
                // the dialog still opens, and premium users always get it.
                boolean preFetched = !isPremium && mediaController.getDuration() > 1;
                // The upgrade branch requires the host activity to be MainActivity, since it casts
                // getActivity() to that type.
                if (preFetched) {
                    // non-premium users get the upgrade offer instead of the export dialog
                    ((MainActivity) getActivity()).showBuyProDialog();
                } else {


                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // A null parent is passed because the dialog attaches the view through
                    // setView; the name in editText is read only when the positive button is
                    // pressed.
                    View view = getLayoutInflater().inflate(R.layout.movie_render_dialog, null);
                    EditText editText = view.findViewById(R.id.movieName);

                    builder.setPositiveButton("Make movie", new DiscFragmentRenderClickListener(this, editText));
                    builder.setNegativeButton("Cancel", DiscFragmentNoOpClickListener.INSTANCE);
                    builder.setView(view);
                    builder.create().show();
                }

            } else {
                Toast.makeText(getContext(), "Please select music file before export", Toast.LENGTH_LONG).show();
            }


        }
        // action_export is always handled, even when the toast path runs; any other item returns
        // false so other handlers can take it.
        return true;
        default: return false;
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
            // mediaController keeps pointing at the released instance until onViewCreated builds a
            // new one for the next view.
            mediaController.release();
        }

       }
}
