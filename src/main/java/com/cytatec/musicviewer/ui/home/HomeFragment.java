package com.cytatec.musicviewer.ui.home;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.picker.ThemeAdapter;
import app.viewmodel.BillingViewModel;
import app.home.ui.HomeAdObserver;
import app.home.ui.HomeBinder;
import app.home.ui.HomeViewModel;
import app.animate.GridSpacingDecoration;

import com.cytatec.musicviewer.R;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the names from R.array.template in a two-column grid with uniform spacing.
 */
public class HomeFragment extends Fragment {

    public static final int TEMPLATE_NONE = 0;
    public String orientation = "Landscape";
    public ThemeAdapter templateAdapter;
    public RecyclerView templateList;
    public AdView adView;
    public BillingViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(BillingViewModel.class);
        viewModel.removeAdsLiveData.observe(getViewLifecycleOwner(), new HomeAdObserver(this, view));
        templateList = view.findViewById(R.id.recyclerView);
        // The span count 2 must match the 2 passed to GridSpacingDecoration below.
        templateList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // This converts 4dp to pixels and rounds the result. For example, density 2.625 gives
        // 10.5, which rounds to 11.
        int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics()));
        GridSpacingDecoration decorator = new GridSpacingDecoration(2, spacing, true);
        templateList.addItemDecoration(decorator);
        // This tells RecyclerView that adapter changes don't alter its own size.
        templateList.setHasFixedSize(true);
        String[] names = getResources().getStringArray(R.array.template);
        // Arrays.asList returns a fixed-size list backed by names, so it can't be added to or
        // removed from.
        List<String> templateNames = Arrays.asList(names);
        templateAdapter = new ThemeAdapter(getContext(), templateNames);
        templateList.setAdapter(templateAdapter);
        templateAdapter.listener = new HomeBinder(this);
    }
}
